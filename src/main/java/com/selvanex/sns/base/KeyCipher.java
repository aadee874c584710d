package com.selvanex.sns.base;

/**
 * The step ShareKeys.decrypt runs the third-party keys through. The project decodes none of its
 * hidden strings, so no cipher is applied here: a value passes through as it is stored, and a
 * manifest entry has to hold the plain key.
 */
class KeyCipher {

    static String view(String key, String input) {
        return input;
    }
}
