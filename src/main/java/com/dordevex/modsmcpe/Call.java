/*
 * Describes a call for a request that runs either by blocking in execute or later through enqueue
 * with a callback.
 */
package com.dordevex.modsmcpe;

import java.io.IOException;

public interface Call extends Cloneable
{

    HttpRequest request();

    HttpResponse execute() throws IOException;

    void enqueue(HttpCallback callback);

    void cancel();

    boolean isExecuted();

    boolean isCanceled();

    Call clone();

    Timeout timeout();

    interface Factory
    {

        Call newCall(HttpRequest request);
    }
}
