/*
 * Receives one boolean result; AdDelegate passes false when nothing could be shown.
 */
package com.dordevex.modsmcpe;

public interface AdResultCallback {
    void onResult(boolean success);
}
