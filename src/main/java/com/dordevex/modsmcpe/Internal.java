/*
 * Member-less marker annotation kept in class files but not visible to reflection at runtime.
 */
package com.dordevex.modsmcpe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}
