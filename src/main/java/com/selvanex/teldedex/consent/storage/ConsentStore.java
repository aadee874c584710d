package com.selvanex.teldedex.consent.storage;

import unnamed.PreferenceStore;

/**
 * The user's privacy consent, kept in the shell's preferences. "Agreed" records that the user has
 * answered the consent pop; the consent itself is the splash's policy agreement
 * ("spl_agree_policy"), so agreeing on either screen counts for both.
 */
public final class ConsentStore {
    private static final String KEY_ANSWERED = "gdpr_consent_answered";
    private static final String KEY_GRANTED = "spl_agree_policy";

    private ConsentStore() {
    }

    public static boolean isAgreed() {
        return PreferenceStore.INSTANCE.getBoolean(KEY_ANSWERED, false);
    }

    public static void setAgreed(boolean agreed) {
        PreferenceStore.INSTANCE.putBoolean(KEY_ANSWERED, agreed);
    }

    public static boolean isGranted() {
        return PreferenceStore.INSTANCE.getBoolean(KEY_GRANTED, false);
    }

    public static void grant() {
        PreferenceStore.INSTANCE.putBoolean(KEY_GRANTED, true);
    }

    /** Withdraws the consent; the splash asks for it again on the next start. */
    public static void reset() {
        PreferenceStore.INSTANCE.putBoolean(KEY_GRANTED, false);
    }
}
