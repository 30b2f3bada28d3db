// Stand-in for Google AdMob's mediation adapter (an ad service that can't be had here): the class that
// names whose network extras a request carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
