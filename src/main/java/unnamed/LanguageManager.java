/*
 * Maps supported language codes to display names and flag drawables, and resolves the language to
 * use. getCurrentLanguage falls back to English for any default locale missing from the name
 * table; getFlagResource prefers a stored preference over that, and getLanguageName asks Locale
 * for names of unlisted codes.
 */
package unnamed;

import android.text.TextUtils;

import com.movisvideo.videomaker.videoeffect.pro.R;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class LanguageManager {

    public static final LanguageManager INSTANCE = new LanguageManager();
    /**
     * Both maps keep insertion order, so iterating them lists the languages in the order they are
     * put below.
     */
    public static final Map<String, String> LANGUAGE_NAMES = new LinkedHashMap<>();
    public static final Map<String, Integer> LANGUAGE_FLAGS = new LinkedHashMap<>();

    static {
        LANGUAGE_NAMES.put("en", "English");
        LANGUAGE_NAMES.put("de", "Deutsch");
        LANGUAGE_NAMES.put("es", "Español");
        LANGUAGE_NAMES.put("fr", "Français");
        LANGUAGE_NAMES.put("it", "Italiano");
        LANGUAGE_NAMES.put("ja", "日本語");
        LANGUAGE_NAMES.put("ko", "한국어");
        LANGUAGE_NAMES.put("pt", "Português");
        LANGUAGE_NAMES.put("ru", "P\u0443\u0441\u0441\u043a\u0438\u0439");
        LANGUAGE_NAMES.put("th", "Thailand");
        LANGUAGE_NAMES.put("vi", "Tiếng Việt");

        LANGUAGE_FLAGS.put("en", R.drawable.ic_lang_en);
        LANGUAGE_FLAGS.put("de", R.drawable.ic_lang_de);
        LANGUAGE_FLAGS.put("es", R.drawable.ic_lang_es);
        LANGUAGE_FLAGS.put("fr", R.drawable.ic_lang_fr);
        LANGUAGE_FLAGS.put("it", R.drawable.ic_lang_it);
        LANGUAGE_FLAGS.put("ja", R.drawable.ic_lang_ja);
        LANGUAGE_FLAGS.put("ko", R.drawable.ic_lang_ko);
        LANGUAGE_FLAGS.put("pt", R.drawable.ic_lang_pt);
        LANGUAGE_FLAGS.put("ru", R.drawable.ic_lang_ru);
        LANGUAGE_FLAGS.put("th", R.drawable.ic_lang_th);
        LANGUAGE_FLAGS.put("vi", R.drawable.ic_lang_vi);
    }

    public String getCurrentLanguage() {
        String language = Locale.getDefault().getLanguage();
        // Java reports Indonesian with the legacy code "in"
        if (TextUtils.equals(language, "in")) {
            language = "id";
        }
        // Example: a French default locale returns "fr", while Chinese ("zh") is unlisted and
        // returns "en".
        return (TextUtils.isEmpty(language) || !LANGUAGE_NAMES.containsKey(language)) ? "en" : language;
    }

    public int getFlagResource() {
        // The stored code wins; an unset preference falls back to getCurrentLanguage, and a code
        // with no flag entry gets the default drawable.
        String code = PreferenceStore.INSTANCE.getString("lorvovio_lang_code", INSTANCE.getCurrentLanguage());
        Integer resId = LANGUAGE_FLAGS.get(code);
        return resId == null ? R.drawable.ic_lang_default : resId;
    }

    public String getLanguageName(String code) {
        if (!TextUtils.isEmpty(code) && !LANGUAGE_NAMES.containsKey(code)) {
            // A Locale built from the code names itself in its own language, so an unlisted code
            // still gets a native name.
            Locale loc = new Locale(code);
            return loc.getDisplayLanguage(loc);
        }
        // Listed codes take their LANGUAGE_NAMES entry; a null or empty code gets null.
        return LANGUAGE_NAMES.get(code);
    }

}
