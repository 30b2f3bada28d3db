// Stand-in for AppLovin's embedded media player (part of an ad SDK that can't be had here): the player; its commands and positions.
package com.applovin.exoplayer2;

public final class an {
    public static final class a {
    }

    public static final class e {
    }
}
