/*
 * Interface for a callback that takes a possibly null annotation and a value and may return no
 * result.
 */
package com.dordevex.modsmcpe;

import org.jetbrains.annotations.Nullable;

import java.lang.annotation.Annotation;

public interface AnnotationHandler<A extends Annotation> {
    @Nullable
    AnnotationResult handle(@Nullable A annotation, Object value);
}
