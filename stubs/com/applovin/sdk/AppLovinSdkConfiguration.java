// Stand-in for the AppLovin SDK (an ad service that can't be had here): the configuration it hands over once initialised.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
