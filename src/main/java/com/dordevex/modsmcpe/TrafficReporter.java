package com.dordevex.modsmcpe;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public final class TrafficReporter {
    public static final String TAG = "TrafficReporter";

    /**
     * Logs one tagged request: its time, the bytes sent and received (-1 when unknown) and whether
     * the cache answered. Untagged requests are not reported.
     */
    public static void report(String tag, long millis, long requestBytes, long responseBytes, boolean cached) {
        if (tag != null) {
            Log.d(TAG, tag + " " + millis + " ms, sent " + requestBytes + ", received " + responseBytes + (cached ? ", cached" : ""));
        }
    }

    public static Cache createCache(Context context, int maxSize, String name) {
        return new Cache(new File(context.getCacheDir(), name), maxSize);
    }

    /** Writes the body to directory/fileName, making the directory; an error status writes nothing. */
    public static void writeToFile(HttpResponse response, String directory, String fileName) throws IOException {
        if (!response.response.isSuccessful()) {
            throw new IOException("HTTP " + response.response.code());
        }
        File dir = new File(directory);
        dir.mkdirs();
        try (BufferedSource in = response.body().source();
             BufferedSink out = Okio.buffer(Okio.sink(new File(dir, fileName)))) {
            out.writeAll(in);
        }
    }
}
