/*
 * Host callbacks for transition picking: template or path selection, opening the store, and a
 * selection-block check.
 */
package com.selvanex.teldedex.editor.clipedit.transition;

import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

public interface TransitionListener {
    boolean isSelectionBlocked();

    void onEffectSelected(EffectInfoModel effectInfoModel);

    void onOpenStore();

    void onPathSelected(String path);
}
