package com.selvanex.teldedex.editor.export.preview;

import d.d.d.g_2;

/**
 * Stateless mapper, so the single shared INSTANCE can be reused by every chain.
 */
class OutputPathMapper implements g_2 {
    public static final OutputPathMapper INSTANCE = new OutputPathMapper();

    public OutputPathMapper() {
    }

    @Override
    public Object apply(Object o) {
        return ExportManager.getOutputPath((Boolean) o);
    }
}
