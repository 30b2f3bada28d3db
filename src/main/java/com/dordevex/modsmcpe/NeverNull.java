package com.dordevex.modsmcpe;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The annotated field, parameter or method result is never null. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NeverNull {
}
