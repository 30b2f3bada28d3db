/*
 * Meta-annotation, kept at runtime, that lists the annotation types containing the one it marks.
 */
package com.dordevex.modsmcpe;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the annotation types that contain the annotated one. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface BoundsContainer {
    /**
     * An array, so one annotation type can name several containers.
     */
    Class<? extends Annotation>[] value();
}
