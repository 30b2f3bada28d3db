package com.dordevex.modsmcpe;

/** Which bound a TypeBound gives. */
public enum BoundKind {
    LOWER_BOUND
}
