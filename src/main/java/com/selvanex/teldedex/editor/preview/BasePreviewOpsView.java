package com.selvanex.teldedex.editor.preview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

import com.selvanex.teldedex.editor.base.EditorPresenter;
import com.selvanex.teldedex.editor.common.EditorConfig;
import com.selvanex.teldedex.editor.model.VipItemInfo;
import com.selvanex.teldedex.editor.player.listeners.PlaybackListener;

/**
 * The bottom bar an editor screen shows in preview mode (the fast editor's tools, the GIF maker's
 * tools). The screen attaches it with its presenter, model and player; the bar inflates
 * getLayoutId() and then runs onViewCreated. Tool taps it does not handle go to the OpsCallback.
 */
public abstract class BasePreviewOpsView extends RelativeLayout {

    /** The screen's handler for tool modes. */
    public interface OpsCallback {
        void onModeSelected(int mode);
    }

    protected final WeakReference<Activity> activityRef;
    protected EditorPresenter editorPresenter;
    protected VipItemInfo editorModel;
    protected OpsCallback opsCallback;
    private PlaybackListener videoOperator;

    public BasePreviewOpsView(Activity activity) {
        super(activity);
        this.activityRef = new WeakReference<>(activity);
    }

    public abstract int getLayoutId();

    /** The bar's height in pixels. */
    public int getViewHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void attach(EditorPresenter presenter, VipItemInfo model, PlaybackListener operator) {
        this.editorPresenter = presenter;
        this.editorModel = model;
        this.videoOperator = operator;
        if (getLayoutId() != 0 && getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
        onViewCreated();
    }

    public void onViewCreated() {
    }

    public void setOpsCallback(OpsCallback opsCallback) {
        this.opsCallback = opsCallback;
    }

    public Activity getHostActivity() {
        return activityRef.get();
    }

    public EditorPresenter getEditor() {
        return editorPresenter;
    }

    public PlaybackListener getVideoOperator() {
        return videoOperator;
    }

    /** The time the preview plays from. */
    public int getPlayerInitTime() {
        return EditorConfig.getInstance().getPlayerInitTime();
    }

    /** Back is not consumed unless the bar overrides this. */
    public boolean onBackPressed() {
        return false;
    }
}
