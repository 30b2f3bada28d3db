package com.dordevex.modsmcpe;

/** What an AnnotationHandler makes of an annotation. */
public interface AnnotationResult {
}
