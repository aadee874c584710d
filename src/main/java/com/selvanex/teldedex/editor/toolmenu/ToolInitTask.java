package com.selvanex.teldedex.editor.toolmenu;

import com.selvanex.teldedex.editor.common.prefs.TipStateStore;

/**
 * Runnable that opens the store of the tool menu's saved tool orders (TipStateStore.init).
 */
class ToolInitTask implements Runnable {

    /**
     * Shared stateless instance. Each run calls TipStateStore.init() again, which opens the store once.
     */
    public static final ToolInitTask INSTANCE = new ToolInitTask();

    public ToolInitTask() {
    }

    @Override
    public void run() {
        TipStateStore.init();
    }
}
