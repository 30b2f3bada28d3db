/*
 * Links stack frames into a caller chain; either getter may return null.
 */
package com.dordevex.modsmcpe;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.3")
public interface CallerStackFrame {

    @NullableResult
    StackTraceElement getStackTraceElement();

    @NullableResult
    CallerStackFrame getCallerFrame();

}
