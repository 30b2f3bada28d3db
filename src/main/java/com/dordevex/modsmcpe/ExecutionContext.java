package com.dordevex.modsmcpe;

/** The context a flow operator runs its upstream in. */
public interface ExecutionContext {
}
