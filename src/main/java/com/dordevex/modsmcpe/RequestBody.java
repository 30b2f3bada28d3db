/*
 * Request body that forwards its media type, length and writing to the wrapped okhttp body, which
 * stays reachable through the public body field.
 */
package com.dordevex.modsmcpe;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;

/** A request body: okhttp's, passed through. */
public class RequestBody extends okhttp3.RequestBody {
    public final okhttp3.RequestBody body;

    public RequestBody(okhttp3.RequestBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The wrapped body writes its own bytes, so the length reported above stays consistent
        // with what reaches the sink.
        body.writeTo(sink);
    }
}
