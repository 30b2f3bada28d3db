/*
 * Provides a shared INSTANCE whose no-argument createExtractors returns the array from
 * a.uAs1KMkerG. The overload taking a Uri and a map passes this factory to
 * ExtractorsHelper.createExtractors along with both arguments.
 */
package com.dordevex.modsmcpe;

import android.net.Uri;

import com.applovin.exoplayer2.e.a.a;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l;

import java.util.Map;

public final class DefaultExtractorsFactory implements l {

    public static final DefaultExtractorsFactory INSTANCE = new DefaultExtractorsFactory();

    @Override
    public final h_2[] createExtractors() {
        return a.uAs1KMkerG();
    }

    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorsHelper.createExtractors(this, uri, map);
    }
}
