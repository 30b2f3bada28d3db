package com.dordevex.modsmcpe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an API that was experimental before it became stable.
 */
@Retention(RetentionPolicy.CLASS)
public @interface WasExperimental {
}
