/*
 * Unsigned 32- and 64-bit arithmetic on plain int and long values: comparison, division,
 * remainder, and conversion to double and to text, with double-to-unsigned conversion clamping
 * out-of-range input. Comparison flips the sign bit so signed order matches unsigned order. Int
 * division and remainder widen to long through a mask, while long division halves the dividend to
 * stay in signed range and then corrects by at most one.
 */
package com.dordevex.modsmcpe;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class UnsignedUtils {
    @InlineOnly
    public static final int compareUnsignedInt(int a, int b) {
        // XOR with MIN_VALUE flips the sign bit: -1, the unsigned maximum, becomes MAX_VALUE and 0
        // becomes MIN_VALUE, so a signed compare gives unsigned order.
        return Intrinsics.compare(a ^ Integer.MIN_VALUE, b ^ Integer.MIN_VALUE);
    }

    @InlineOnly
    public static final int compareUnsignedLong(long a, long b) {
        return Intrinsics.compare(a ^ Long.MIN_VALUE, b ^ Long.MIN_VALUE);
    }

    @InlineOnly
    public static final int divideUnsignedInt(int dividend, int divisor) {
        // Masking as a long yields the unsigned value: -2 becomes 4294967294, and 4294967294 / 2 =
        // 2147483647. A zero divisor throws ArithmeticException.
        return UInts.toUInt((int) ((dividend & 4294967295L) / (divisor & 4294967295L)));
    }

    @InlineOnly
    public static final long divideUnsignedLong(long dividend, long divisor) {
        // A divisor with its top bit set is at least 2^63, so the quotient can only be 0 or 1.
        if (divisor < 0) {
            return Long.compareUnsigned(dividend, divisor) < 0 ? ULongs.toULong(0) : ULongs.toULong(1);
        }
        if (dividend >= 0) {
            return ULongs.toULong(dividend / divisor);
        }
        // The unsigned shift makes the halved dividend non-negative, and doubling its quotient can
        // fall one short. Example: -1 divided by 10 gives 1844674407370955160 with leftover 15,
        // which is at least 10, so the result is 1844674407370955161.
        long quotient = ((dividend >>> 1) / divisor) << 1;
        return ULongs.toULong(quotient + (Long.compareUnsigned(ULongs.toULong(dividend - (quotient * divisor)), ULongs.toULong(divisor)) < 0 ? 0 : 1));
    }

    @InlineOnly
    public static final int doubleToUnsignedInt(double d) {
        // NaN and anything at or below zero map to 0.
        if (Double.isNaN(d) || d <= unsignedIntToDouble(0)) {
            return 0;
        }
        // Values at or above 4294967295 clamp to -1, the all-ones maximum; values above
        // Integer.MAX_VALUE are cast in two parts so the int cast does not saturate.
        return d >= unsignedIntToDouble(-1) ? -1 : d <= Integer.MAX_VALUE ? UInts.toUInt((int) d) : UInts.toUInt(UInts.toUInt((int) (d - Integer.MAX_VALUE)) + UInts.toUInt(Integer.MAX_VALUE));
    }

    @InlineOnly
    public static final long doubleToUnsignedLong(double d) {
        if (Double.isNaN(d) || d <= unsignedLongToDouble(0)) {
            return 0L;
        }
        return d >= unsignedLongToDouble(-1) ? -1L : d < Long.MAX_VALUE ? ULongs.toULong((long) d) : ULongs.toULong(Long.MIN_VALUE + ULongs.toULong((long) (d - Long.MAX_VALUE)));
    }

    @InlineOnly
    public static final int remainderUnsignedInt(int dividend, int divisor) {
        return UInts.toUInt((int) ((dividend & 4294967295L) % (divisor & 4294967295L)));
    }

    @InlineOnly
    public static final long remainderUnsignedLong(long dividend, long divisor) {
        if (divisor < 0) {
            // With a divisor of at least 2^63, at most one subtraction brings the dividend below
            // it.
            return Long.compareUnsigned(dividend, divisor) >= 0 ? ULongs.toULong(dividend - divisor) : dividend;
        }
        if (dividend >= 0) {
            return ULongs.toULong(dividend % divisor);
        }
        // Same halving trick as division; the leftover is then reduced by divisor once more if it
        // still reaches it.
        long remainder = dividend - ((((dividend >>> 1) / divisor) << 1) * divisor);
        return ULongs.toULong(remainder - (Long.compareUnsigned(ULongs.toULong(remainder), ULongs.toULong(divisor)) < 0 ? 0 : divisor));
    }

    @InlineOnly
    public static final double unsignedIntToDouble(int value) {
        // Takes the low 31 bits directly and adds 2^31 when the top bit is set: -1 gives
        // 2147483647 + 2147483648 = 4294967295.
        return ((double) (Integer.MAX_VALUE & value)) + ((value >>> 31) * ((double) (((long) Integer.MAX_VALUE) + 1)));
    }

    @InlineOnly
    public static final double unsignedLongToDouble(long value) {
        // upper 53 bits scaled back up, plus the low 11 bits
        return ((double) (value >>> 11)) * 2048 + (value & 2047L);
    }

    @NotNull
    public static final String unsignedLongToString(long value) {
        return unsignedLongToStringRadix(value, 10);
    }

    @NotNull
    public static final String unsignedLongToStringRadix(long value, int radix) {
        // Non-negative values print the same signed or unsigned.
        if (value >= 0) {
            String text = Long.toString(value, CharsKt.checkRadix(radix));
            Intrinsics.checkNotNullExpressionValue(text, "toString(this, checkRadix(radix))");
            return text;
        }
        long radixLong = radix;
        // Splits off the last digit so quotient times radix plus remainder equals the unsigned
        // value. Example: -1 in radix 10 gives quotient 1844674407370955160 and remainder 15,
        // corrected to 1844674407370955161 and 5, printing 18446744073709551615.
        long quotient = ((value >>> 1) / radixLong) << 1;
        long remainder = value - (quotient * radixLong);
        if (remainder >= radixLong) {
            remainder -= radixLong;
            quotient++;
        }
        String quotientText = Long.toString(quotient, CharsKt.checkRadix(radix));
        Intrinsics.checkNotNullExpressionValue(quotientText, "toString(this, checkRadix(radix))");
        String remainderText = Long.toString(remainder, CharsKt.checkRadix(radix));
        Intrinsics.checkNotNullExpressionValue(remainderText, "toString(this, checkRadix(radix))");
        return quotientText + remainderText;
    }
}
