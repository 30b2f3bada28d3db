package com.dordevex.modsmcpe;

/** A flow that can be rebuilt with another context, capacity and overflow strategy. */
public interface FusibleSource<T> {
}
