package com.dordevex.modsmcpe;

/** A piece of a Buffer: bytes data[pos..limit), linked in a ring to its neighbours. */
public final class Segment {
    public static final int SIZE = 8192;

    public final byte[] data = new byte[SIZE];
    public int pos;
    public int limit;
    public Segment next;
    public Segment prev;
}
