package com.dordevex.modsmcpe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a parameter that never takes null.
 */
@Retention(RetentionPolicy.CLASS)
public @interface NotNullParam {
}
