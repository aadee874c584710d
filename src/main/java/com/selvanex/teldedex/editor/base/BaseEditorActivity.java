package com.selvanex.teldedex.editor.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.app.web.WebPageLauncher;
import com.selvanex.teldedex.editor.common.EditorConfig;
import com.selvanex.teldedex.editor.model.VipItemInfo;
import com.selvanex.teldedex.editor.player.EditorVideoOperator;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.teldedex.editor.player.listeners.PlaybackListener;

/**
 * Base of the legacy editor screens. It holds the open project (editorSession), the preview
 * player (editorPlayer) and the current operation panel, and switches between the preview mode and
 * an operation panel. The screen sets its layout and rootLayout; onOperationAction receives the
 * bottom bar's actions.
 */
public abstract class BaseEditorActivity extends EventActivity implements BaseOperationView.Host {

    protected RelativeLayout rootLayout;
    protected BaseOperationView<?> operationView;
    protected EditorSession editorSession;
    protected PreviewPlayer editorPlayer = new PreviewPlayer();
    protected ExitController exitController = new ExitController();
    public WebNavigator webNavigator = new WebNavigator();

    private VipItemInfo editorModel;
    private PlaybackListener videoOperator;
    private int previewType = -1;
    private boolean musicPanelShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditorConfig.getInstance().setMode(getEditorMode());
        editorSession = new EditorSession(getIntent() != null ? getIntent().getExtras() : null);
        if (editorSession.getCurrentProject() != null) {
            editorModel = new VipItemInfo(EffectProjectMgr.getInstance(), new com.selvanex.teldedex.sdk.editor.session.SessionInfo());
            videoOperator = new EditorVideoOperator(editorSession.getClipData());
            onEditorReady();
        }
    }

    /** 0 the full editor, other values the simplified ones. */
    public abstract int getEditorMode();

    /** The preview shown when no panel is open. */
    public abstract int getPreviewMode();

    /** The project is loaded; the screen may build its preview. */
    public void onEditorReady() {
        switchToPreview(getPreviewMode(), getIntent() != null ? getIntent().getExtras() : null);
    }

    /**
     * Shows the panel in place of the preview tools. Returns false when it is already shown or
     * refuses to open.
     */
    public boolean switchToOperationView(BaseOperationView operationView, boolean isAdvanced) {
        if (operationView == null || operationView == this.operationView || !operationView.isOperationEnabled()) {
            return false;
        }
        if (this.operationView != null) {
            this.operationView.finish();
        }
        this.operationView = operationView;
        previewType = -1;
        if (rootLayout != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rootLayout.addView(operationView, params);
        }
        operationView.attach(this);
        editorPlayer.setPlayerInitTime(operationView.getPlayerInitTime());
        return true;
    }

    /** Closes any panel and shows the preview of the given type. False when it is already shown. */
    public boolean switchToPreview(int type, Bundle bundle) {
        if (operationView == null && previewType == type) {
            return false;
        }
        if (operationView != null) {
            BaseOperationView<?> view = operationView;
            operationView = null;
            view.finish();
            if (rootLayout != null) {
                rootLayout.removeView(view);
            }
        }
        previewType = type;
        return true;
    }

    @Override
    public void onOperationFinished(BaseOperationView<?> view) {
        if (view == operationView) {
            switchToPreview(getPreviewMode(), null);
        }
    }

    /** Bottom bar actions: 0 back, 1 discard, 2 save. */
    public void onOperationAction(int mode) {
        if (mode == 1 || mode == 2) {
            if (operationView != null) {
                operationView.onActivityPause();
            }
        }
    }

    /** The bottom bar reports its selected index. */
    public void onOperationState(int index) {
        previewType = index;
    }

    public void onMusicPanelShown() {
        musicPanelShown = true;
        if (videoOperator != null) {
            videoOperator.onVideoPause();
        }
    }

    public void onMusicPanelHidden() {
        musicPanelShown = false;
    }

    public void setEditorModel(VipItemInfo editorModel) {
        this.editorModel = editorModel;
    }

    @Override
    public VipItemInfo getEditorModel() {
        return editorModel;
    }

    @Override
    public PlaybackListener getVideoOperator() {
        return videoOperator;
    }

    @Override
    public Bundle getBundle() {
        return getIntent() != null ? getIntent().getExtras() : null;
    }

    @Override
    public void onBackPressed() {
        onOperationAction(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (operationView != null) {
            operationView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (operationView != null) {
            operationView.onActivityResume();
        }
    }

    @Override
    public void onPause() {
        if (operationView != null) {
            operationView.onActivityPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (operationView != null) {
            operationView.onActivityDestroy();
            operationView = null;
        }
        super.onDestroy();
    }

    /** Where and how the preview starts: the init time and 0 for preview, 1 for operation mode. */
    public static class PreviewPlayer {
        private int playerInitTime;
        private int playerMode;

        public void setPlayerInitTime(int playerInitTime) {
            this.playerInitTime = playerInitTime;
        }

        public void setPlayerMode(int playerMode) {
            this.playerMode = playerMode;
        }
    }

    /** Leaving the editor: the bottom bar's save action. */
    public class ExitController {
        public void requestExit() {
            onOperationAction(2);
        }
    }

    /** Opens help pages in the app's web screen. */
    public class WebNavigator {
        public void openUrl(String url) {
            Activity activity = BaseEditorActivity.this;
            WebPageLauncher.openWebPage(url, activity);
        }
    }
}
