/*
 * Centered dialog tip that shows which of two watermark modes was chosen. showWhenReady resets the
 * icon and label to the default state before showing. selectMode then swaps in the mode 1 or mode
 * 2 resources after about 500 ms and closes the dialog about 200 ms later. Any other mode value
 * closes the dialog at once. The icon field, filled by initView, is checked for null before each
 * delayed step touches the views.
 */
package com.selvanex.teldedex.editor.studio.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.xyui.aexport.BaseDialog;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ModeTipView extends BaseDialog {

    private TextView label;
    private ImageView icon;

    public ModeTipView(Context context) {
        super(context);
    }

    public void selectMode(final int mode) {
        // Only modes 1 and 2 have a tip; 0 or any other value dismisses right away and schedules
        // nothing.
        if (1 != mode && 2 != mode) {
            dismissDialog();
            return;
        }

        // Show the selected mode after a short delay, then close the tip shortly after.
        Completable.complete()
                .delay(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    // Runs on the main thread after the first delay, because delay emits on a
                    // computation scheduler and observeOn moves the work back.
                    @Override
                    public void run() throws Exception {
                        // Skips the update when initView has not run yet.
                        if (null != icon) {
                            updateView(mode);
                        }
                    }
                }).delay(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    // Runs about 200 ms after the update, and the same null check skips closing
                    // before initView.
                    @Override
                    public void run() throws Exception {
                        if (null != icon) {
                            dismissDialog();
                        }
                    }
                })
                .subscribe(new CompletableObserver() {
                    // The empty observer only subscribes to start the chain; the Disposable is not
                    // kept.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    @Override
    public int getLayoutResource() {
        return LayoutIds2.editor_watermark_mode_tip;
    }

    @Override
    public void initView() {
        icon = getRootView().findViewById(ViewIds.watermark_mode_tip_icon);
        label = getRootView().findViewById(ViewIds.watermark_mode_tip_label);
    }

    @Override
    public void bindClickListeners() {

    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public <T extends BaseDialog> T showWhenReady() {
        // Resets to the default icon and label so a reused dialog does not show the previous mode.
        updateView(0);
        return super.showWhenReady();
    }

    /**
     * Any button click closes the tip.
     */
    @Override
    public void onButtonClick(View v) {
        dismissDialog();
    }

    /**
     * Modes 1 and 2 pick their own icon and string; every other value, including the 0 used by
     * showWhenReady, falls back to the original-normal icon.
     */
    private void updateView(int mode) {
        if (1 == mode) {
            icon.setImageResource(EditorDrawableIds.editor_watermark_1080p_mode);
            label.setText(AppStringIds.xyui_module_draft_loading_copy_succ_text);
        } else if (2 == mode) {
            icon.setImageResource(EditorDrawableIds.editor_watermark_720p_mode);
            label.setText(AppStringIds.xyui_module_draft_loading_copy_fail_text);
        } else {
            icon.setImageResource(EditorDrawableIds.editor_watermark_original_normal);
            label.setText(AppStringIds.xyui_module_draft_loading_copy_text);
        }
    }
}
