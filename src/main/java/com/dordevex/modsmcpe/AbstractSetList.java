package com.dordevex.modsmcpe;

import java.util.AbstractSet;
import java.util.Set;

@SinceVersion(version = "1.1")
public abstract class AbstractSetList<E> extends AbstractSet<E> implements Set<E>, CollectionSupport {
    @Override
    public abstract boolean add(E e);

    public abstract int computeSize();

    public AbstractSetList() {
    }

    @Override // java.util.Collection
    public final int size() {
        return computeSize();
    }
}
