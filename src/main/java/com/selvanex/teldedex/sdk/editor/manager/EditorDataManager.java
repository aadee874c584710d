package com.selvanex.teldedex.sdk.editor.manager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Tracks changes to the editor's local material data (downloaded or deleted templates): each
 * change bumps the data version, so lists built from an older version know to reload.
 */
public class EditorDataManager {

    private static final EditorDataManager INSTANCE = new EditorDataManager();
    private final AtomicInteger dataVersion = new AtomicInteger();

    public static EditorDataManager getInstance() {
        return INSTANCE;
    }

    public void notifyDataChanged() {
        dataVersion.incrementAndGet();
    }

    public int getDataVersion() {
        return dataVersion.get();
    }
}
