/*
 * Stateless RxJava Function that maps the Boolean seed to a new temp .mp4 path through
 * ExportManager.getOutputPath; the one shared INSTANCE serves every chain.
 */
package com.selvanex.teldedex.editor.export.preview;

import io.reactivex.functions.Function;

class OutputPathMapper implements Function {
    public static final OutputPathMapper INSTANCE = new OutputPathMapper();

    public OutputPathMapper() {
    }

    @Override
    public Object apply(Object o) {
        return ExportManager.getOutputPath((Boolean) o);
    }
}
