/*
 * Holds the outcome of one image request as public fields with getters: the request, an exception,
 * a bitmap and a cache flag.
 */
package com.dordevex.modsmcpe;

import android.graphics.Bitmap;

public class LoadResult {

    public ImageRequest request;
    public Exception exception;
    public Bitmap bitmap;
    public boolean fromCache;

    /**
     * Arguments are stored unchecked, so any may be null; note that the bitmap comes last here.
     */
    public LoadResult(ImageRequest imageRequest, Exception exception, boolean fromCache, Bitmap bitmap) {
        request = imageRequest;
        this.exception = exception;
        this.bitmap = bitmap;
        this.fromCache = fromCache;
    }

    public Exception getException() {
        return exception;
    }

    public ImageRequest getRequest() {
        return request;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
