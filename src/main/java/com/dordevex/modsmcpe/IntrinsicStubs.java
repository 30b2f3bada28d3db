/*
 * Holds stub bodies with no working logic: intrinsicImplementation rejects a null KClass, then
 * always throws NotImplementedError, and markIntrinsic does nothing.
 */
package com.dordevex.modsmcpe;

import kotlin.NotImplementedError;
import kotlin.SinceKotlin;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class IntrinsicStubs {
  public static final boolean intrinsicImplementation(@NotNullParam KClass<?> kClass) {
    Intrinsics.checkNotNullParameter(kClass, "<this>");
    throw new NotImplementedError("Implementation is intrinsic");
  }

  @InlineMarker
  @SinceKotlin(version = "1.2")
  public static void markIntrinsic(KClass kClass) {}
}
