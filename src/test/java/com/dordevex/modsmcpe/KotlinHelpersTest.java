/*
 * Exercises small runtime helpers: the primitive array iterators, and unsigned int and long
 * arithmetic checked against the JDK's own unsigned methods. It also covers ClosedRange's shared
 * contains and isEmpty, and DirectFlowOperator, whose constructor fills defaults by a bit mask and
 * whose collectUpstream hands the collector to its source. Each test builds its own values, so the
 * tests share no state.
 */
package com.dordevex.modsmcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

public class KotlinHelpersTest {
    @Test
    public void iteratorsThrowPastTheEndAndKeepTheirIndex() {
        IntArrayIterator ints = new IntArrayIterator(new int[] {7});
        assertEquals(7, ints.nextInt());
        assertFalse(ints.hasNext());
        assertThrows(NoSuchElementException.class, ints::nextInt);
        // The failed nextInt leaves index at 1: running past the end does not advance it.
        assertEquals(1, ints.index);

        BooleanArrayIterator booleans = new BooleanArrayIterator(new boolean[] {true});
        assertTrue(booleans.next());
        // next() and nextBoolean() share one position, so after one next() the single-element
        // array is used up.
        assertThrows(NoSuchElementException.class, booleans::nextBoolean);
        assertEquals(1, booleans.index);
    }

    @Test
    public void unsignedIntArithmeticAboveTheSignedRange() {
        // As a signed int big is negative; unsigned it is 4026531840, and every call below must
        // treat it that way.
        int big = 0xF0000000;
        // Compared unsigned, big exceeds 7, so the sign is 1 where a signed comparison would give
        // -1.
        assertEquals(1, Integer.signum(UnsignedUtils.compareUnsignedInt(big, 7)));
        assertEquals(Integer.divideUnsigned(big, 7), UnsignedUtils.divideUnsignedInt(big, 7));
        assertEquals(Integer.remainderUnsigned(big, 7), UnsignedUtils.remainderUnsignedInt(big, 7));
        assertEquals(Integer.toUnsignedLong(big), UnsignedUtils.unsignedIntToDouble(big), 0);
        // 4e9 fits in 32 unsigned bits, so it comes back as that bit pattern, a negative int. 1e10
        // lies above the range and saturates to -1, with all bits set, and -1 lies below it and
        // saturates to 0.
        assertEquals((int) 4_000_000_000L, UnsignedUtils.doubleToUnsignedInt(4e9));
        assertEquals(-1, UnsignedUtils.doubleToUnsignedInt(1e10));
        assertEquals(0, UnsignedUtils.doubleToUnsignedInt(-1));
    }

    @Test
    public void unsignedLongArithmeticAboveTheSignedRange() {
        long big = 0xF000000000000123L;
        // bigDivisor has its top bit set: big divided by it is 1, and the remainder is big minus
        // bigDivisor, 0x7000000000000122.
        long bigDivisor = 0x8000000000000001L;
        assertEquals(1, Long.signum(UnsignedUtils.compareUnsignedLong(big, 10)));
        assertEquals(Long.divideUnsigned(big, 10), UnsignedUtils.divideUnsignedLong(big, 10));
        assertEquals(Long.remainderUnsigned(big, 10), UnsignedUtils.remainderUnsignedLong(big, 10));
        assertEquals(Long.divideUnsigned(big, bigDivisor), UnsignedUtils.divideUnsignedLong(big, bigDivisor));
        assertEquals(Long.remainderUnsigned(big, bigDivisor), UnsignedUtils.remainderUnsignedLong(big, bigDivisor));
        assertEquals(Long.toUnsignedString(big), UnsignedUtils.unsignedLongToString(big));
        assertEquals(Long.toUnsignedString(big, 16), UnsignedUtils.unsignedLongToStringRadix(big, 16));
        // Radix 37 is one past Character.MAX_RADIX; here it must throw, where
        // Long.toUnsignedString would fall back to radix 10.
        assertThrows(IllegalArgumentException.class, () -> UnsignedUtils.unsignedLongToStringRadix(big, 37));
        assertEquals(new BigDecimal(Long.toUnsignedString(big)).doubleValue(),
                UnsignedUtils.unsignedLongToDouble(big), 0);
        // 1.5e19 is above Long.MAX_VALUE but below 2^64, so the result is its unsigned bit
        // pattern, a negative long. BigDecimal.longValue gives the same value by keeping the low
        // 64 bits.
        assertEquals(new BigDecimal(1.5e19).longValue(), UnsignedUtils.doubleToUnsignedLong(1.5e19));
    }

