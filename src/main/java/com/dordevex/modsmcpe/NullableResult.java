package com.dordevex.modsmcpe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a function that may return null.
 */
@Retention(RetentionPolicy.CLASS)
public @interface NullableResult {
}
