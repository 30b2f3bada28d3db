package com.dordevex.modsmcpe;

/** The nullability a NullabilityDefault stands for. */
public enum NullabilityLevel {
    NULL
}
