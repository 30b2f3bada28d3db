/*
 * Repeatable runtime annotation that marks a type use or type parameter with from and to int
 * bounds, defaulting to 0 and Integer.MAX_VALUE.
 */
package com.dordevex.modsmcpe;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Repeatable(IntRanges.class)
@Documented
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
public @interface IntRange {

    int from() default 0;

    int to() default Integer.MAX_VALUE;
}
