package com.selvanex.teldedex.editor.export.preview;

import com.selvanex.teldedex.common.mvp.BaseView;

/**
 * View of the export preview's player, told by VideoPlayerPresenter how playback goes.
 */
public interface PlayerView2 extends BaseView {

    /** Played part in percent of the duration. */
    void showProgress(int progress);

    void showVideoSize(int width, int height);

    void showBuffering();

    void showPlaying();

    void showPaused();

    void showStopped();

    void showCompleted();
}
