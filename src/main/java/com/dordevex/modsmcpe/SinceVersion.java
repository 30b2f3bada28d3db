package com.dordevex.modsmcpe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The library version that brought the marked API.
 */
@Retention(RetentionPolicy.CLASS)
public @interface SinceVersion {
    String version();
}
