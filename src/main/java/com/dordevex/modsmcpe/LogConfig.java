package com.dordevex.modsmcpe;

/** The log level that PlatformBridge sets and reads. */
public final class LogConfig {
    private static volatile int level;

    public static void setLevel(int level) {
        LogConfig.level = level;
    }

    public static int getLevel() {
        return level;
    }
}
