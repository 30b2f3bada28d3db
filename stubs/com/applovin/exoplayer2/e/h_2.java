// Stand-in for AppLovin's embedded media player (part of an ad SDK that can't be had here): an extractor.
package com.applovin.exoplayer2.e;

public interface h_2 {
}
