package com.selvanex.teldedex.editor.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.editor.model.VipItemInfo;
import com.selvanex.teldedex.editor.player.listeners.PlaybackListener;

/**
 * An operation panel of the legacy editor (trim, transition, watermark...). The host activity
 * shows it in place of the preview tools: it inflates getLayoutId(), creates the panel's editor
 * presenter (the class given to the constructor) on the host's editor model and player, and then
 * runs onEnter, onOperationInit and onOperationStart. exit() and finish() hand control back to the
 * host.
 */
public abstract class BaseOperationView<T extends EditorPresenter> extends RelativeLayout {

    /** What the host activity gives its panels. */
    public interface Host {
        VipItemInfo getEditorModel();

        PlaybackListener getVideoOperator();

        Bundle getBundle();

        void onOperationFinished(BaseOperationView<?> view);
    }

    private final Activity activity;
    private final Class<T> editorClass;
    protected T editor;
    private Host host;
    private boolean finished;

    public BaseOperationView(Activity activity, Class<T> editorClass) {
        super(activity);
        this.activity = activity;
        this.editorClass = editorClass;
    }

    /** Called by the host when the panel is shown. */
    public void attach(Host host) {
        this.host = host;
        this.finished = false;
        getEditor();
        if (getLayoutId() != 0 && getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
        onEnter();
        onOperationInit();
        onOperationStart();
    }

    public abstract int getLayoutId();

    public Activity getActivity() {
        return activity;
    }

    /** The panel's presenter, created on first use on the host's editor model and player. */
    public T getEditor() {
        if (editor == null && editorClass != null) {
            try {
                editor = editorClass.newInstance();
            } catch (Exception e) {
                return null;
            }
            if (host != null) {
                editor.setEditorModel(host.getEditorModel());
                editor.setPlayer(host.getVideoOperator());
            }
        }
        return editor;
    }

    public PlaybackListener getVideoOperator() {
        return host != null ? host.getVideoOperator() : null;
    }

    /** The extras the editor was opened with. */
    public Bundle getBundle() {
        return host != null ? host.getBundle() : null;
    }

    public void onEnter() {
    }

    public void onOperationInit() {
        initView();
    }

    public void onOperationStart() {
    }

    public void initView() {
    }

    public void releaseView() {
    }

    public boolean isOperationEnabled() {
        return true;
    }

    /** The time the player starts at while the panel is shown. */
    public int getPlayerInitTime() {
        return 0;
    }

    /** 0 plays the whole storyboard, 1 the current clip. */
    public int getStreamType() {
        return 0;
    }

    public boolean hasChanges() {
        return false;
    }

    /** Back is not consumed unless the panel overrides this. */
    public boolean onBackPressed() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityDestroy() {
        releaseView();
    }

    /** Leaves the panel. */
    public void exit() {
        finish();
    }

    /** Closes the panel once and returns to the host's preview. */
    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        releaseView();
        if (host != null) {
            host.onOperationFinished(this);
        }
    }
}
