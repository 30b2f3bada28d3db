package com.dordevex.modsmcpe;

/**
 * An unsigned long is carried in the bits of a long.
 */
public final class ULongs {
    private ULongs() {
    }

    public static long toULong(long bits) {
        return bits;
    }
}
