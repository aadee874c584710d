/*
 * RxJava map step that loads the panel's recent background templates on the io thread through
 * ClipBgPanel.loadLatestTemplates.
 */
package com.selvanex.teldedex.editorx.board.clip.bg;

import io.reactivex.functions.Function;

import com.selvanex.teldedex.templatex.TemplateType;

class TemplateMapFunction implements Function {
    private final ClipBgPanel panel;

    public TemplateMapFunction(ClipBgPanel panel) {
        this.panel = panel;
    }

    @Override
    public Object apply(Object o) {
        return ClipBgPanel.loadLatestTemplates(panel, (TemplateType) o);
    }
}
