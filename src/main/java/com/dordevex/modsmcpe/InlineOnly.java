package com.dordevex.modsmcpe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a helper that callers are meant to inline; also allowed on its parameters.
 */
@Retention(RetentionPolicy.CLASS)
public @interface InlineOnly {
}
