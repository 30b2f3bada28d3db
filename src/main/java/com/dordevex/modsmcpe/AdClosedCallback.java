/*
 * A single-method listener whose onAdClosed is called back by its owner.
 */
package com.dordevex.modsmcpe;

public interface AdClosedCallback {
    void onAdClosed();
}
