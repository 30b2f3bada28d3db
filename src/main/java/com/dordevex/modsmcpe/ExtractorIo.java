/*
 * Static helpers that pass their arguments, plus a trailing 0, straight to a on the first
 * argument.
 */
package com.dordevex.modsmcpe;

import com.applovin.exoplayer2.e.x;
import com.applovin.exoplayer2.k.g;
import com.applovin.exoplayer2.l.y;

import java.io.IOException;

public final class ExtractorIo {
    public static void writeData(x output, y data, int length) {
        output.a(data, length, 0);
    }

    /**
     * The IOException from the call propagates; the int it returns is passed back unchanged.
     */
    public static int readData(x output, g input, int length, boolean allowEndOfInput) throws IOException {
        return output.a(input, length, allowEndOfInput, 0);
    }
}
