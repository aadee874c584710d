/*
 * Builds the GIF maker's operations panel, which has a horizontal tool strip and a back-press
 * guard. onViewCreated lets the base class set up first and then fills the strip with the tools
 * from ConfiguredToolProvider. A tap either rotates the storyboard's first clip in place or passes
 * the tool mode on to opsCallback. Back presses are always consumed, and the activity closes only
 * after the user confirms leaving without saving.
 */
package com.selvanex.teldedex.editor.gifmaker;

import teldedex.engine.clip.QClip;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.editor.gifmaker.toolbar.GifToolAdapter;
import com.selvanex.teldedex.editor.toolmenu.ConfiguredToolProvider;
import com.selvanex.teldedex.editor.preview.BasePreviewOpsView;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.clip.ClipEditor;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * GIF制作操作面板
 * Operations view for the GIF maker editor
 */
public class GifMakerOpsView extends BasePreviewOpsView {

    private GifToolAdapter toolAdapter;           // 工具适配器
    private ConfiguredToolProvider toolProvider;  // 工具提供者
    private RecyclerView toolRecycler;            // 工具列表视图

    public GifMakerOpsView(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.editorGifMakerOps;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        setupViews();
    }

    private void setupViews() {
        toolProvider = new ConfiguredToolProvider(getContext());
        toolRecycler = findViewById(ViewIds.rcGifmakerToolId);
        toolRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        toolAdapter = new GifToolAdapter(getContext());
        toolAdapter.setListener(new GifToolAdapter.OnToolClickListener() {
            @Override
            public void onToolClick(int toolMode) {
                // Clicks with mode 3 are dropped here, so they reach neither the rotate handling
                // nor opsCallback.
                if (toolMode == 3) {
                    return;
                }
                handleToolClick(toolMode);
            }
        });
        toolRecycler.setAdapter(toolAdapter);
        toolAdapter.setItems(toolProvider.getConfiguredTools());
    }

    @Override
    public boolean onBackPressed() {
        // Returning true stops the default back handling, so the activity finishes only from the
        // dialog's positive button.
        confirmExit();
        return true;
    }

    private void confirmExit() {
        Activity activity = activityRef.get();
        // No dialog is built when the weak reference is cleared or the activity is already
        // finishing, and then the back press does nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(AppStringIds.strExitNoSaveMsg))
                .setCancelable(true)
                .setPositiveButton(AppStringIds.strComYes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The editor's onExit runs before finish so it acts while the activity is
                        // still alive. A null editor is skipped and the activity finishes anyway.
                        if (getEditor() != null) {
                            getEditor().onExit();
                        }
                        activity.finish();
                    }
                }).setNegativeButton(AppStringIds.strComNo, null).create().show();
    }

    private void handleToolClick(int toolMode) {
        // Rotation is handled here rather than forwarded, and it acts only on the clip at index 0;
        // with no such clip the tap does nothing.
        if (toolMode == 1013) {
            QClip clip = ClipEditor.getClip(editorModel.getStoryboard(), 0);
            if (clip == null) {
                return;
            }
            // 12315: 剪辑旋转角度属性，每次顺时针加 90 度
            int rotation = (int) clip.getProperty(QClip.PROP_CLIP_ROTATION);
            // Adds a quarter turn and wraps at 360, so 0 becomes 90 and 270 becomes 0.
            rotation = (rotation + 90) % 360;
            // The project is flagged modified and the player refreshed only when setProperty
            // returns 0. Any other return leaves both untouched.
            if (clip.setProperty(QClip.PROP_CLIP_ROTATION, rotation) == 0) {
                EngineHolder.setModified(true);
                if (getVideoOperator() != null) {
                    getVideoOperator().refreshPlayer(getPlayerInitTime(), null, false);
                }
            }
            return;
        }
        // Every mode other than 3 and 1013 goes to the callback. If no callback is set, the tap is
        // lost.
        if (opsCallback != null) {
            opsCallback.onModeSelected(toolMode);
        }
    }
}
