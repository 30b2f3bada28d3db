/*
 * Builds EnumEntriesList instances from either an enum array or a supplier of one, rejecting a
 * null argument first.
 */
package com.dordevex.modsmcpe;

import kotlin.SinceKotlin;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class EnumEntriesKt {

    @NotNull
    @SinceKotlin(version = "1.8")
    @WasExperimental
    @InlineOnly
    public static final <E extends Enum<E>> EnumEntries<E> createEnumEntries(@NotNull final E[] entries) {
        // Throws before any list is built if entries is null.
        Intrinsics.checkNotNullParameter(entries, "entries");
        // Local provider captures the final entries parameter and returns that same array on every
        // invoke, so the list sees any later writes to it.
        final class EntriesProvider extends Lambda<E[]> implements Function0<E[]> {
            @Override
            @NotNull
            public final E[] invoke() {
                return entries;
            }

            public EntriesProvider() {
                // Arity 0 matches Function0's no-argument invoke.
                super(0);
            }
        }
        EnumEntriesList entriesList = new EnumEntriesList<>(new EntriesProvider());
        // The size() result is discarded, so this line matters only through whatever the call does
        // to the list.
        entriesList.size();
        return entriesList;
    }

    @NotNull
    @SinceKotlin(version = "1.8")
    @WasExperimental
    @InlineOnly
    public static final <E extends Enum<E>> EnumEntries<E> createEnumEntries(@NotNull Function0<E[]> entriesProvider) {
        Intrinsics.checkNotNullParameter(entriesProvider, "entriesProvider");
        // Unlike the array overload, no size() call is made before returning.
        return new EnumEntriesList<>(entriesProvider);
    }
}
