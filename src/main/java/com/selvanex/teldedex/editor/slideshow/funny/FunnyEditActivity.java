/*
 * Hosts the funny-slideshow editing screen, with a preview surface, a horizontal scene strip, a
 * slide-in edit overlay and an export button. onCreate reads the theme id and an optional JSON
 * extension from the intent, derives the template id and name, and registers for the finish
 * broadcast. It then creates a presenter, attaches itself to it and builds the views. The
 * presenter drives the screen through the view callbacks such as showScenes, setPreviewActive,
 * updateHighlight and scrollToScene, while clicks and lifecycle events go back to the presenter.
 * When the screen closes, the player is released and the current slideshow project is deleted
 * through SlideshowSaveManager before finishing.
 */
package com.selvanex.teldedex.editor.slideshow.funny;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.helper.ProgressDialogHelper;
import com.selvanex.teldedex.editor.common.EditorLayoutDims;
import com.selvanex.teldedex.editor.export.actions.ExportLauncher;
import com.selvanex.teldedex.editor.slideshow.adapter.SpacingItemDecoration;
import com.selvanex.teldedex.editor.slideshow.behavior.SlideshowBehavior;
import com.selvanex.teldedex.editor.slideshow.b.SlideItemListener;
import com.selvanex.teldedex.editor.slideshow.manager.SlideshowSaveManager;
import com.selvanex.teldedex.editor.slideshow.funny.adapter.FunnySceneAdapter;
import com.selvanex.teldedex.editor.slideshow.funny.presenter.FunnyEditPresenter;
import com.selvanex.teldedex.editor.slideshow.funny.presenter.FunnyEditView;
import com.selvanex.teldedex.editor.slideshow.funny.view.FunnyOverlayView;
import com.selvanex.teldedex.editor.slideshow.model.SlideModel;
import com.selvanex.teldedex.editor.slideshow.model.SlideSceneModel;
import com.selvanex.teldedex.editor.widget.HighLView;
import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;
import com.selvanex.teldedex.sdk.slide.SlideProjectMgr;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnimUtils;
import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.ViewIds;

/**
 * Activity responsible for the "funny" slideshow editing UI.
 */
public class FunnyEditActivity extends EventActivity implements View.OnClickListener, FunnyEditView {

    /**
     * The view fields are bound in initViews, which runs at the end of onCreate, so they are null
     * before that.
     */
    ImageButton backButton;
    ImageButton previewToggle;
    RelativeLayout previewContainer;
    RelativeLayout editContainer;
    RecyclerView sceneList;
    TextView exportButton;
    LinearLayout addSceneContainer;
    HighLView highlightView;

    private FunnyEditPresenter presenter;
    private FunnySceneAdapter sceneAdapter;

    /**
     * Stays null unless the template extension extra holds valid JSON; it is passed to export as
     * the share hashtag.
     */
    String shareKeyword;
    /**
     * Derived from the intent's theme id in onCreate and used as the export ttid.
     */
    String templateId;
    String templateName;

    /**
     * Created on the first request to show it and reused after that, so the back and export paths
     * must handle null.
     */
    private FunnyOverlayView overlayView;

    /**
     * Static accessor used by the anonymous animation callbacks to reach the overlay.
     */
    public static FunnyOverlayView getOverlayView(FunnyEditActivity activity) {
        return activity.overlayView;
    }

    @Override
    public void updateScene(int position, SlideSceneModel sceneModel) {
        // Updates arriving before the first non-empty showScenes are dropped, because the adapter
        // does not exist yet.
        if (sceneAdapter != null) {
            sceneAdapter.updateThumbnail(position, sceneModel);
        }
    }

