package com.dordevex.modsmcpe;

/** Marks a collection written for the library, read-write as the Java interfaces say. */
public interface CollectionSupport {
}
