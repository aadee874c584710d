/*
 * Lazily builds one AppHelper through the shared INSTANCE and returns that same helper on later
 * calls.
 */
package unnamed;

import android.content.Context;

public class HelperSingleton 
{ 
    public static HelperSingleton INSTANCE = new HelperSingleton();

    public AppHelper helper = null;

    /**
     * Synchronized so concurrent first calls create just one helper; the first caller's context is
     * used and later contexts are ignored.
     */
    public final synchronized AppHelper getOrCreateHelper(Context context) {
        if (helper == null) {
            // Prefers the application context, falling back to the given context when that is
            // null.
            Context appContext = context.getApplicationContext() != null ?
                    context.getApplicationContext() : context;

            helper = new AppHelper(appContext);
        }
        return helper;
    }

    public static AppHelper getHelper(Context context) {
        return INSTANCE.getOrCreateHelper(context);
    }
}
