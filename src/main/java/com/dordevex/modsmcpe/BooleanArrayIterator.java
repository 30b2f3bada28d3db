/*
 * Walks a boolean array from front to back as a primitive iterator, with index counting how many
 * elements have been returned so far.
 */
package com.dordevex.modsmcpe;

import java.util.NoSuchElementException;
import org.jetbrains.annotations.NotNull;

public final class BooleanArrayIterator extends BooleanIteratorBase {
    @NotNull
    public final boolean[] array;
    public int index;

    public BooleanArrayIterator(@NotNull boolean[] array) {
        Preconditions.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public boolean nextBoolean() {
        try {
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undo the increment so index stays at array.length after a failed call, keeping
            // hasNext false and making each later call fail the same way.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
