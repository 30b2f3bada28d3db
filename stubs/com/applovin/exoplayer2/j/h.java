// Stand-in for AppLovin's embedded media player (part of an ad SDK that can't be had here): track selections.
package com.applovin.exoplayer2.j;

public final class h {
}
