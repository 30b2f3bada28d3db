package com.dordevex.modsmcpe;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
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
        // Casts the argument to Uri, so testing any other type throws ClassCastException. Matching
        // against the stored pattern is done by the builder helper.
        return IntentSanitizer.Builder.mAjzxE1ZCR(this.pattern, (Uri) obj);
    }
}
