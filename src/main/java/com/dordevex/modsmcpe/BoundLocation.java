package com.dordevex.modsmcpe;

/** Where in a type a bound annotation stands. */
public enum BoundLocation {
    EXPLICIT_LOWER_BOUND,
    EXPLICIT_UPPER_BOUND,
    LOWER_BOUND
}
