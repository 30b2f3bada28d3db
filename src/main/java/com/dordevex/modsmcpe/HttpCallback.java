package com.dordevex.modsmcpe;

import java.io.IOException;

/** Told the outcome of a Call run with enqueue. */
public interface HttpCallback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, HttpResponse response) throws IOException;
}
