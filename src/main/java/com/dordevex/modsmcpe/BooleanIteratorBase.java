package com.dordevex.modsmcpe;

import java.util.Iterator;

/**
 * An iterator over booleans that hands them out unboxed through {@link #nextBoolean()}.
 */
public abstract class BooleanIteratorBase implements Iterator<Boolean> {
    public abstract boolean nextBoolean();

    @Override
    public final Boolean next() {
        return nextBoolean();
    }
}
