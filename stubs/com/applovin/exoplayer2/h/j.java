// Stand-in for AppLovin's embedded media player (part of an ad SDK that can't be had here): load event info.
package com.applovin.exoplayer2.h;

public final class j {
}
