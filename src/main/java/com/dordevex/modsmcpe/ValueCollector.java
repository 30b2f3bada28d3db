package com.dordevex.modsmcpe;

/** Receives the values a flow emits. */
public interface ValueCollector<T> {
}
