/*
 * Response body that wraps another one and counts bytes as they are read from its source, telling
 * the listener the running total and the content length after each non-empty read.
 */
package com.dordevex.modsmcpe;

import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;

/** A response body whose listener is told of the bytes read so far. */
public final class ProgressResponseBody extends ResponseBody {
    public final ProgressListener listener;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        // Passes on the wrapped body's inner okhttp body, so contentLength and the raw source come
        // from it.
        super(body.body);
        this.listener = listener;
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so every caller shares the same counting source and the running
        // count never restarts.
        if (source == null) {
            final long total = contentLength();
            source = Okio.buffer(new okio.ForwardingSource(super.source()) {
                long bytes;

                @Override
                public long read(okio.Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // End of stream (-1) is neither counted nor reported. With reads of 8192 and
                    // then 4000 bytes from a 12192-byte body, the listener hears (8192, 12192) and
                    // then (12192, 12192).
                    if (read != -1L) {
                        bytes += read;
                        if (listener != null) {
                            listener.onProgress(bytes, total);
                        }
                    }
                    return read;
                }
            });
        }
        return source;
    }
}
