/*
 * Nothing here runs: the class is abstract, its fields are never set and check has no body, so the
 * file only has to compile with each annotation where it is placed.
 */
package com.dordevex.modsmcpe;

import java.util.List;

/** Compiles only: the type annotations where their targets allow, repeated uses through their containers. */
abstract class AnnotationPlacement<@TypeQualifier @BoundsMarker T> {
    List<@Cardinality(Multiplicity.one) @IntRange(from = 1, to = 9) @StringValues({"a", "b"}) @TypeUseMarker
            @RepeatableMarker @RepeatableTypeAnnotation @TypeUseRepeatable @RepeatableTypeUse String> values;

    @Cardinalities({@Cardinality, @Cardinality}) @IntRanges({@IntRange(to = 1), @IntRange(from = 2)})
    @RepeatableTypeUseContainer({@RepeatableTypeUse, @RepeatableTypeUse}) String repeated;

    @Internal
    @MethodContract(value = "_ -> this", pure = true)
    abstract AnnotationPlacement<T> check(@CharSequenceConstraint("[a-z]+") CharSequence text);
}
