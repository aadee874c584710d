/*
 * Base class for editor tool panels that load their content after a short delay instead of while
 * the view is being created. The host first passes in the editor presenter, playback listener,
 * preview controller and intent info through setupEditor. onCreateView then inflates
 * getLayoutId(), calls prepareUI, and schedules initUI on the main thread. The wait is 100 ms when
 * this fragment's mode matches the global editor mode and 500 ms otherwise. onDestroyView cancels
 * the pending task, and subclasses override the no-op or null-returning hooks they need.
 */
package com.selvanex.teldedex.editor.preview.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;

import com.selvanex.teldedex.common.FragmentBase;
import com.selvanex.teldedex.editor.base.EditorPresenter;
import com.selvanex.teldedex.editor.finetune.FineTuningListener;
import com.selvanex.teldedex.editor.common.EditorCommonConfig;
import com.selvanex.teldedex.editor.common.model.EditorToolItem;
import com.selvanex.teldedex.editor.panel.PanelListener;
import com.selvanex.teldedex.editor.player.listeners.PlaybackListener;
import com.selvanex.teldedex.editor.preview.observer.PreviewController;
import com.selvanex.teldedex.editor.preview.observer.PreviewDataObserver;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public abstract class BaseEditorToolFragment extends FragmentBase {
    protected EditorPresenter editorContext;
    protected PlaybackListener playerController;
    protected PreviewController previewController;
    protected EditorIntentInfo2 intentInfo;
    protected View rootView;
    /**
     * Handle for the scheduled initUI call, kept so it can be cancelled when the view is torn
     * down.
     */
    private Disposable initTask;
    /**
     * Stays -1 until setEditorMode is called, so isCurrentMode and the short delay apply only
     * after a real mode has been assigned.
     */
    protected int editorMode = -1;

    /**
     * Must run before onCreateView, because a missing presenter, playback listener or preview
     * controller makes onCreateView finish the host activity.
     */
    public void setupEditor(EditorPresenter editorPresenter, PlaybackListener playbackListener, PreviewController previewController, EditorIntentInfo2 intentHelper) {
        this.editorContext = editorPresenter;
        this.playerController = playbackListener;
        this.previewController = previewController;
        this.intentInfo = intentHelper;
    }

    public void onPreviewEvent(PreviewDataObserver previewDataObserver) {
    }

    public abstract int getLayoutId();

    public FineTuningListener getFineTuningListener() {
        return null;
    }

    public void onLayoutCreated() {
    }

    public boolean isCurrentMode() {
        return this.editorMode == EditorCommonConfig.getInstance().getEditorMode();
    }

    public void onItemsChanged(List<Integer> list) {
    }

    public void openEditorSort(ArrayList<EditorToolItem> arrayList, int mode) {
        // ARrayList is Serializable, so the cast holds; the sort screen is started for a result,
        // which comes back to the activity's onActivityResult under request code 24583.
        ARouter.getInstance().build("/XYVideoEditor/EditorSort").withInt("editor_sort_mode", mode).withSerializable("editor_tool_list", (Serializable) arrayList).navigation(getActivity(), 24583);
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    public boolean isInteractionLocked() {
        return false;
    }

    public void onPlaybackToggled(boolean playing) {
    }

    public void onUserInteractionToggled(boolean userInteracting) {
    }

    public void onPageIndexChanged(int index) {
    }

    public abstract void initUI();

    public PanelListener getPlayerStatusListener() {
        return null;
    }

    public void prepareUI() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Finishing the activity does not return early, so inflation and scheduling below still
        // run.
        if ((this.editorContext == null || this.playerController == null || this.previewController == null) && getActivity() != null) {
            getActivity().finish();
        }
        this.rootView = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        if (getActivity() != null && this.rootView == null) {
            getActivity().finish();
        }
        prepareUI();
        // Both modes are read once here, so a later setEditorMode does not change this delay; for
        // example, with both set to 2 the wait is 100 ms, and with global 0 it is 500 ms.
        int editorMode = EditorCommonConfig.getInstance().getEditorMode();
        int i = this.editorMode;
        // Delay UI initialization; shorter when this fragment matches the current editor mode
        this.initTask = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // The activity may have been finished by the checks above or closed during the
                // delay, so initUI is skipped in that case.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    initUI();
                }
            }
        }, (long) (i == editorMode ? 100 : 500), TimeUnit.MILLISECONDS);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing prevents initUI from running after the view is gone when it is destroyed
        // within the delay.
        Disposable disposable = this.initTask;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Only affects the delay if it is set before onCreateView.
     */
    public void setEditorMode(int editorMode) {
        this.editorMode = editorMode;
    }
}
