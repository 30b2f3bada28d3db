/*
 * Walks an int array from the start, returning each element once and then signalling exhaustion
 * with NoSuchElementException.
 */
package com.dordevex.modsmcpe;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class IntArrayIterator extends IntIterator {
    /**
     * Next position to read, starting at 0. It is public, so outside writes move the cursor.
     */
    public int index;
    @NotNull
    public final int[] array;

    public IntArrayIterator(@NotNull int[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        // The array is stored without copying, so caller writes show up in later reads.
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public int nextInt() {
        try {
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // index++ has already run when the access fails, so undo it to keep index at
            // array.length. For example, for {7, 9} the calls return 7, then 9, then throw with
            // index back at 2, and hasNext stays false.
            index--;
            // Converts the array error into the exception the iterator contract requires.
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
