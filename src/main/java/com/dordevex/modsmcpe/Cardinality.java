/*
 * Repeatable runtime type-use annotation that attaches a Multiplicity to a type or type parameter;
 * it defaults to one, and repeats are collected in Cardinalities.
 */
package com.dordevex.modsmcpe;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Repeatable(Cardinalities.class)
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Cardinality {
    Multiplicity value() default Multiplicity.one;
}
