package com.dordevex.modsmcpe;

import okio.ByteString;

/** A digest of text, made by okio. */
public final class Digests {
    public final ByteString hash;

    public Digests(ByteString hash) {
        this.hash = hash;
    }

    /** SHA-1 of the text's UTF-8 bytes. */
    public static Digests sha1(String text) {
        return new Digests(ByteString.encodeUtf8(text).sha1());
    }

    public ByteString toByteString() {
        return hash;
    }
}
