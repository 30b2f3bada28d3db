/*
 * Marker annotation with no elements, written as a bare @BoundsMarker on type uses or type
 * parameters. Runtime retention lets reflection read it, and @Documented puts it in generated
 * Javadoc.
 */
package com.dordevex.modsmcpe;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@BoundsContainer(BoundsRepeatable.class)
@BoundModes({BoundLocation.EXPLICIT_LOWER_BOUND, BoundLocation.EXPLICIT_UPPER_BOUND})
@DefaultUpperBound(BoundLocation.LOWER_BOUND)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface BoundsMarker {
}
