// Stand-in for AppLovin's embedded media player (part of an ad SDK that can't be had here): a parsable byte array.
package com.applovin.exoplayer2.l;

public final class y {
}
