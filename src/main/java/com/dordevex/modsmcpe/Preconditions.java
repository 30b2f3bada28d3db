package com.dordevex.modsmcpe;

import kotlin.jvm.internal.Intrinsics;

/**
 * Argument checks.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
