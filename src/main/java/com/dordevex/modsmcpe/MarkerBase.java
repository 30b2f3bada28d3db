package com.dordevex.modsmcpe;

/** The base of marker classes; it holds no state. */
public abstract class MarkerBase {
}
