package com.dordevex.modsmcpe;

/** How many values a Cardinality allows. */
public enum Multiplicity {
    one
}