    @Test
    public void closedRangeHoldsBothEndsAndIsEmptyWhenStartPassesEnd() {
        assertTrue(range(1, 3).contains(1));
        assertTrue(range(1, 3).contains(3));
        assertFalse(range(1, 3).contains(0));
        assertFalse(range(1, 3).contains(4));
        // A range whose start equals its end holds that one value, so it is not empty.
        assertFalse(range(2, 2).isEmpty());
        assertTrue(range(3, 1).isEmpty());
    }

    @Test
    public void flowOperatorFillsDefaultsByMaskAndPassesUpstreamThrough() {
        AtomicReference<Object> received = new AtomicReference<>();
        SourceFlow<String> source = (collector, continuation) -> {
            received.set(collector);
            return "done";
        };
        ExecutionContext context = new ExecutionContext() {
        };

        // Mask 6 is 2 + 4: the context and capacity arguments are replaced by their defaults,
        // EmptyExecutionContext and -3. The null overflow strategy, whose bit 8 is not set, is
        // kept as passed.
        DirectFlowOperator<String> replaced = new DirectFlowOperator<>(source, context, 64, null, 6, null);
        assertSame(EmptyExecutionContext.INSTANCE, replaced.context);
        assertEquals(-3, replaced.capacity);
        assertNull(replaced.onBufferOverflow);
        assertSame(source, replaced.getChannel());

        // Mask 8 defaults only the overflow strategy, to SUSPEND; the given context and capacity
        // 64 are kept.
        DirectFlowOperator<String> kept = new DirectFlowOperator<>(source, context, 64, null, 8, null);
        assertSame(context, kept.context);
        assertEquals(64, kept.capacity);
        assertSame(OverflowStrategy.SUSPEND, kept.onBufferOverflow);
        // create builds a new operator around the same source, whatever context, capacity and
        // strategy it is given.
        assertSame(source, ((DirectFlowOperator<String>) kept.create(context, 1, OverflowStrategy.SUSPEND)).getChannel());

        ValueCollector<String> collector = new ValueCollector<String>() {
        };
        // The source returned "done", which is not the suspension marker, so collectUpstream
        // reports UnitValue in its place.
        assertSame(UnitValue.INSTANCE, kept.collectUpstream(collector, null));
        assertSame(collector, received.get());
        DirectFlowOperator<String> suspending = new DirectFlowOperator<>(
                (c, k) -> Suspension.marker(), context, 0, OverflowStrategy.SUSPEND);
        // When the source suspends, its marker is passed back unchanged so the caller can tell a
        // suspension from completion.
        assertSame(Suspension.marker(), suspending.collectUpstream(collector, null));
    }

    /**
     * Builds a ClosedRange<Integer> whose contains and isEmpty delegate to
     * ClosedRange.DefaultImpls, so the tests exercise those shared implementations and not code of
     * their own.
     */
    private static ClosedRange<Integer> range(int start, int end) {
        return new ClosedRange<Integer>() {
            @Override
            public Integer getEndInclusive() {
                return end;
            }

            @Override
            public Integer getStart() {
                return start;
            }

            @Override
            public boolean contains(Integer value) {
                return ClosedRange.DefaultImpls.contains(this, value);
            }

            @Override
            public boolean isEmpty() {
                return ClosedRange.DefaultImpls.isEmpty(this);
            }
        };
    }
}
