/*
 * Callback interface with one no-argument method for implementers to react to.
 */
package com.dordevex.modsmcpe;

public interface PauseListener {

    /**
     * 暂停监听
     */
    void onPause();
}
