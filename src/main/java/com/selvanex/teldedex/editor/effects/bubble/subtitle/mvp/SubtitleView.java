package com.selvanex.teldedex.editor.effects.bubble.subtitle.mvp;

import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.common.mvp.BaseView;

/**
 * The subtitle editing view that SubtitleTextPresenter drives: its preview surface size and the
 * subtitle text it shows.
 */
public interface SubtitleView extends BaseView {
    MSize getSurfaceSize();

    void updateText(String text);
}
