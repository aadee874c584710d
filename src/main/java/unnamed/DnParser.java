/*
 * Extracts one attribute value from an X.500 distinguished name by scanning the RFC 2253 string
 * form of the name. findValue resets the shared cursor fields, then alternates readAttributeType
 * with a value reader chosen by the value's first character, and returns the first value whose
 * type matches. The readers share pos, beg, end and cur and rewrite chars in place while
 * unescaping, so they only give correct results when findValue drives them. Malformed input throws
 * IllegalStateException.
 */
package unnamed;

import javax.security.auth.x500.X500Principal;

public final class DnParser {
    public final String name;
    public final int length;
    public int pos;
    /**
     * beg and end bound the token just read; cur holds end as it was before a run of spaces, which
     * lets readToken drop trailing spaces.
     */
    public int beg;
    public int end;
    public int cur;
    public char[] chars;

    public DnParser(X500Principal principal) {
        name = principal.getName("RFC2253");
        length = name.length();
    }

    public String findValue(String oid) {
        pos = 0;
        beg = 0;
        end = 0;
        cur = 0;
        // A fresh copy is needed because an earlier call may have compacted unescaped text into
        // the old array.
        chars = name.toCharArray();
        String attType = readAttributeType();
        // A name that is empty or holds only spaces has no type, so the result is null.
        if (attType == null) {
            return null;
        }
        // Each pass reads one value, then requires a separator followed by another type; a
        // separator at the very end throws.
        while (pos != length) {
            String attValue;
            switch (chars[pos]) {
                case ',':
                case '+':
                case ';':
                    attValue = "";
                    break;
                case '#':
                    attValue = readHexString();
                    break;
                case '"':
                    attValue = readQuotedString();
                    break;
                default:
                    attValue = readToken();
                    break;
            }
            if (oid.equalsIgnoreCase(attType)) {
                return attValue;
            }
            if (pos >= length) {
                return null;
            }
            // All three separators are handled the same way: the scan moves on to the next type.
            switch (chars[pos]) {
                case ',':
                case ';':
                    break;
                case '+':
                    break;
                default:
                    throw new IllegalStateException("Malformed DN: " + name);
            }
            pos++;
            attType = readAttributeType();
            if (attType == null) {
                throw new IllegalStateException("Malformed DN: " + name);
            }
        }
        return null;
    }