    /**
     * Binds the controls, routes the four clickable ones to onClick, and lays the scene list out
     * horizontally with 10 dp spacing.
     */
    private void initViews() {
        backButton = findViewById(ViewIds.backBtn);
        previewToggle = findViewById(ViewIds.playBtn);
        exportButton = findViewById(ViewIds.exportBtn);
        previewContainer = findViewById(ViewIds.surfaceLayout);
        editContainer = findViewById(ViewIds.surfaceFakeLayout);
        highlightView = findViewById(ViewIds.highLightView);
        addSceneContainer = findViewById(ViewIds.modifyBgmLayout);

        previewToggle.setOnClickListener(this);
        backButton.setOnClickListener(this);
        exportButton.setOnClickListener(this);
        addSceneContainer.setOnClickListener(this);

        sceneList = findViewById(ViewIds.rcMaterialId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        sceneList.setLayoutManager(layoutManager);
        sceneList.addItemDecoration(new SpacingItemDecoration(DimenUtils.dpToPixel(10.0F)));
    }

    public static FunnyEditPresenter getPresenter(FunnyEditActivity activity) {
        return activity.presenter;
    }

    private void updatePreviewSize() {
        // When the presenter has no size yet, the container keeps its current layout.
        MSize previewSize = presenter.getPreviewSize();
        if (previewSize != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(previewSize.width, previewSize.height);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            previewContainer.setLayoutParams(layoutParams);
            previewContainer.invalidate();
        }
    }

    /**
     * Slides the overlay panel in or out by the panel height. The hidden flag changes only in the
     * animation-end callback, so it reflects the finished state, not the one in progress.
     */
    private void animateOverlay(final boolean show) {
        if (show) {
            // On the first show, the overlay is built from the presenter's source and config and
            // added full-size to the root view.
            if (overlayView == null) {
                overlayView = new FunnyOverlayView(this);
                overlayView.init(presenter.getOverlaySource(), presenter.getOverlayConfig());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

                ViewGroup root = findViewById(ViewIds.root);
                root.addView(overlayView, layoutParams);
            }
            // Animates in only when hidden, moving from panelHeight down to offset 0.
            if (overlayView.isHidden()){
                final FunnyEditActivity self = this;
                AnimUtils.translateIn(overlayView, EditorLayoutDims.panelHeight, 0, new AnimUtils.AnimEndCallback() {
                    @Override
                    public void onAnimationEnd() {
                        FunnyOverlayView overlayView = FunnyEditActivity.getOverlayView(self);
                        overlayView.setHidden(false);
                    }
                });
            }
        } else {
            // A request to hide an overlay that was never created, or one already hidden, does
            // nothing.
            if (overlayView != null) {
                if (overlayView.isHidden()) {
                    return;
                }
                final FunnyEditActivity self = this;
                AnimUtils.translateOut(overlayView, 0, EditorLayoutDims.panelHeight,  new AnimUtils.AnimEndCallback() {
                    @Override
                    public void onAnimationEnd() {
                        FunnyOverlayView overlayView = FunnyEditActivity.getOverlayView(self);
                        overlayView.setHidden(true);
                    }
                });
            }
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void hideOverlay() {
        animateOverlay(false);
    }

    @Override
    public View getEditContainer() {
        return editContainer;
    }

    @Override
    public void showScenes(List<SlideSceneModel> slides) {
        // A null or empty list leaves the strip unchanged. The adapter and its click listener are
        // created once, and later calls only replace the scenes.
        if (slides != null && slides.size() > 0) {
            if (sceneAdapter == null) {
                sceneAdapter = new FunnySceneAdapter(this);
                final FunnyEditActivity self = this;
                sceneAdapter.setListener(new SlideItemListener() {
                    @Override
                    public void onItemClick(int position, SlideModel slideModel) {
                        // Clicking a scene seeks the preview to that slide's preview position.
                        if (slideModel != null) {
                            FunnyEditActivity.getPresenter(self).seekTo(slideModel.getPreviewPos());
                        }
                    }
                });
                sceneList.setAdapter(sceneAdapter);
            }
            sceneAdapter.setScenes(slides);
        }
    }

    @Override
    public String[] getActions() {
        // Must match the action checked in onReceiveProcess, which handles only this action.
        return new String[]{"com.selvanex.teldedex.finishfunny"};
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setPreviewActive(boolean active) {
        // Activating adds a new SurfaceView filling the preview container, gives its holder to the
        // presenter, then resizes the container to the preview size.
        if (active) {
            SurfaceView surfaceView = new SurfaceView(this);

            previewContainer.addView(surfaceView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT)
            );
            presenter.setSurfaceHolder(surfaceView.getHolder());
            updatePreviewSize();
        } else {
            // Deactivating releases the player before deleting the current project, then finishes.
            presenter.releasePlayer();
            SlideshowSaveManager.getInstance().exportProject(getApplicationContext());
            closeActivity();
        }
    }

    @Override
    public void updateHighlight(boolean highlighted) {
        // True marks the toggle as selected and hides the highlight overlay if it shows. False
        // clears the selection and shows the presenter's highlight states.
        int visibility = View.VISIBLE;
        if (highlighted) {
            previewToggle.setSelected(true);
            if (!highlightView.isShown()) {
                return;
            }
            highlightView.setVisibility(View.GONE);
            return;
        }
        previewToggle.setSelected(false);
        View view;
        List<ScaleRotateViewState> highlights = presenter.getHighlightStates();
        // With no highlight states the view is hidden, otherwise it draws the states.
        if (highlights == null || highlights.size() <= 0) {
            view = highlightView;
            visibility = View.GONE;
        } else {
            highlightView.setDataList(highlights);
            highlightView.invalidate();
            view = highlightView;
        }
        view.setVisibility(visibility);
    }

    @Override
    public void onBackPressed() {
        // A visible overlay gets the back press first. If it does not consume it, the overlay
        // slides out, and in either case the presenter is not told.
        if (overlayView != null && !overlayView.isHidden()) {
            if (!overlayView.handleBackPressed()) {
                animateOverlay(false);
            }
            return;
        }
        presenter.handleBack();
    }

    @Override
    public void onClick(final View view) {
        // Rapid repeat clicks are dropped for every control.
        if (ClickGuard.isFastDoubleClick()) {
            return;
        }

        if (view == previewToggle) {
            AnimUtils.playClickAnim(view);

            // The selected state is set by updateHighlight(true), so a selected toggle pauses;
            // otherwise playback restarts from position 0.
            if (previewToggle.isSelected()) {
                presenter.pause();
            } else {
                presenter.seekTo(0);
                presenter.play();
            }
        } else if (view == backButton) {
            AnimUtils.playClickAnim(view);
            presenter.handleBack();
        } else if (view == exportButton) {
            AnimUtils.playClickAnim(view);

            Context appContext = getApplicationContext();
            // Recorded as false when the overlay was never created.
            boolean shortcutsVisible = overlayView != null && overlayView.isShortcutVisible();
            SlideshowBehavior.recordExportClick(appContext, shortcutsVisible);

            // Export runs only when the presenter allows it. The player is released while a
            // loading dialog shows, and after 500 ms the dialog closes and the export screen opens
            // with the template id and share keyword.
            if (presenter != null && presenter.canExport()) {
                ProgressDialogHelper.showProgress(this, AppStringIds.strComLoading, null, false);
                presenter.releasePlayer();

                final FunnyEditActivity self = this;
                exportButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialogHelper.dismissProgress();
                        ExportActIntentModel intentModel = new ExportActIntentModel();

                        intentModel.ttid = self.templateId;
                        intentModel.isTemplateSource = true;
                        intentModel.isFromSocial = true;
                        intentModel.isSlideshowVideo = true;
                        intentModel.shareHashTag = self.shareKeyword;
                        ExportLauncher.handleExportClick(self, intentModel, SlideProjectMgr.getInstance(),
                                true, AppStateModel.getInstance().isInChina(), false);
                    }
                }, 500L);
            }
        } else if (view == addSceneContainer) {
            AnimUtils.playIconAnim(addSceneContainer.getChildAt(0));

            // Playback is paused before the edit overlay slides in.
            presenter.pause();
            animateOverlay(true);

            SlideshowBehavior.recordEditClick(getApplicationContext());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustNotchDevice();
        setContentView(LayoutIds2.editorActFunnyEdit);

        // Falls back to theme id 0 when the extra is missing.
        long themeId = getIntent().getLongExtra("intent_key_apply_theme_id", 0);
        String extendStr = getIntent().getStringExtra("intent_key_template_extend");

        // A JSON parse error is printed and ignored, leaving shareKeyword null.
        if(!TextUtils.isEmpty(extendStr)) {
            try {
                JSONObject extObj = new JSONObject(extendStr);
                shareKeyword = extObj.optString("shareKeyword");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        templateName = TemplateManager.getInstance().getTemplateName(themeId, 4);
        this.templateId = EffectIdHelper.toTtid(themeId);
        regBizActionReceiver();

        // The view is attached before init so the presenter can call back into this activity.
        this.presenter = new FunnyEditPresenter();
        this.presenter.attachView(this);
        this.presenter.init(this, themeId);

        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        // The player is released only when the activity is really finishing, not on a temporary
        // pause.
        if (isFinishing()) {
            presenter.releasePlayer();
        }
    }

    @Override
    public void onReceiveProcess(Intent intent) {
        // On the finish broadcast, the player is released and the project is deleted unless the
        // extra is false, since it defaults to true. A local finish-info broadcast is then sent
        // before closing.
        if ("com.selvanex.teldedex.finishfunny".equals(intent.getAction())) {
            presenter.releasePlayer();
            boolean deleteOriginal = intent.getBooleanExtra("delete_funny_video_file", true);
            if (deleteOriginal) {
                SlideshowSaveManager.getInstance().exportProject(getApplicationContext());
            }

            Intent finishIntent = new Intent("com.selvanex.teldedex.finishfunnyinfo");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(finishIntent);

            closeActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void scrollToScene(int sceneIndex) {
        // Calls made before the adapter exists are ignored.
        if (sceneAdapter != null) {
            sceneAdapter.selectPosition(sceneIndex);
        }
    }
}
