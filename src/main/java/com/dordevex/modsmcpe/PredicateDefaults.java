/*
 * Builds combined androidx predicates from lambdas that call the given ones, and compares a target
 * with a value through Objects.equals.
 */
package com.dordevex.modsmcpe;

import androidx.core.util.Predicate;

import java.util.Objects;

/** The combinations that the predicates hand their and, or and negate to. */
public final class PredicateDefaults {

    public static Predicate and(Predicate first, Predicate second) {
        // Short-circuits: when first fails, second is never tested, so its side effects don't run.
        return obj -> first.test(obj) && second.test(obj);
    }

    public static Predicate or(Predicate first, Predicate second) {
        return obj -> first.test(obj) || second.test(obj);
    }

    public static Predicate negate(Predicate predicate) {
        return obj -> !predicate.test(obj);
    }

    public static boolean equalsTarget(Object target, Object obj) {
        // Two nulls compare equal, and null against a non-null value gives false.
        return Objects.equals(target, obj);
    }
}
