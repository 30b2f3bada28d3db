/*
 * Builds and carries okhttp requests: each Builder method forwards to an okhttp Request.Builder
 * and returns itself for chaining, and build wraps the result.
 */
package com.dordevex.modsmcpe;

/** An HTTP request: a thin type over okhttp's Request. */
public final class HttpRequest {
    public final okhttp3.Request request;

    public HttpRequest(okhttp3.Request request) {
        this.request = request;
    }

    public static final class Builder {
        public final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        public Builder url(String url) {
            builder.url(url);
            return this;
        }

        public Builder get() {
            builder.get();
            return this;
        }

        public Builder post(RequestBody body) {
            builder.post(body);
            return this;
        }

        public Builder put(RequestBody body) {
            builder.put(body);
            return this;
        }

        public Builder delete(RequestBody body) {
            builder.delete(body);
            return this;
        }

        public Builder head() {
            builder.head();
            return this;
        }

        public Builder patch(RequestBody body) {
            builder.patch(body);
            return this;
        }

        /**
         * okhttp checks the body against the method here, rejecting, say, a GET with a body or a
         * POST without one.
         */
        public Builder method(String method, RequestBody body) {
            builder.method(method, body);
            return this;
        }

        public Builder tag(Object tag) {
            builder.tag(tag);
            return this;
        }

        /**
         * Replaces any earlier values of this header name rather than adding another.
         */
        public Builder header(String name, String value) {
            builder.header(name, value);
            return this;
        }

        /**
         * Replaces all headers set so far with the given set.
         */
        public Builder headers(Headers headers) {
            builder.headers(headers.headers);
            return this;
        }

        /**
         * okhttp fails here if no url was set.
         */
        public HttpRequest build() {
            return new HttpRequest(builder.build());
        }
    }
}
