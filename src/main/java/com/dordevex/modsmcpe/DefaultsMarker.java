package com.dordevex.modsmcpe;

/** Tells the constructor that fills in defaults apart from the one that does not. */
public final class DefaultsMarker {
    private DefaultsMarker() {
    }
}
