/*
 * A single-method callback for being told that an ad has loaded.
 */
package com.dordevex.modsmcpe;

public interface AdLoadListener {

    void onAdLoaded();

}
