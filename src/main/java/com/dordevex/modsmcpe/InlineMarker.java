package com.dordevex.modsmcpe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a function whose body the compiler supplies.
 */
@Retention(RetentionPolicy.CLASS)
public @interface InlineMarker {
}
