package com.dordevex.modsmcpe;

/** Told on the main thread how a Downloader download goes; percent runs from 0 to 100. */
public interface DownloadCallback {
    void onStart();

    void onSuccess(String filePath);

    void OnFail();

    void onProgress(long percent);
}
