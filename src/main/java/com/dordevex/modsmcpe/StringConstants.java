/*
 * Holds eight string constants, each resolved once through TextResolver.decode when the class is
 * first initialized.
 */
package com.dordevex.modsmcpe;

public class StringConstants {
    /**
     * Values are computed at class initialization, so they are not compile-time constants and are
     * not inlined into callers.
     */
    public static final String constantOne = TextResolver.decode("", "");
    public static final String constantTwo = TextResolver.decode("", "");
    public static final String constantThree = TextResolver.decode("", "");
    public static final String constantFour = TextResolver.decode("", "");
    public static final String constantFive = TextResolver.decode("", "");
    public static final String constantSix = TextResolver.decode("", "");
    public static final String constantSeven = TextResolver.decode("", "");
    public static final String constantEight = TextResolver.decode("", "");
}
