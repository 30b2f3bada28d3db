// Stand-in for Google AdMob (an ad service that can't be had here): the status handed over once initialised.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
