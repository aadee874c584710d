package unnamed;

/**
 * Number parsing of id and time strings; decimal, or hexadecimal with a 0x prefix. Throws
 * NumberFormatException for text that is not a number.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int parseInt(String value) {
        return (int) parseLong(value);
    }

    public static long parseLong(String value) {
        if (value == null) {
            throw new NumberFormatException("null");
        }
        String text = value.trim();
        if (text.startsWith("0x") || text.startsWith("0X")) {
            return Long.parseLong(text.substring(2), 16);
        }
        return Long.parseLong(text);
    }

    /**
     * Seconds of a "mm:ss" or "hh:mm:ss" duration, or of a plain number of seconds; 0 for empty text.
     */
    public static int toSeconds(String value) {
        if (value == null || value.trim().isEmpty()) {
            return 0;
        }
        int seconds = 0;
        for (String part : value.trim().split(":")) {
            seconds = seconds * 60 + parseInt(part);
        }
        return seconds;
    }

    public static int toInt(String value) {
        return parseInt(value);
    }

    /** The number in the text, or def when the text is not a number. */
    public static int toIntOrDefault(String value, int def) {
        try {
            return parseInt(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A template id given as text (decimal or 0x hexadecimal). */
    public static long toTemplateId(String value) {
        return parseLong(value);
    }

    public static long convertId(String value) {
        return parseLong(value);
    }

    public static long decodeTtid(String value) {
        return parseLong(value);
    }

    /**
     * A long id for a text id: its value when it is a number (decimal or 0x hexadecimal),
     * otherwise a 64-bit hash of the text.
     */
    public static long hash(String value) {
        try {
            return parseLong(value);
        } catch (NumberFormatException e) {
            long h = 1125899906842597L;
            String text = value == null ? "" : value;
            for (int i = 0; i < text.length(); i++) {
                h = 31 * h + text.charAt(i);
            }
            return h;
        }
    }

    /** The decimal number in the text, or def when the text is not a number. */
    public static float parseFloatOrDefault(String value, float def) {
        try {
            return Float.parseFloat(value.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}
