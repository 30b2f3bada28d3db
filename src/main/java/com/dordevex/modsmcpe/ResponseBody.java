/*
 * Response body that forwards media type, length and source to the wrapped okhttp body, which
 * subclasses reach through the public field.
 */
package com.dordevex.modsmcpe;

import okhttp3.MediaType;
import okio.BufferedSource;

/** A response body: okhttp's, passed through. */
public class ResponseBody extends okhttp3.ResponseBody {
    public final okhttp3.ResponseBody body;

    public ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Returns the wrapped body's own source, so reading here consumes the same bytes the
        // wrapped body would deliver.
        return body.source();
    }
}
