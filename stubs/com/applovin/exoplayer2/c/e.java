// Stand-in for AppLovin's embedded media player (part of an ad SDK that can't be had here): decoder counters.
package com.applovin.exoplayer2.c;

public final class e {
}
