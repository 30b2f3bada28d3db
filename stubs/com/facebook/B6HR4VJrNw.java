// Stand-in for the Facebook SDK's initialisation state (the SDK is not part of this build):
// ecWbOPCsJU() answers whether the SDK was initialised, which sdkInitialize() records.
package com.facebook;

public final class B6HR4VJrNw {
    private static volatile boolean initialized;

    public static void sdkInitialize() {
        initialized = true;
    }

    public static boolean ecWbOPCsJU() {
        return initialized;
    }
}
