package com.selvanex.teldedex.editorx.board.clip.theme;

import com.selvanex.teldedex.templatex.TemplateType;

import d.d.d.g_2;

class TemplateLoadFunction implements g_2 {
    private final ThemeBoardTab owner;

    public TemplateLoadFunction(ThemeBoardTab owner) {
        this.owner = owner;
    }

    /**
     * Maps the emitted template type to the tab's recent-template list.
     */
    @Override
    public Object apply(Object type) {
        return owner.queryTemplates((TemplateType) type);
    }
}
