// Stand-in for AppLovin MAX (an ad service that can't be had here): the reward of a rewarded ad.
package com.applovin.mediation;

public final class MaxReward {
}
