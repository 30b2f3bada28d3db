package com.dordevex.modsmcpe;

/** When a CharSequenceConstraint is checked. */
public enum CheckWhen {
    ALWAYS
}
