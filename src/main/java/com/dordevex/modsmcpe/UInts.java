package com.dordevex.modsmcpe;

/**
 * An unsigned int is carried in the bits of an int.
 */
public final class UInts {
    private UInts() {
    }

    public static int toUInt(int bits) {
        return bits;
    }
}
