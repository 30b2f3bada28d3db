/*
 * An abstract set whose size() always delegates to computeSize(), so subclasses supply both the
 * count and the add behavior.
 */
package com.dordevex.modsmcpe;

import java.util.AbstractSet;

@SinceVersion(version = "1.1")
public abstract class AbstractSetList<E> extends AbstractSet<E> implements CollectionSupport {
    @Override
    public abstract boolean add(E e);

    public abstract int computeSize();

    public AbstractSetList() {
    }

    @Override
    public final int size() {
        return computeSize();
    }
}
