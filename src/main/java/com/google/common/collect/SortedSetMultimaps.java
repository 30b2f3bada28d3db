package com.google.common.collect;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Set;

// Each multimap operation is exposed twice: once returning a Set and once returning a Collection.
public final class SortedSetMultimaps<K, V> {
   /**
    * Same lookup as get, typed as a Set instead of a Collection.
    */
   public static Set getAsSet(SortedSetMultimap multimap, @ParametricNullness Object key) {
      return multimap.get(key);
   }

   @CanIgnoreReturnValue
   public static Set replaceValuesAsSet(SortedSetMultimap multimap, @ParametricNullness Object key, Iterable values) {
      return multimap.replaceValues(key, values);
   }

   /**
    * Removes every value under the key; a null key is accepted. The Set-typed twin is removeAllAsSet.
    */
   @CanIgnoreReturnValue
   public static Collection removeAll(SortedSetMultimap multimap, @Nullable Object key) {
      return multimap.removeAll(key);
   }

   @CanIgnoreReturnValue
   public static Set removeAllAsSet(SortedSetMultimap multimap, @Nullable Object key) {
      return multimap.removeAll(key);
   }

   /**
    * Same replacement as replaceValuesAsSet; the values iterable supplies the new contents for the key.
    */
   @CanIgnoreReturnValue
   public static Collection replaceValues(SortedSetMultimap multimap, @ParametricNullness Object key, Iterable values) {
      return multimap.replaceValues(key, values);
   }

   public static Collection get(SortedSetMultimap multimap, @ParametricNullness Object key) {
      return multimap.get(key);
   }
}
