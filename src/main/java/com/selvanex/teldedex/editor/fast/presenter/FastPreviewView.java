package com.selvanex.teldedex.editor.fast.presenter;

import android.app.Activity;

import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.editor.finetune.FineTuningListener;

/**
 * The fast editor's preview bar as EffectPresenter sees it.
 */
public interface FastPreviewView extends BaseView {
    Activity getHostActivity();

    FineTuningListener getFineTuningListener();
}
