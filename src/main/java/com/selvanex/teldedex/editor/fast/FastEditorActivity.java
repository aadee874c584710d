/*
 * Hosts the fast editor. It shows a preview with a bottom tool bar, and the tools call back into
 * onModeSelected. That method either shows one of two bottom tool pages (theme, music), each
 * hosted as a fragment, or swaps in a clip operation view. Moving between the preview and an
 * operation view resizes the editor surface, resets the player and hides or reshows the tool bar.
 * The tool pages and the tool bar share one lazily made EditorPresenter. Operation actions arrive
 * through onOperationAction and end in handleBack, a discard, or a save that finishes only when
 * the project may exit.
 */
package com.selvanex.teldedex.editor.fast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.editor.base.BaseEditorActivity;
import com.selvanex.teldedex.editor.base.BaseOperationView;
import com.selvanex.teldedex.editor.base.EditorPresenter;
import com.selvanex.teldedex.editor.clipedit.transition.TransitionOpsView;
import com.selvanex.teldedex.editor.clipedit.trim.PicTrimOperationView;
import com.selvanex.teldedex.editor.preview.BasePreviewOpsView;
import com.selvanex.teldedex.editor.common.EditorCommonConfig;
import com.selvanex.teldedex.editor.preview.fragment.BaseEditorToolFragment;
import com.selvanex.teldedex.editor.preview.fragment.EditorMusicFragment;
import com.selvanex.teldedex.editor.preview.fragment.ThemePreviewFragment;
import com.selvanex.teldedex.editor.preview.observer.PreviewController;
import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.slide.SlideshowRouter;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;

