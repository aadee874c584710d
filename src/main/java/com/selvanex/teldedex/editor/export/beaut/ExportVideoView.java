/*
 * ConstraintLayout for the export screen that also acts as a lifecycle observer. ON_RESUME,
 * ON_PAUSE and ON_DESTROY reach onActivityResume, onActivityPause and onActivityDestroy through
 * ExportVideoView_LifecycleAdapter. Callers configure it through setup with an
 * ExportActIntentModel and an ExportVideoCallback, then drive its size, offset, progress, title
 * and messages through the other public methods.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;

public class ExportVideoView extends ConstraintLayout implements androidx.lifecycle.LifecycleObserver {
    public ExportVideoView(Context context) {
        super(context);
    }

    public ExportVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExportVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadImage(ImageView imageView, String path) {
    }

    public void setup(ExportActIntentModel exportActIntentModel, ExportVideoCallback exportVideoCallback) {
    }

    public void setLayoutSize(int layoutWidth, int layoutHeight) {
    }

    public void setLayoutOffset(int left, int top) {
    }

    /**
     * These handlers run only after the hosting lifecycle owner adds this view as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
    }

    public void startAnimation() {
    }

    public void stopAnimation() {
    }

    public void hidePanel() {
    }

    public void showPanel() {
    }

    public void refreshState() {
    }

    public void clearSelection() {
    }

    public void showMessage(String message, int bgColor, int txtColor) {
    }

    public void setProgress(int percent) {
    }

    public void setTitle(String title) {
    }

    /**
     * Callback passed to setup. onSizeChanged receives an MSize, and shouldIntercept returns a
     * boolean decision for a given view.
     */
    public interface ExportVideoCallback {
        void onSizeChanged(MSize size);

        boolean shouldIntercept(View view);
    }
}
