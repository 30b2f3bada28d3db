package com.dordevex.modsmcpe;

/** The context with nothing in it, a flow operator's default. */
public final class EmptyExecutionContext implements ExecutionContext {
    public static final EmptyExecutionContext INSTANCE = new EmptyExecutionContext();

    private EmptyExecutionContext() {
    }
}
