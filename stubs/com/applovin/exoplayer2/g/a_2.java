// Stand-in for AppLovin's embedded media player (part of an ad SDK that can't be had here): metadata.
package com.applovin.exoplayer2.g;

public final class a_2 {
}
