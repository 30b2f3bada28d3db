/*
 * Describes a range of comparable values with inclusive start and end, and DefaultImpls supplies
 * shared bodies for the emptiness and membership checks that implementations can delegate to.
 */
package com.dordevex.modsmcpe;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public interface ClosedRange<T extends Comparable<? super T>> {
  @NotNull
  T getEndInclusive();

  @NotNull
  T getStart();

  boolean contains(@NotNull T value);

  boolean isEmpty();

  final class DefaultImpls {
    public static <T extends Comparable<? super T>> boolean isEmpty(@NotNull ClosedRange<T> closedRange) {
      // Empty only when start sorts after end, so a range whose start equals its end still holds
      // that one value.
      return closedRange.getStart().compareTo(closedRange.getEndInclusive()) > 0;
    }

    public static <T extends Comparable<? super T>> boolean contains(@NotNull ClosedRange<T> closedRange, @NotNull T value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // Both bounds are inclusive.
      return value.compareTo(closedRange.getStart()) >= 0 && value.compareTo(closedRange.getEndInclusive()) <= 0;
    }
  }
}
