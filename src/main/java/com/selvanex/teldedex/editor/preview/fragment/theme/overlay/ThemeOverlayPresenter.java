/*
 * Extends the theme detail fragment to load the local theme list once setup completes and again
 * whenever resumeLoading is called, doing nothing in either case while no presenter is set.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.overlay;

import com.selvanex.teldedex.editor.preview.fragment.theme.content.ThemeDetailFragment;

public class ThemeOverlayPresenter extends ThemeDetailFragment {
    public ThemeOverlayPresenter() {

    }

    public static ThemeOverlayPresenter newInstance() {
        return new ThemeOverlayPresenter();
    }

    @Override
    public void onSetupComplete() {
        super.onSetupComplete();
        if (presenter != null) {
            presenter.loadLocalThemes();
        }
    }

    public void resumeLoading() {
        if (presenter != null) {
            presenter.loadLocalThemes();
        }
    }
}
