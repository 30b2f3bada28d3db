package com.google.common.collect;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dordevex.modsmcpe.Nullable2;

import java.util.Collection;
import java.util.Set;

// Each multimap operation is exposed twice: once returning a Set and once returning a Collection.
public final class KobaEQSieN<K, V> {
   /**
    * Same lookup as uAs1KMkerG, typed as a Set instead of a Collection.
    */
   public static Set B6HR4VJrNw(SortedSetMultimap multimap, @ParametricNullness Object key) {
      return multimap.get(key);
   }

   @CanIgnoreReturnValue
   public static Set ZM8ULY1ZF5(SortedSetMultimap multimap, @ParametricNullness Object key, Iterable values) {
      return multimap.replaceValues(key, values);
   }

   /**
    * Removes every value under the key; a null key is accepted. The Set-typed twin is kplvytMyLy.
    */
   @CanIgnoreReturnValue
   public static Collection cyYSLt6ne5(SortedSetMultimap multimap, @Nullable2 Object key) {
      return multimap.removeAll(key);
   }

   @CanIgnoreReturnValue
   public static Set kplvytMyLy(SortedSetMultimap multimap, @Nullable2 Object key) {
      return multimap.removeAll(key);
   }

   /**
    * Same replacement as ZM8ULY1ZF5; the values iterable supplies the new contents for the key.
    */
   @CanIgnoreReturnValue
   public static Collection oYmll1rWaD(SortedSetMultimap multimap, @ParametricNullness Object key, Iterable values) {
      return multimap.replaceValues(key, values);
   }

   public static Collection uAs1KMkerG(SortedSetMultimap multimap, @ParametricNullness Object key) {
      return multimap.get(key);
   }
}
