/*
 * Wraps a Context and hands database path lookups straight to the wrapped context, so a
 * SQLiteOpenHelper built on it resolves database files exactly as the base context would.
 */
package com.selvanex.teldedex.module.iap.business.template.cache;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

public final class DatabaseContext extends ContextWrapper {

    public static final Companion Companion = new Companion();

    public DatabaseContext(Context context) {
        super(context);
    }

    @Override
    public File getDatabasePath(String str) {
        File databasePath = super.getDatabasePath(str);
        return databasePath;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
