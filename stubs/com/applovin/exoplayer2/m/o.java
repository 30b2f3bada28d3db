// Stand-in for AppLovin's embedded media player (part of an ad SDK that can't be had here): video size.
package com.applovin.exoplayer2.m;

public final class o {
}
