package com.dordevex.modsmcpe;

import android.net.Uri;

import androidx.core.util.Predicate;

public final class UriPredicate implements Predicate {
    public final String pattern;

    public UriPredicate(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public Predicate and(Predicate other) {
        return PredicateDefaults.and(this, other);
    }

    @Override
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate or(Predicate other) {
        return PredicateDefaults.or(this, other);
    }

    @Override
    public final boolean test(Object obj) {
        // Casts the argument to Uri, so testing any other type throws ClassCastException. The Uri's
        // authority must equal the stored pattern, as in IntentSanitizer.Builder's authority checks.
        return this.pattern.equals(((Uri) obj).getAuthority());
    }
}
