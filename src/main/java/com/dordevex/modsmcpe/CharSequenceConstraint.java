/*
 * Annotation kept at runtime that carries a string value; its Constraint meta-annotation applies
 * it to CharSequence, and it is checked ALWAYS unless when is set.
 */
package com.dordevex.modsmcpe;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Constraint(applicableTo = CharSequence.class)
public @interface CharSequenceConstraint {

    String value();

    CheckWhen when() default CheckWhen.ALWAYS;
}
