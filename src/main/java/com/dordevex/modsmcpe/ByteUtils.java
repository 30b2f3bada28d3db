package com.dordevex.modsmcpe;

import com.github.junrar.io.Raw;

public final class ByteUtils {

    /** The little-endian 16-bit value at the offset. */
    public static short readShort(byte[] data, int offset) {
        return Raw.readShortLittleEndian(data, offset);
    }
}
