package com.dordevex.modsmcpe;

import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

/**
 * A request body sent with its strategy, which is told of the bytes written so far, as
 * ProgressResponseBody's listener is for a response.
 */
public final class CacheControlInterceptor extends RequestBody {
    public final ProgressListener strategy;

    public CacheControlInterceptor(RequestBody body, ProgressListener strategy) {
        super(body);
        this.strategy = strategy;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new okio.ForwardingSink(sink) {
            long bytes;

            @Override
            public void write(okio.Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytes += byteCount;
                if (strategy != null) {
                    strategy.onProgress(bytes, total);
                }
            }
        });
        super.writeTo(counting);
        counting.flush();
    }
}
