/*
 * Rejects any parallelism level below one with IllegalArgumentException naming the value, so 0 or
 * -3 fail while 1 passes.
 */
package com.dordevex.modsmcpe;

/**
 * Checks a dispatcher's parallelism level.
 */
public final class ParallelismChecks {
    private ParallelismChecks() {
    }

    public static void check(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
