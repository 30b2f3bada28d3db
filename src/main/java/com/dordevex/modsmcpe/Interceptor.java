package com.dordevex.modsmcpe;

import java.io.IOException;

/** Sees each call on its way out and may change the request or the response, as okhttp's Interceptor. */
public interface Interceptor {
    HttpResponse intercept(Chain chain) throws IOException;

    interface Chain {
        HttpRequest request();

        HttpResponse proceed(HttpRequest request) throws IOException;
    }
}
