// Stand-in for AppLovin's embedded media player (part of an ad SDK that can't be had here): an extractor (it extracts nothing) and its creator.
package com.applovin.exoplayer2.e.j;

import com.applovin.exoplayer2.e.h_2;

public final class a implements h_2 {
    public static h_2[] uAs1KMkerG() {
        return new h_2[] {new a()};
    }
}
