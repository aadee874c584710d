/*
 * Engine playback callback that passes undo/redo state to a HoverController. onRangeChanged
 * schedules a main-thread update that turns the counts into prev/next enabled flags, and
 * onUrlReady stores the URL later used for undo and redo.
 */
package com.selvanex.teldedex.editorx.controller.title;

import com.selvanex.mobile.engine.work.PlaybackListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

class TitleHistoryListener implements PlaybackListener {
    final HoverController controller;

    public TitleHistoryListener(HoverController controller) {
        this.controller = controller;
    }

    private void updateTitleFlags(int undoCount, int redoCount) {
        // A count above zero enables its button; for example, counts (0, 3) disable prev and
        // enable next.
        HoverController.applyTitleFlags(this.controller, undoCount > 0, redoCount > 0);
    }

    @Override
    public void onRangeChanged(int undoCount, int redoCount) {
        // The flag update is scheduled and tracked by the controller's disposables.
        Disposable en = AndroidSchedulers.mainThread()
                        .scheduleDirect(() -> updateTitleFlags(undoCount, redoCount));

        // Adding the scheduled task to the controller's composite means disposing that composite
        // cancels updates that have not run yet.
        HoverController.getDisposables(this.controller).add(en);

    }

    @Override
    public void onUrlReady(String url) {
        HoverController.setHoverUrl(this.controller, url);
    }
}
