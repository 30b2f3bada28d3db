package com.dordevex.modsmcpe;

/** The base of resolvers. */
public interface BaseResolver {
}
