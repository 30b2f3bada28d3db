package com.dordevex.modsmcpe;

/** An HTTP response: a thin type over okhttp's Response. */
public final class HttpResponse {
    public final okhttp3.Response response;

    public HttpResponse(okhttp3.Response response) {
        this.response = response;
    }

    public ResponseBody body() {
        okhttp3.ResponseBody body = response.body();
        return body == null || body instanceof ResponseBody ? (ResponseBody) body : new ResponseBody(body);
    }

    /** Null when the response was served from the cache alone. */
    public HttpResponse networkResponse() {
        okhttp3.Response network = response.networkResponse();
        return network == null ? null : new HttpResponse(network);
    }

    /** Null when the cache took no part in the response. */
    public HttpResponse cacheResponse() {
        okhttp3.Response cached = response.cacheResponse();
        return cached == null ? null : new HttpResponse(cached);
    }

    public Builder newBuilder() {
        return new Builder(response.newBuilder());
    }

    public static final class Builder {
        public final okhttp3.Response.Builder builder;

        public Builder(okhttp3.Response.Builder builder) {
            this.builder = builder;
        }

        public Builder body(ResponseBody body) {
            builder.body(body);
            return this;
        }

        public HttpResponse build() {
            return new HttpResponse(builder.build());
        }
    }
}
