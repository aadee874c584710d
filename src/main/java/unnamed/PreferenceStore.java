package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shell's key-value settings (consent, first-open flags, language, premium state), kept in
 * one SharedPreferences file. init must run before any read or write.
 */
public final class PreferenceStore {
    public static final PreferenceStore INSTANCE = new PreferenceStore();
    private static final String KEY_PREMIUM = "lorvovio_is_premium";
    private static final String KEY_RATED = "lorvovio_has_rated";

    public static SharedPreferences prefs;

    private PreferenceStore() {
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("lorvovio_prefs", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Stores a String, Boolean, Integer, Long or Float under key; null removes the key.
     */
    public void putValue(String key, Object value) {
        new PrefsStore(prefs).put(key, value);
    }

    /**
     * True only once a purchase has been stored under the premium key; unset means not premium.
     */
    public static boolean isPremium() {
        return prefs != null && prefs.getBoolean(KEY_PREMIUM, false);
    }

    /**
     * Records the premium state; billing calls it only after the store confirms a purchase.
     */
    public static void setPremium(boolean premium) {
        prefs.edit().putBoolean(KEY_PREMIUM, premium).apply();
    }

    public static boolean isPro() {
        return isPremium();
    }

    public static boolean isAdsRemoved() {
        return isPremium();
    }

    public static boolean hasRated() {
        return prefs != null && prefs.getBoolean(KEY_RATED, false);
    }
}
