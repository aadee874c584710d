package com.selvanex.teldedex.editor.preview.fragment.theme.list;

import com.selvanex.teldedex.common.mvp.BaseView;

/**
 * The theme effect list: ThemeEffectListPresenter tells it when the template list was refreshed
 * (true) or the refresh failed (false).
 */
public interface EffectListView extends BaseView {
    void onVisibleChanged(boolean visible);
}
