package com.dordevex.modsmcpe;

/** What a resolver gives back for a flag. */
public interface FlagResult {
}
