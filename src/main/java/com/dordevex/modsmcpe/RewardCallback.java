/*
 * Callback told, through onResult, whether a reward was earned.
 */
package com.dordevex.modsmcpe;

public interface RewardCallback {
    void onResult(boolean rewarded);
}
