package com.selvanex.teldedex.template.data;

import android.content.Context;
import android.util.Log;

import com.selvanex.teldedex.template.data.db.TemplateDatabase;

/**
 * The template data of the editor's legacy template screens: its local store is opened at the
 * application start (off the main thread), so the first screen that reads it does not wait.
 */
public class TemplateDataRepository {
    private static final String TAG = "TemplateDataRepository";

    private TemplateDataRepository() {
    }

    /** Opens (creating or upgrading) the local template store; a failure is logged. */
    public static void init(Context context) {
        try {
            if (TemplateDatabase.getInstance().db() == null) {
                Log.w(TAG, "no application context: template store not opened");
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "template store cannot be opened", e);
        }
    }
}
