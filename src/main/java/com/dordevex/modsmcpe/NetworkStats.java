package com.dordevex.modsmcpe;

/** Totals of the bytes received over the network and the time the requests took. */
public final class NetworkStats {
    private static final NetworkStats INSTANCE = new NetworkStats();

    public long totalBytes;
    public long totalMillis;

    public static NetworkStats instance() {
        return INSTANCE;
    }

    /** bytes is -1 when unknown; the time still counts. */
    public synchronized void record(long bytes, long millis) {
        if (bytes > 0L) {
            totalBytes += bytes;
        }
        totalMillis += millis;
    }
}
