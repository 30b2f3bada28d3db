/*
 * Predicate holding one fixed value, tested through PredicateDefaults.equalsTarget. The and, or
 * and negate combinators are also delegated to PredicateDefaults.
 */
package com.dordevex.modsmcpe;

import androidx.core.util.Predicate;

public final class ObjectPredicate implements Predicate {
    public final Object value;

    public ObjectPredicate(Object value) {
        this.value = value;
    }

    @Override
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return PredicateDefaults.equalsTarget(this.value, obj);
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }
}