import java.util.List;
import com.selvanex.teldedex.editor.common.EditorConfig;
import com.selvanex.teldedex.editor.common.EditorLayoutDims;
import com.selvanex.teldedex.editor.common.stats.EditorStats;
import com.selvanex.teldedex.editor.project.ProjectExitHelper;
import com.selvanex.teldedex.editor.export2.TemplateCache;
import com.selvanex.teldedex.editor.widget.timeline.TimelineHelper;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.editorx.loader.ThumbnailModelLoaderFactory;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailModel;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class FastEditorActivity extends BaseEditorActivity implements BasePreviewOpsView.OpsCallback, PreviewController {
    /**
     * Created on the first successful showPreviewOps and kept for the life of the activity; later
     * calls only make it visible again.
     */
    private FastPreviewOpsView previewOpsView;
    /**
     * Stays null until the theme tool is first chosen; after that it is only hidden and shown.
     */
    private android.widget.FrameLayout themePanel;
    private android.widget.FrameLayout musicPanel;
    /**
     * Set together with musicPanel, so it is non-null whenever musicPanel is.
     */
    private EditorMusicFragment musicPage;
    private EditorPresenter presenter;

    /**
     * Back goes to the current operation view first and falls through to the exit controller only
     * if that view does not consume it. With no operation view, the preview's tool bar stands in
     * for it.
     */
    private void handleBack() {
        // An open tool page takes back before anything else, so the tool bar or operation view
        // under it is not affected.
        if (themePanel != null && themePanel.getVisibility() == android.view.View.VISIBLE) {
            themePanel.setVisibility(android.view.View.GONE);
            return;
        }
        if (musicPanel != null && musicPanel.getVisibility() == android.view.View.VISIBLE) {
            // Back closes the music library first, then the page.
            if (!musicPage.onBackPressed()) {
                musicPanel.setVisibility(android.view.View.GONE);
            }
            return;
        }
        // With no operation view, the request goes to the tool bar, and exit is asked for only
        // when the tool bar declines it.
        if (operationView == null && previewOpsView != null && !previewOpsView.onBackPressed()) {
            exitController.requestExit();
        }
        if (operationView == null) {
            return;
        }
        if (operationView.onBackPressed()) {
            return;
        }
        exitController.requestExit();
    }

    private void saveAndExit() {
        // Stats are recorded before the exit check, so they are recorded even when the project
        // refuses to exit and the editor stays open.
        EditorStats.record(getApplicationContext());
        // When the project state does not allow exit, nothing is released and the activity keeps
        // running.
        if (ProjectExitHelper.canExit(this, editorSession.getCurrentProject().getProjectState())) {
            editorSession.release();

            ImageLoader.clearCache(this);

            finish();
        }
    }

    private void discardAndExit() {
        // Unlike saveAndExit, this releases the session with no exit check and no stats.
        editorSession.release();
        finish();
    }


    @Override
    public boolean switchToOperationView(BaseOperationView operationView, boolean isAdvanced) {
        boolean isChanged = super.switchToOperationView(operationView, isAdvanced);
        if (isChanged) {
            // The operation view gets the screen minus the top bar and operation bar. For example,
            // a 1920 px screen with a 100 px top bar and a 300 px operation bar leaves 1520 px of
            // surface height.
            MSize surfaceSize = new MSize();
            surfaceSize.width = ScreenMetrics.getScreenSize().width;
            surfaceSize.height = ScreenMetrics.getScreenSize().height - EditorLayoutDims.topBarHeight - EditorLayoutDims.operationBarHeight;
            editorSession.setSurfaceSize(surfaceSize);
            editorPlayer.setPlayerInitTime(0);
            editorPlayer.setPlayerMode(1);
            // The preview tool bar is hidden while an operation view is up; switchToPreview makes
            // it visible again through showPreviewOps.
            if (previewOpsView != null) {
                previewOpsView.setVisibility(android.view.View.GONE);
            }
        }
        return true;
    }

    /** The one presenter the preview tools and the theme panel share. */
    private EditorPresenter presenter() {
        // Built on first use and then reused, so the theme page, the music page and the tool bar
        // all edit through the same presenter.
        if (presenter == null) {
            presenter = new EditorPresenter();
            presenter.setEditorModel(getEditorModel());
            presenter.setPlayer(getVideoOperator());
        }
        return presenter;
    }

    /** The theme list over the preview tools: a tap applies the theme to the project. */
    private void showThemePanel() {
        if (themePanel == null) {
            themePanel = addToolPage(ThemePreviewFragment.newInstance());
        }
        showPanel(themePanel);
    }

    /**
     * The background music page over the preview tools: the track it picks, its volumes and its
     * trim go to the project. Its music library opens over the whole editor.
     */
    private void showMusicPanel() {
        if (musicPanel == null) {
            musicPage = EditorMusicFragment.newInstance();
            musicPanel = addToolPage(musicPage);
            // The full-screen music library container is added once, with the fixed id
            // fragmentContainerId, so the music page can place its library over the whole editor.
            android.widget.FrameLayout library = new android.widget.FrameLayout(this);
            library.setId(ViewIds.fragmentContainerId);
            rootLayout.addView(library, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        showPanel(musicPanel);
    }

    /**
     * Shows the given panel and hides the other one. Passing null hides both, because neither
     * field can equal null; panels not yet created are skipped.
     */
    private void showPanel(android.widget.FrameLayout panel) {
        for (android.widget.FrameLayout other : new android.widget.FrameLayout[]{themePanel, musicPanel}) {
            if (other != null) {
                other.setVisibility(other == panel ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }
    }

    /** A tool page of the legacy editor at the bottom, on the presenter the preview tools share. */
    private android.widget.FrameLayout addToolPage(BaseEditorToolFragment fragment) {
        android.widget.FrameLayout panel = new android.widget.FrameLayout(this);
        // Each page gets a fresh generated id, so the fragment transaction finds its own container
        // even when several pages exist.
        panel.setId(android.view.View.generateViewId());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootLayout.addView(panel, params);
        // The fragment is wired to the shared presenter, the player, this activity as preview
        // controller, and the intent info parsed from the activity bundle before it is added.
        fragment.setupEditor(presenter(), getVideoOperator(), this,
                PassThoughUrlGenerator.getInfoFromBundle(getBundle(), EditorIntentInfo2.class));
        // A state-loss commit lets the page be added even after the activity state has been saved.
        getSupportFragmentManager().beginTransaction().add(panel.getId(), fragment).commitAllowingStateLoss();
        return panel;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public Bundle getExtraBundle() {
        return getBundle();
    }

    @Override
    public ViewGroup getContainer() {
        return rootLayout;
    }

    @Override
    public ViewGroup getContainerView() {
        return rootLayout;
    }

    @Override
    public void setOverlayVisible(boolean visible) {
        if (getVideoOperator() != null) {
            getVideoOperator().setOverlayVisible(visible);
        }
    }

    /**
     * 3003, the theme's "set duration" button of a photo (MV) project, opens the picture duration
     * panel; the fast editor has no theme text (3001) editor.
     */
    @Override
    public void sendAction(int action, Bundle data) {
        if (action == 3003) {
            onModeSelected(1003);
            return;
        }
        android.util.Log.i("FastEditorActivity", "no page for action " + action);
    }

    @Override
    public void openEditorMode(int mode, Bundle data) {
        onModeSelected(mode);
    }

    /** A clip tool on the first of the given clips. */
    @Override
    public void onEditAction(int toolId, List<Integer> clipIndexes) {
        // A null or empty list keeps the previously current clip index.
        if (clipIndexes != null && !clipIndexes.isEmpty()) {
            EditorCommonConfig.getInstance().setCurrentIndex(clipIndexes.get(0));
        }
        onModeSelected(toolId);
    }

    /** Clips are added from the gallery before the fast editor opens; it adds none itself. */
    @Override
    public void onAddClipClick() {
        android.util.Log.i("FastEditorActivity", "clips are added before the editor opens");
    }

    @Override
    public void openClipAdd() {
        onAddClipClick();
    }

    @Override
    public void onClipsRemoved() {
        // The timeline helper is rebuilt from the session's clip data so it matches the remaining
        // clips.
        TimelineHelper.init(editorSession.getClipData());
    }

    @Override
    public int getEditorMode() {
        return 0;
    }

    @Override
    public int getPreviewMode() {
        return 1;
    }


    @Override
    public boolean switchToPreview(int type, Bundle bundle) {
        boolean isChanged = super.switchToPreview(type, bundle);
        if (isChanged) {
            // In preview, only the preview bar height is taken off the screen height, so the
            // surface is taller than in an operation view.
            MSize surfaceSize = new MSize();
            surfaceSize.width = ScreenMetrics.getScreenSize().width;
            surfaceSize.height = ScreenMetrics.getScreenSize().height - EditorLayoutDims.previewBarHeight;
            editorSession.setSurfaceSize(surfaceSize);
            // The preview resumes from the configured initial time, while an operation view always
            // starts at 0.
            editorPlayer.setPlayerInitTime(EditorConfig.getInstance().getPlayerInitTime());
            editorPlayer.setPlayerMode(0);
            showPreviewOps();
        }
        return true;
    }

    @Override
    public void onEditorReady() {
        super.onEditorReady();
        // The timeline helper is first built here, once the base editor has finished getting
        // ready.
        TimelineHelper.init(editorSession.getClipData());
    }

    /**
     * The photos the gallery's slideshow action picked (a to-do's slideshow with the slide editor
     * off) go into the new project the gallery made, before the session opens it, with the to-do's
     * template when it is installed.
     */
    private void addPickedClips() {
        java.util.ArrayList<TrimedClipItemDataModel> clips = getIntent().getParcelableArrayListExtra(SlideshowRouter.KEY_FILE_MODEL_LIST);
        // No picked-clip list means the editor was opened on an existing project, so nothing is
        // added.
        if (clips == null) {
            return;
        }
        com.selvanex.teldedex.editor.presenter.EditorPresenter project = new com.selvanex.teldedex.editor.presenter.EditorPresenter();
        project.init(this, false, null);
        project.start();
        project.handleClips(clips);
        // getExtras() is non-null here because the clip list came from those extras.
        Object todo = getIntent().getExtras().get(SlideshowRouter.KEY_TODO_PARAM);
        if (todo instanceof TODOParamModel) {
            // The template goes onto the project that EffectProjectMgr currently holds, which is
            // the one the clips were just added to.
            project.applyTemplate(this, EffectProjectMgr.getInstance().getCurrentProjectDataItem().strPrjURL, ((TODOParamModel) todo).getId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Clips are added only on a fresh start; after a recreation they are already in the
        // project. The call comes before super.onCreate so the session opens a project that
        // already holds them.
        if (savedInstanceState == null) {
            addPickedClips();
        }
        super.onCreate(savedInstanceState);
        TemplateCache.getInstance().register(this);
        // Template thumbnails (ThumbnailRequest) load through the thumbnail loader, as in the full editor.
        Glide.get(this).getRegistry().append(ThumbnailModel.class, Bitmap.class, new ThumbnailModelLoaderFactory());
        setContentView(LayoutIds2.activityFastEditor);

        // rootLayout has to be set before showPreviewOps, which returns early while it is null.
        rootLayout = (RelativeLayout) findViewById(ViewIds.fastEditorRoot);
        showPreviewOps();
    }

    /** The preview's tool bar at the bottom; its tools open their panels through onModeSelected. */
    private void showPreviewOps() {
        // Returns early until both the layout and a current project exist; switchToPreview calls
        // it again later.
        if (rootLayout == null || editorSession.getCurrentProject() == null) {
            return;
        }
        if (previewOpsView == null) {
            previewOpsView = new FastPreviewOpsView(this);
            previewOpsView.setOpsCallback(this);
            previewOpsView.attach(presenter(), getEditorModel(), getVideoOperator());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, previewOpsView.getViewHeight());
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rootLayout.addView(previewOpsView, params);
        }
        previewOpsView.setVisibility(android.view.View.VISIBLE);
    }

    /** A tool of the preview bar: the clip tools open their operation panel on the current clip. */
    @Override
    public void onModeSelected(int mode) {
        BaseOperationView<?> panel = null;
        // Tool pages return early and leave any open operation view as it is. Only 1003 and 1011
        // replace it, and any other mode, including the tool bar's extra item (-1), does nothing.
        if (mode == 1001) {
            showThemePanel();
            return;
        }
        if (mode == 2005) {
            showMusicPanel();
            return;
        }
        if (mode == 1003) {
            panel = new PicTrimOperationView(this);
        } else if (mode == 1011) {
            panel = new TransitionOpsView(this);
        }
        if (panel != null) {
            // Both tool pages are hidden so they do not cover the operation view.
            showPanel(null);
            switchToOperationView(panel, false);
        }
    }

    @Override
    public void onOperationAction(int mode) {
        // The base class handles the action first; the fast editor then maps 0 to back, 1 to
        // discard and 2 to save, and ignores any other value.
        super.onOperationAction(mode);
        switch (mode) {
            case 0:
                handleBack();
                break;
            case 1:
                discardAndExit();
                break;
            case 2:
                saveAndExit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onOperationState(int index) {
        super.onOperationState(index);
    }

}
