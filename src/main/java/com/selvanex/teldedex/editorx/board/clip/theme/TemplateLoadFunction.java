/*
 * Maps a TemplateType to its recent-template list by calling ThemeBoardTab.queryTemplates, for use
 * inside an Rx map step.
 */
package com.selvanex.teldedex.editorx.board.clip.theme;

import io.reactivex.functions.Function;

import com.selvanex.teldedex.templatex.TemplateType;


class TemplateLoadFunction implements Function {
    private final ThemeBoardTab owner;

    public TemplateLoadFunction(ThemeBoardTab owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object type) {
        return owner.queryTemplates((TemplateType) type);
    }
}
