/*
 * Passes every read straight to the wrapped source; a subclass can override read to watch or
 * change the bytes.
 */
package com.dordevex.modsmcpe;

import java.io.IOException;

/** A Source that reads from another. */
public class ForwardingSource implements Source {
    public final Source delegate;

    public ForwardingSource(Source delegate) {
        this.delegate = delegate;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return delegate.read(sink, byteCount);
    }
}
