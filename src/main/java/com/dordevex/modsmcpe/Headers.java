package com.dordevex.modsmcpe;

import java.util.Set;

/** Request headers: a thin type over okhttp's Headers. */
public final class Headers {
    public final okhttp3.Headers headers;

    public Headers(okhttp3.Headers headers) {
        this.headers = headers;
    }

    /** Case-insensitive, as okhttp's. */
    public Set<String> names() {
        return headers.names();
    }
}
