/*
 * Singleton factory for h_2 arrays: the Uri-and-map overload hands itself to ExtractorsHelper, and
 * the no-argument overload returns a static call's result directly.
 */
package com.dordevex.modsmcpe;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.j.a;
import com.applovin.exoplayer2.e.l;

import java.util.Map;

public final class ExtractorsFactoryImpl implements l {
  public static final ExtractorsFactoryImpl INSTANCE = new ExtractorsFactoryImpl();

  @Override
  public h_2[] a(Uri uri, Map map) {
    return ExtractorsHelper.createExtractors(this, uri, map);
  }

  @Override
  public final h_2[] createExtractors() {
    return a.uAs1KMkerG();
  }
}
