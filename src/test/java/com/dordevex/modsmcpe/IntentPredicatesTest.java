/*
 * Checks three predicates under Robolectric, which lets the Android Uri and ComponentName values
 * work off-device. ObjectPredicate matches by equality, UriPredicate matches a URI's authority,
 * and ComponentNamePredicate accepts a ComponentName but casts whatever it is given. The or, and
 * and negate combinators come from the androidx Predicate interface.
 */
package com.dordevex.modsmcpe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.util.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntentPredicatesTest {

    @Test
    public void predicatesTestTheirValueAndCombine() {
        Predicate isA = new ObjectPredicate("a");
        assertTrue(isA.test("a"));
        assertFalse(isA.test("b"));
        // Equality also holds for null: a predicate built on null matches a null input.
        assertTrue(new ObjectPredicate(null).test(null));
        assertTrue(isA.or(new ObjectPredicate("b")).test("b"));
        assertFalse(isA.and(new ObjectPredicate("b")).test("a"));
        assertTrue(isA.negate().test("b"));

        Predicate authority = new UriPredicate("files.example");
        assertTrue(authority.test(Uri.parse("content://files.example/a.zip")));
        // Here files.example sits in the path and not the authority, so the match must look at the
        // authority alone.
        assertFalse(authority.test(Uri.parse("content://other.example/files.example")));
        assertTrue(authority.negate().test(Uri.parse("content://other.example/a.zip")));

        assertTrue(ComponentNamePredicate.INSTANCE.test(new ComponentName("com.example", "com.example.Main")));
        // Input that is not a ComponentName is cast rather than rejected, so a String ends in
        // ClassCastException instead of false.
        assertThrows(ClassCastException.class, () -> ComponentNamePredicate.INSTANCE.test("com.example"));
    }
}
