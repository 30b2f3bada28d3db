package com.dordevex.modsmcpe;

@SinceKotlin(version = "1.3")
public abstract interface CallerStackFrame {

    @NullableResult
    abstract public StackTraceElement getStackTraceElement();

    @NullableResult
    abstract public CallerStackFrame getCallerFrame();

}
