package com.selvanex.teldedex.editor.export2;

import android.text.TextUtils;

/**
 * Checks of text the user types for a subtitle.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /** Text is valid when it holds a character other than white space. */
    public static boolean isValidText(String text) {
        return text != null && TextUtils.getTrimmedLength(text) > 0;
    }
}
