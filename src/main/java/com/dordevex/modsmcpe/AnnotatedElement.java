/*
 * Exposes an element's annotations as a list declared never null.
 */
package com.dordevex.modsmcpe;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface AnnotatedElement {
    @NotNull
    List<java.lang.annotation.Annotation> getAnnotations();
}
