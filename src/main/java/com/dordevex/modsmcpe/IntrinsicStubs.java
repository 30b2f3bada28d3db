package com.dordevex.modsmcpe;

public final class IntrinsicStubs {
  public static final boolean intrinsicImplementation(@NotNullParam KClass<?> $this$intrinsicImplementation) {
    Intrinsics.checkNotNullParameter($this$intrinsicImplementation, "<this>");
    throw new NotImplementedError("Implementation is intrinsic");
  }

  @InlineMarker
  @SinceKotlin(version = "1.2")
  public static void markIntrinsic(KClass $this$markIntrinsic) {}
}
