/*
 * Static pass-through that reads and writes the logging level held by LogConfig.
 */
package com.dordevex.modsmcpe;

public class PlatformBridge {
    public static void setLevel(int level) {
        LogConfig.setLevel(level);
    }

    public static int getLevel() {
        return LogConfig.getLevel();
    }
}
