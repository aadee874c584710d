package com.selvanex.teldedex.text;

/**
 * Text length as the description limits count it: one per character (code point), so an emoji
 * counts once.
 */
public final class TextLengthUtils {

    private TextLengthUtils() {
    }

    public static int getTextLength(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length());
    }

    /** How many chars (UTF-16 units) at the end go past max counted characters; 0 when within. */
    public static int getOverflowLength(String text, int max) {
        if (getTextLength(text) <= max) {
            return 0;
        }
        return text.length() - text.offsetByCodePoints(0, max);
    }
}
