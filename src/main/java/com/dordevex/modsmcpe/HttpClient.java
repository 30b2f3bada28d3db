/*
 * Adapts okhttp's client, builder and calls to this package's HttpRequest, HttpResponse, Call and
 * Interceptor types. Each outgoing request is unwrapped to its okhttp Request, and each okhttp
 * response or call is wrapped again on the way back. Interceptors are bridged the same way through
 * adapt. Wrappers are made fresh each time, so two calls to request() give distinct objects over
 * one okhttp Request.
 */
package com.dordevex.modsmcpe;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * The HTTP client HttpExecutor shares: a thin type over okhttp's OkHttpClient, which does the work.
 */
public final class HttpClient implements Call.Factory {
    public final OkHttpClient client;

    public HttpClient() {
        this(new OkHttpClient());
    }

    public HttpClient(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Starts from this client's settings; build gives a new client and leaves this one unchanged.
     */
    public Builder newBuilder() {
        return new Builder(client.newBuilder());
    }

    public Cache cache() {
        return client.cache();
    }

    @Override
    public Call newCall(HttpRequest request) {
        return new RealCall(client.newCall(request.request));
    }

    public static final class Builder {
        public final OkHttpClient.Builder builder;

        public Builder(OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public Builder cache(Cache cache) {
            builder.cache(cache);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            builder.addInterceptor(adapt(interceptor));
            return this;
        }

        public Builder addNetworkInterceptor(Interceptor interceptor) {
            builder.addNetworkInterceptor(adapt(interceptor));
            return this;
        }

        public HttpClient build() {
            return new HttpClient(builder.build());
        }

        static okhttp3.Interceptor adapt(final Interceptor interceptor) {
            // Each time okhttp runs the interceptor, a new Chain bridges the two type sets. Its
            // request() wraps okhttp's current request. Its proceed unwraps the caller's request
            // and wraps what comes back. The final .response unwraps the interceptor's result for
            // okhttp.
            return chain -> interceptor.intercept(new Interceptor.Chain() {
                @Override
                public HttpRequest request() {
                    return new HttpRequest(chain.request());
                }

                @Override
                public HttpResponse proceed(HttpRequest request) throws IOException {
                    return new HttpResponse(chain.proceed(request.request));
                }
            }).response;
        }
    }

    /** The Call that HttpClient hands out, over okhttp's call. */
    static final class RealCall implements Call {
        final okhttp3.Call call;

        RealCall(okhttp3.Call call) {
            this.call = call;
        }

        @Override
        public HttpRequest request() {
            return new HttpRequest(call.request());
        }

        @Override
        public HttpResponse execute() throws IOException {
            // Blocks until the response arrives; okhttp throws if this call has already run.
            return new HttpResponse(call.execute());
        }

        @Override
        public void enqueue(final HttpCallback callback) {
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call c, IOException e) {
                    // Hands back this wrapper rather than okhttp's call, so the callback sees the
                    // same Call it was enqueued on.
                    callback.onFailure(RealCall.this, e);
                }

                @Override
                public void onResponse(okhttp3.Call c, okhttp3.Response response) throws IOException {
                    callback.onResponse(RealCall.this, new HttpResponse(response));
                }
            });
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public Call clone() {
            // An okhttp call runs only once; a clone wraps a new, unrun copy of the same request.
            return new RealCall(call.clone());
        }

        @Override
        public Timeout timeout() {
            return new Timeout(call.timeout());
        }
    }
}
