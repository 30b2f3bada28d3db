package com.dordevex.modsmcpe;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.3")
public abstract interface CallerStackFrame {

    @NullableResult
    abstract public StackTraceElement getStackTraceElement();

    @NullableResult
    abstract public CallerStackFrame getCallerFrame();

}
