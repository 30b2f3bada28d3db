/*
 * Interceptor that hands each outgoing request to an optional listener and then lets the chain
 * continue with that same request.
 */
package com.dordevex.modsmcpe;

import java.io.IOException;

/** Tells its listener of each request that the client sends. */
public final class RequestInterceptor implements Interceptor {
    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public HttpResponse intercept(Chain chain) throws IOException {
        HttpRequest request = chain.request();
        // With no listener set, the request passes through unobserved; a listener that throws
        // stops the call before proceed is reached.
        if (listener != null) {
            listener.onRequest(request);
        }
        return chain.proceed(request);
    }

    public interface Listener {
        void onRequest(HttpRequest request);
    }
}
