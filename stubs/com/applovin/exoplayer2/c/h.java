// Stand-in for AppLovin's embedded media player (part of an ad SDK that can't be had here): a decoder reuse evaluation.
package com.applovin.exoplayer2.c;

public final class h {
}
