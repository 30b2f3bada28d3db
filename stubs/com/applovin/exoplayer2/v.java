// Stand-in for AppLovin's embedded media player (part of an ad SDK that can't be had here): a format description.
package com.applovin.exoplayer2;

public final class v {
}
