package unnamed;

import android.content.Context;

/**
 * Opens a named preferences store.
 */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static PrefsStore getStore(Context context, String name) {
        return new PrefsStore(context, name);
    }

    public static PrefsStore getPrefs(Context context, String name) {
        return getStore(context, name);
    }
}
