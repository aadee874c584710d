package unnamed;

import android.content.Context;

/**
 * The application context, kept by the earliest startup hook (a content provider) for code that
 * runs before the Application is set up.
 */
public class ContextHolder {
    public static Context appContext;
}
