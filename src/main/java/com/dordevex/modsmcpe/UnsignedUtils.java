package com.dordevex.modsmcpe;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class UnsignedUtils {
    @InlineOnly
    public static final int compareUnsignedInt(int i, int i2) {
        return Intrinsics.compare(i ^ Integer.MIN_VALUE, i2 ^ Integer.MIN_VALUE);
    }

    @InlineOnly
    public static final int compareUnsignedLong(long j, long j2) {
        return Intrinsics.compare(j ^ Long.MIN_VALUE, j2 ^ Long.MIN_VALUE);
    }

    @InlineOnly
    public static final int divideUnsignedInt(int i, int i2) {
        return UInts.toUInt((int) ((((long) i) & 4294967295L) / (((long) i2) & 4294967295L)));
    }

    @InlineOnly
    public static final long divideUnsignedLong(long j, long j2) {
        if (j2 < 0) {
            return Long.compareUnsigned(j, j2) < 0 ? ULongs.toULong(0) : ULongs.toULong(1);
        }
        if (j >= 0) {
            return ULongs.toULong(j / j2);
        }
        long j3 = ((j >>> 1) / j2) << 1;
        return ULongs.toULong(j3 + (Long.compareUnsigned(ULongs.toULong(j - (j3 * j2)), ULongs.toULong(j2)) < 0 ? 0 : 1));
    }

    @InlineOnly
    public static final int doubleToUnsignedInt(double d) {
        if (Double.isNaN(d) || d <= unsignedIntToDouble(0)) {
            return 0;
        }
        return d >= unsignedIntToDouble(-1) ? -1 : d <= 2.147483647E9d ? UInts.toUInt((int) d) : UInts.toUInt(UInts.toUInt((int) (d - 2.147483647E9d)) + UInts.toUInt(Integer.MAX_VALUE));
    }

    @InlineOnly
    public static final long doubleToUnsignedLong(double d) {
        if (Double.isNaN(d) || d <= unsignedLongToDouble(0)) {
            return 0L;
        }
        return d >= unsignedLongToDouble(-1) ? -1L : d < 9.223372036854776E18d ? ULongs.toULong((long) d) : ULongs.toULong(Long.MIN_VALUE + ULongs.toULong((long) (d - 9.223372036854776E18d)));
    }

    @InlineOnly
    public static final int remainderUnsignedInt(int i, int i2) {
        return UInts.toUInt((int) ((((long) i) & 4294967295L) % (((long) i2) & 4294967295L)));
    }

    @InlineOnly
    public static final long remainderUnsignedLong(long j, long j2) {
        if (j2 < 0) {
            return Long.compareUnsigned(j, j2) >= 0 ? ULongs.toULong(j - j2) : j;
        }
        if (j >= 0) {
            return ULongs.toULong(j % j2);
        }
        long j3 = j - ((((j >>> 1) / j2) << 1) * j2);
        return ULongs.toULong(j3 - (Long.compareUnsigned(ULongs.toULong(j3), ULongs.toULong(j2)) < 0 ? 0 : j2));
    }

    @InlineOnly
    public static final double unsignedIntToDouble(int i) {
        return ((double) (((int) 2147483647L) & i)) + (((double) (i >>> 31)) * ((double) (((long) Integer.MAX_VALUE) + 1)));
    }

    @InlineOnly
    public static final double unsignedLongToDouble(long j) {
        // upper 53 bits scaled back up, plus the low 11 bits
        return ((double) (j >>> 11)) * 2048 + (j & 2047L);
    }

    @NotNull
    public static final String unsignedLongToString(long j) {
        return unsignedLongToStringRadix(j, 10);
    }

    @NotNull
    public static final String unsignedLongToStringRadix(long j, int i) {
        if (j >= 0) {
            String l = Long.toString(j, CharsKt.checkRadix(i));
            Intrinsics.checkNotNullExpressionValue(l, "toString(this, checkRadix(radix))");
            return l;
        }
        long j2 = (long) i;
        long j3 = ((j >>> 1) / j2) << 1;
        long j4 = j - (j3 * j2);
        if (j4 >= j2) {
            j4 -= j2;
            j3++;
        }
        String l2 = Long.toString(j3, CharsKt.checkRadix(i));
        Intrinsics.checkNotNullExpressionValue(l2, "toString(this, checkRadix(radix))");
        String l3 = Long.toString(j4, CharsKt.checkRadix(i));
        Intrinsics.checkNotNullExpressionValue(l3, "toString(this, checkRadix(radix))");
        return l2 + l3;
    }
}
