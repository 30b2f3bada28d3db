package com.dordevex.modsmcpe;

import java.util.AbstractList;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;

/**
 * The entries of an enum as an unmodifiable list; the array is asked for once, on first use.
 */
public final class EnumEntriesList<E extends Enum<E>> extends AbstractList<E> implements EnumEntries<E> {
    private final Function0<E[]> entriesProvider;

    private volatile E[] entries;

    public EnumEntriesList(Function0<E[]> entriesProvider) {
        this.entriesProvider = entriesProvider;
    }

    private E[] entries() {
        E[] result = entries;
        if (result == null) {
            result = entriesProvider.invoke();
            entries = result;
        }
        return result;
    }

    @Override
    public int size() {
        return entries().length;
    }

    @Override
    public E get(int index) {
        return entries()[index];
    }
}
