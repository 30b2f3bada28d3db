/*
 * Annotation kept at runtime that can be placed on type uses and type parameters; it has no
 * elements and is marked as a qualifier alias with empty qualifier defaults.
 */
package com.dordevex.modsmcpe;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeQualifierAlias
@QualifierDefaults({})
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeQualifier {
}
