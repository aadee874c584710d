package unnamed;

import android.content.Context;

/**
 * Where a page is opened from: an Activity for a shown page, the application for a preload.
 */
public class HybridContext {
    private final Context context;

    public HybridContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
