/*
 * Six static methods with empty bodies, each carrying the same SinceVersion annotation; calling
 * any of them has no effect, so only their presence and annotation matter.
 */
package com.dordevex.modsmcpe;

// Empty marker methods
public final class Sentinels {
    @SinceVersion(
            version = "1.1"
    )
    public static void noOpOne() {
    }

    @SinceVersion(
            version = "1.1"
    )
    public static void noOpTwo() {
    }

    @SinceVersion(
            version = "1.1"
    )
    public static void noOpThree() {
    }

    @SinceVersion(
            version = "1.1"
    )
    public static void noOpFour() {
    }

    @SinceVersion(
            version = "1.1"
    )
    public static void noOpFive() {
    }

    @SinceVersion(
            version = "1.1"
    )
    public static void noOpSix() {
    }
}
