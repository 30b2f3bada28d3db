package com.dordevex.modsmcpe;

/** What a full buffer does with a new value. */
public enum OverflowStrategy {
    SUSPEND
}
