/*
 * Static entry points over the singleton manager. init passes the application context rather than
 * the caller's. getSource and saveSource reach the repository, which is null until init has run,
 * so init must be called first.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.db;

import android.content.Context;

import com.selvanex.teldedex.editorx.board.clip.bg.BackgroundItem;

public class BGSourceStore {
    public static BackgroundItem getSource(String str) {
        return BGSourceDbManager.getInstance().getRepository().querySource(str);
    }

    public static void init(Context context) {
        BGSourceDbManager.getInstance().init(context.getApplicationContext());
    }

    public static void saveSource(BackgroundItem backgroundItem) {
        BGSourceDbManager.getInstance().getRepository().saveSource(backgroundItem);
    }
}