    public final String readAttributeType() {
        char ch;
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }
        if (pos == length) {
            return null;
        }
        beg = pos;
        pos++;
        while (pos < length && (ch = chars[pos]) != '=' && ch != ' ') {
            pos++;
        }
        if (pos >= length) {
            throw new IllegalStateException("Unexpected end of DN: " + name);
        }
        end = pos;
        if (chars[pos] == ' ') {
            while (pos < length && (ch = chars[pos]) != '=' && ch == ' ') {
                pos++;
            }
            if (chars[pos] != '=' || pos == length) {
                throw new IllegalStateException("Unexpected end of DN: " + name);
            }
        }
        pos++;
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }
        if (end - beg > 4 && chars[beg + 3] == '.'
                && (chars[beg] == 'O' || chars[beg] == 'o')
                && (chars[beg + 1] == 'I' || chars[beg + 1] == 'i')
                && (chars[beg + 2] == 'D' || chars[beg + 2] == 'd')) {
            beg += 4;
        }
        return new String(chars, beg, end - beg);
    }

    /**
     * Copies the unquoted value onto itself starting at beg, replacing each escape with its
     * decoded character. Because end never passes pos, these in-place writes never overwrite input
     * that has not been read yet. Inner spaces are kept, but spaces just before a separator or the
     * end are cut off using cur. Example: 'ab  ,' returns 'ab'.
     */
    public final String readToken() {
        beg = pos;
        end = pos;
        while (true) {
            if (pos >= length) {
                return new String(chars, beg, end - beg);
            }
            switch (chars[pos]) {
                case ' ':
                    cur = end;
                    pos++;
                    chars[end++] = ' ';
                    while (pos < length && chars[pos] == ' ') {
                        chars[end++] = ' ';
                        pos++;
                    }
                    if (pos == length) {
                        return new String(chars, beg, cur - beg);
                    }
                    char ch = chars[pos];
                    if (ch == ',') {
                        return new String(chars, beg, cur - beg);
                    }
                    if (ch == '+') {
                        return new String(chars, beg, cur - beg);
                    }
                    if (ch == ';') {
                        return new String(chars, beg, cur - beg);
                    }
                    break;
                case ';':
                case '+':
                case ',':
                    return new String(chars, beg, end - beg);
                case '\\':
                    chars[end++] = readEscapedChar();
                    pos++;
                    break;
                default:
                    chars[end++] = chars[pos];
                    pos++;
                    break;
            }
        }
    }

    /**
     * Reads from just after the opening quote up to the closing quote, decoding escapes in place
     * as readToken does, then skips any spaces after the quote. A missing closing quote throws.
     */
    public final String readQuotedString() {
        pos++;
        end = pos;
        beg = pos;
        while (true) {
            if (pos == length) {
                throw new IllegalStateException("Unexpected end of DN: " + name);
            }
            if (chars[pos] == '\"') {
                pos++;
                while (pos < length && chars[pos] == ' ') {
                    pos++;
                }
                return new String(chars, beg, end - beg);
            }
            if (chars[pos] == '\\') {
                chars[end] = readEscapedChar();
            } else {
                chars[end] = chars[pos];
            }
            pos++;
            end++;
        }
    }

    /**
     * Accepts '#' followed by an even number of hex digits, at least four, ending at a separator,
     * a space or the end. Digits A-F are lowered in place, and each pair goes through
     * parseHexByte, so a non-hex digit throws. The returned value is the '#'-prefixed text itself.
     * Example: '#0A1b' has length five, which is odd, so it passes and returns '#0a1b'.
     */
    public final String readHexString() {
        if (pos + 4 >= length) {
            throw new IllegalStateException("Unexpected end of DN: " + name);
        }

        beg = pos;
        pos++;
        while (true) {
            if (pos == length || (this.chars[pos] == '+') ||
                    (this.chars[pos] == ',') || (this.chars[pos] == ';')) {
                end = pos;
                break;
            }
            if (this.chars[pos] == ' ') {
                end = pos;
                pos++;
                while ((pos < length) && (this.chars[pos] == ' ')) {
                    pos++;
                }
                break;
            } else {
                if (this.chars[pos] >= 'A' && this.chars[pos] <= 'F') {
                    this.chars[pos] += 32;
                }
                pos++;
            }
        }

        if (end - beg < 5 || (end - beg & 1) == 0) {
            throw new IllegalStateException("Unexpected end of DN: " + name);
        }
        byte[] encoded = new byte[(end - beg) / 2];
        for (int i = 0, p = beg + 1; i < encoded.length; p += 2, i++) {
            encoded[i] = (byte) parseHexByte(p);
        }
        return new String(chars, beg, end - beg);
    }

    /**
     * Called with pos on a backslash. It moves to the next character and returns it directly if it
     * is one of the listed specials; otherwise that character starts a two-digit hex escape.
     */
    public final char readEscapedChar() {
        pos = pos + 1;
        if (pos == length) {
            throw new IllegalStateException("Unexpected end of DN: " + name);
        }
        char ch = chars[pos];
        switch (ch) {
            case ',':
            case '=':
            case '+':
            case '<':
            case '>':
            case '#':
            case ';':
            case '\\':
            case '\"':
            case ' ':
            case '%':
            case '_':
            case '*':
                return ch;
            default:
                return readUtf8Escape();
        }
    }

    /**
     * Decodes a UTF-8 sequence written as hex escapes, starting with pos on the first digit of the
     * lead byte. On return, pos sits on the last digit consumed, and the caller's increment steps
     * past it. The lead byte sets how many \xx continuation bytes follow: one, two or three. It
     * returns '?' for a continuation byte used as a lead, a lead above 0xF7, a missing backslash,
     * or a continuation byte not of the form 10xxxxxx. Example: \C3\A9 gives (0x03<<6)+0x29 = 233.
     */
    public final char readUtf8Escape() {
        int o = parseHexByte(pos);
        pos++;
        if (o < 128) {
            return (char) o;
        } else if (o < 192 || o > 247) {
            return '?';
        }
        int v, n;
        if (o <= 223) {
            n = 1;
            v = o & 0x1F;
        } else if (o <= 239) {
            n = 2;
            v = o & 0x0F;
        } else {
            n = 3;
            v = o & 0x07;
        }
        for (int i = 0; i < n; i++) {
            pos++;
            if (pos == length || chars[pos] != '\\') {
                return '?';
            }
            pos++;
            int b = parseHexByte(pos);
            pos++;

            if ((b & 0xC0) != 0x80) {
                return '?';
            }
            v = (v << 6) + (b & 0x3F);
        }
        return (char) v;
    }

    /**
     * Reads the characters at i and i+1 as one hex byte, in either letter case. It throws if the
     * second character would lie past the end or if either is not a hex digit. Example: 'a9' gives
     * 10*16+9 = 169.
     */
    public final int parseHexByte(int i) {
        int b, pos = i + 1;
        if (pos >= length) {
            throw new IllegalStateException("Malformed DN: " + name);
        }
        if (chars[i] >= '0' && chars[i] <= '9') {
            b = (chars[i] - '0');
        } else if (chars[i] >= 'a' && chars[i] <= 'f') {
            b = (chars[i] - ('a' - 10));
        } else if (chars[i] >= 'A' && chars[i] <= 'F') {
            b = (chars[i] - ('A' - 10));
        } else {
            throw new IllegalStateException("Malformed DN: " + name);
        }
        b <<= 4;
        if (chars[pos] >= '0' && chars[pos] <= '9') {
            b += chars[pos] - '0';
        } else if (chars[pos] >= 'a' && chars[pos] <= 'f') {
            b += chars[pos] - ('a' - 10);
        } else if (chars[pos] >= 'A' && chars[pos] <= 'F') {
            b += chars[pos] - ('A' - 10);
        } else {
            throw new IllegalStateException("Malformed DN: " + name);
        }
        return b;
    }
}
