// Stand-in for AppLovin's embedded media player (part of an ad SDK that can't be had here): a data reader.
package com.applovin.exoplayer2.k;

public interface g {
}
