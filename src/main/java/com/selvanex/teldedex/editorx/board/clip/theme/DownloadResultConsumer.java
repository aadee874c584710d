/*
 * Receives the result of a template lock prompt and hands it to ThemeBoardTab.applyAfterConfirm,
 * together with the template and list source captured when the prompt was created.
 */
package com.selvanex.teldedex.editorx.board.clip.theme;

import io.reactivex.functions.Consumer;

import com.selvanex.teldedex.editorx.widget.magic.adapter.MagicListType;
import com.selvanex.teldedex.templatex.entity.TemplateChild;


class DownloadResultConsumer implements Consumer {
    private final ThemeBoardTab owner;
    private final TemplateChild child;
    private final MagicListType selectSource;

    public DownloadResultConsumer(ThemeBoardTab owner, TemplateChild child, MagicListType select) {
        this.owner = owner;
        this.child = child;
        this.selectSource = select;
    }

    @Override
    public void accept(Object allow) {
        // The emitted value is cast to Boolean, so the observable must emit only Booleans.
        owner.applyAfterConfirm(child, selectSource, (Boolean) allow);
    }
}
