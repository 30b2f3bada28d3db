// Stand-in for AppLovin's embedded media player (part of an ad SDK that can't be had here): an analytics listener; its event time and events.
package com.applovin.exoplayer2.a;

public interface b {
    final class a {
    }

    final class b_2 {
    }
}
