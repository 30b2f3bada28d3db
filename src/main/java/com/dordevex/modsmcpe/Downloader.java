/*
 * Runs downloads one at a time on a single background-priority thread and reports each one to a
 * DownloadCallback through the main looper. The caller posts onStart. The worker then gives
 * HttpExecutor.downloadToFile an ApiRequest that carries the directory, the file name and a
 * progress listener. Success posts the file's path, and any exception posts OnFail instead.
 */
package com.dordevex.modsmcpe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a file through HttpExecutor.downloadToFile on a background thread and tells the
 * callback on the main thread.
 */
public final class Downloader {
    /**
     * Shared by every caller of getInstance; it holds the application context rather than the
     * caller's.
     */
    private static Downloader instance;

    public final Context context;
    public final ExecutorService executor =
            Executors.newSingleThreadExecutor(new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND));

    public Downloader(Context context) {
        this.context = context;
    }

    public static synchronized Downloader getInstance(Context context) {
        if (instance == null) {
            instance = new Downloader(context.getApplicationContext());
        }
        return instance;
    }

    /** Writes url's body to dir/fileName; progress is told each time the percentage changes. */
    public void download(final String url, final String dir, final String fileName, final DownloadCallback callback) {
        // onStart is posted before the task is queued, so it reaches the main thread ahead of any
        // progress or result the worker posts.
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::onStart);
        executor.execute(() -> {
            ApiRequest request = new ApiRequest(url, 0);
            request.directory = dir;
            request.fileName = fileName;
            request.progressListener = new ProgressListener() {
                // Starts at -1, so the first report with a known total is posted even at 0%.
                long percent = -1L;

                @Override
                public void onProgress(long bytes, long total) {
                    // Posts only when the total is known and the whole-number percentage changes:
                    // 512 of 2048 bytes gives 25, and later reads still below 26% post nothing.
                    if (total > 0L && bytes * 100L / total != percent) {
                        final long now = percent = bytes * 100L / total;
                        main.post(() -> callback.onProgress(now));
                    }
                }
            };
            try {
                HttpExecutor.downloadToFile(request);
                final String path = new File(dir, fileName).getPath();
                main.post(() -> callback.onSuccess(path));
            } catch (Exception e) {
                main.post(callback::OnFail);
            }
        });
    }
}
