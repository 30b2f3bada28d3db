// Stand-in for AppLovin's embedded media player (part of an ad SDK that can't be had here): a track output that takes sample data.
package com.applovin.exoplayer2.e;

import com.applovin.exoplayer2.k.g;
import com.applovin.exoplayer2.l.y;

import java.io.IOException;

public interface x {
    void a(y data, int length, int offset);

    int a(g input, int length, boolean allowEndOfInput, int offset) throws IOException;
}
