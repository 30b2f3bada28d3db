package com.dordevex.modsmcpe;

/** Told of the bytes of a body as they pass; total is -1 when the length is unknown. */
public interface ProgressListener {
    void onProgress(long bytes, long total);
}
