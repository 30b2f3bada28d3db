/*
 * Holds fixed build settings as compile-time constants, which javac inlines into callers, so
 * changing one needs those callers recompiled.
 */
package com.dordevex.modsmcpe;

public final class BuildConfig2 {
    public static final String EMPTY_NAME = "";
    public static final String EMPTY_VALUE = "";
    public static final boolean DEBUG = false;
    public static final int UNSET_VALUE = -1;

    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE = "com.facebook.common";
}
