package com.selvanex.teldedex.editor.toolmenu;

/**
 * Runnable that calls ToolMenuInitializer.init()
 */
class ToolInitTask implements Runnable {

    /**
     * Shared stateless instance. Each run calls ToolMenuInitializer.init() again.
     */
    public static final ToolInitTask INSTANCE = new ToolInitTask();

    public ToolInitTask() {
    }

    @Override
    public void run() {
        ToolMenuInitializer.init();
    }
}
