/*
 * Predicate that accepts any ComponentName; it holds no state, so the shared INSTANCE serves every
 * caller.
 */
package com.dordevex.modsmcpe;

import android.content.ComponentName;

import androidx.core.util.Predicate;

public final class ComponentNamePredicate implements Predicate {
    public static final ComponentNamePredicate INSTANCE = new ComponentNamePredicate();

    @Override
    public final boolean test(Object obj) {
        // The cast throws ClassCastException for a non-null argument that is not a ComponentName,
        // while null passes through.
        ComponentName component = (ComponentName) obj; // any component, as IntentSanitizer.Builder.allowAnyComponent
        return true;
    }
}
