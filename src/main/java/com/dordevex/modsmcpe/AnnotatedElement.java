package com.dordevex.modsmcpe;

import java.util.List;

public interface AnnotatedElement {
    @NotNull
    List<java.lang.annotation.Annotation> getAnnotations();
}
