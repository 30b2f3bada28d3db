/*
 * Final class with no fields, methods or constructors of its own.
 */
package com.dordevex.modsmcpe;

public final class Placeholder {}
