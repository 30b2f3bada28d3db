package com.dordevex.modsmcpe;

/**
 * Resolves the app's hidden strings. The encoded texts stay hidden: each call hands back
 * the text it is given, undecoded (the key is not used).
 */
public final class TextResolver {

    private TextResolver() {
    }

    public static String resolve(String text, String key) {
        return text;
    }

    public static String decode(String text, String key) {
        return resolve(text, key);
    }
}
