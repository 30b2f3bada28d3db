package com.dordevex.modsmcpe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an API whose shape is settled.
 */
@Retention(RetentionPolicy.CLASS)
public @interface StableMarker {
}
