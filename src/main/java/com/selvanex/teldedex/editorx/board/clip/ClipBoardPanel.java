/*
 * Drives the clip editing board: a recycler list of function items whose contents follow the
 * selected clip's kind, plus a theme panel shown in place of the list. The project listener feeds
 * each finished engine task into handleTaskResult. For successful tasks that method rebuilds the
 * list after clip-count changes, toggles single item states, refreshes the volume text, keeps the
 * recorded watermark path in step and finally informs the VIP controller. Outside callers change
 * the same list through refreshFuncItems and the per-item update methods, which find items by
 * numeric type code. setUp must run before any list method, since it finds the views and creates
 * the model and adapter.
 */
package com.selvanex.teldedex.editorx.board.clip;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editorx.board.BoardView;
import com.selvanex.teldedex.editorx.board.audio.base.AudioBoardUtils;
import com.selvanex.teldedex.editorx.board.audio.volume.PopVolumeDialog;
import com.selvanex.teldedex.editorx.board.clip.main.FuncItem;
import com.selvanex.teldedex.editorx.board.clip.main.FuncListAdapter;
import com.selvanex.teldedex.editorx.board.clip.main.FuncListModel;
import com.selvanex.teldedex.editorx.board.clip.main.FuncListView;
import com.selvanex.teldedex.editorx.board.clip.watermark.WatermarkHelper;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.guide.GuideManager;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar;
import com.selvanex.teldedex.sdk.edit.action.ClipAudioOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipBackgroundCheck;
import com.selvanex.teldedex.sdk.edit.action.ClipInsertOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipMuteAction;
import com.selvanex.teldedex.sdk.edit.action.ClipRestoreOperate;
import com.selvanex.teldedex.sdk.edit.action.SplitClipOp;
import com.selvanex.teldedex.sdk.edit.action.TrimClipsAction;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectPathUpdateOperate;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.geometry.MediaTypeUtils;
import com.selvanex.mobile.engine.index.TemplateIndex;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BackupOperation;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.List;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ClipBoardPanel extends BoardView {
    private View editThemeView;
    private FuncListView funcListView;
    /**
     * Anonymous listener that only forwards each finished task to handleTaskResult; setProject and
     * setUp add it to the current project.
     */
    private ProjectEventListener projectObserver = new ProjectEventListener() {
        @Override
        public void onTaskFinished(BaseTask baseTask) {
            ClipBoardPanel.this.handleTaskResult(baseTask);
        }
    };
    private TextView themeTitleView;
    /**
     * Gates the mute toast in handleTaskResult; onPause clears it.
     */
    private boolean isShowing;
    /**
     * Ensures addScrollListener is attempted at most once for this panel.
     */
    private boolean firstShow = true;
    private TimelineApi timelineApi;
    private VipController vipController;
    private GuideManager guideManager;
    private BoardModeHolder boardModeHolder;
    private FuncListAdapter funcListAdapter;
    private FuncListModel funcListModel;
    private View themeEditLayout;
    /**
     * Created on the first showAudioEditor call and reused afterwards, so its seek listener stays
     * the callback passed on that first call.
     */
    private PopVolumeDialog volumeDialog;
    private EngineProject project;

    @Override
    public int getLayoutId() {
        return LayoutIds2.editorx_clip_board_layout;
    }

    public ClipBoardPanel(Context context, TimelineApi timelineApi, BoardModeHolder boardModeHolder, VipController vipController, GuideManager guideManager) {
        super(context);
        this.boardModeHolder = boardModeHolder;
        this.guideManager = guideManager;
        this.timelineApi = timelineApi;
        this.vipController = vipController;
    }

    @Override
    public void setUp() {
        // These lookups read the inflated board view and must come before initFuncList, which
        // binds the adapter to funcListView.
        this.funcListView = (FuncListView) this.view.findViewById(ViewIds.recyclerViewId);
        this.themeEditLayout = this.view.findViewById(ViewIds.layoutThemeEdit);
        this.editThemeView = this.view.findViewById(ViewIds.tvEditTheme);
        this.themeTitleView = (TextView) this.view.findViewById(ViewIds.tvThemeTitle);
        initFuncList();
        // Registers only if setProject already supplied a project; otherwise setProject does the
        // registering later.
        registerProjectListener();
    }

    private void registerProjectListener() {
        EngineProject engineProject = this.project;
        if (engineProject != null) {
            engineProject.addEventListener(this.projectObserver);
        }
    }

    private void initFuncList() {
        this.funcListModel = new FuncListModel();
        // The list starts in mode 0, the video set, until refreshFuncItems or updateFuncList picks
        // another mode.
        this.funcListAdapter = new FuncListAdapter(this.funcListModel.getList(0));
        this.funcListAdapter.bindToRecyclerView(this.funcListView);
    }

    // Scrolls the list forward a little and back again to hint that it can be scrolled.
    private void nudgeScroll() {
        // The same pixel count is used for the forward scroll now and, through scrollListBy, for
        // the negated scroll 500 ms later, so the two moves cancel unless one is clamped at a list
        // edge.
        int scrollPx = DimenUtils.dpToPx(20);
        this.funcListView.smoothScrollBy(scrollPx, 0);
        this.funcListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ClipBoardPanel.this.scrollListBy(scrollPx);
            }
        }, 500L);
    }

    private void unregisterProjectListener() {
        EngineProject engineProject = this.project;
        if (engineProject != null) {
            engineProject.removeEventListener(this.projectObserver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        unregisterProjectListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isShowing = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.firstShow) {
            this.firstShow = false;
            addScrollListener();
        }
        this.isShowing = true;
    }

    public void initialize() {
        // Delays the hint by 500 ms, so the forward scroll starts after half a second and the
        // return scroll after about one second.
        this.funcListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ClipBoardPanel.this.nudgeScroll();
            }
        }, 500L);
    }

    private void addScrollListener() {
        GuideManager guideManager = this.guideManager;
        // Attached only when a guide manager exists and reports the scroll guide as pending at
        // this moment; the check is not repeated later.
        if (guideManager != null && guideManager.isFuncListScrollPending()) {
            this.funcListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                    super.onScrollStateChanged(recyclerView, i);
                    ClipBoardPanel.this.guideManager.showFuncListScroll();
                }
            });
        }
    }

    public void setProject(EngineProject engineProject) {
        // May be called before or after setUp; registering here covers the case where setUp
        // already ran without a project.
        this.project = engineProject;
        registerProjectListener();
    }

    private void scrollListBy(int distance) {
        // Negates the distance so a positive argument reverses nudgeScroll's forward move.
        this.funcListView.smoothScrollBy(-distance, 0);
    }

    private void handleTaskResult(BaseTask baseTask) {
        // Failed tasks are ignored entirely, including the watermark sync and the VIP
        // notification.
        if (baseTask.success()) {
            // Only the first matching branch of this chain runs; restore, insert and trim tasks
            // rebuild the list from the current clip count.
            if ((baseTask instanceof ClipRestoreOperate) || (baseTask instanceof ClipInsertOperation) || (baseTask instanceof TrimClipsAction)) {
                updateFuncList(baseTask);
            } else if (baseTask instanceof SplitClipOp) {
                updateFuncList(baseTask);
                GuideManager guideManager = this.guideManager;
                if (guideManager != null) {
                    guideManager.maybeShowSplitDialog();
                }
            } else if ((baseTask instanceof ClipBackgroundCheck) && !baseTask.isRestored()) {
                updateItemState(((ClipBackgroundCheck) baseTask).isChanged());
            } else if (baseTask instanceof ClipMuteAction) {
                boolean isMuteChanged = ((ClipMuteAction) baseTask).isMuteChanged();
                // The toast is skipped for restored tasks or while isShowing is false, but the
                // item state and volume text below are updated either way.
                if (!baseTask.isRestored() && this.isShowing) {
                    ToastUtils.show(VideoMasterBaseApplication.getBaseApplication(), isMuteChanged ? AppStringIds.strVeBasicClipVideoStateMuteTip : AppStringIds.strVeBasicClipVideoStateAudioOpenTip, Toast.LENGTH_SHORT);
                }
                // Item 1007's visible flag mirrors the mute result, then the text item shows 0 or
                // the clip volume.
                setProcessingState(((ClipMuteAction) baseTask).isMuteChanged());
                updateSelectedClipInfo();
            } else if (baseTask instanceof ClipAudioOperation) {
                updateSelectedClipInfo();
            }
            // Keeps the recorded watermark in sync with the project's watermark effect (group 50).
            try {
                // This block runs for every successful task, independent of the branch chain
                // above; any exception in it is discarded so the VIP notification below still
                // runs.
                if ((baseTask instanceof EffectAddAction) && ((EffectAddAction) baseTask).getGroupId() == 50) {
                    WatermarkHelper.setRecordedPath(((EffectAddAction) baseTask).getEffectDataModel().getEffectPath());
                }
                if ((baseTask instanceof EffectDeleteAction) && ((EffectDeleteAction) baseTask).getGroupId() == 50) {
                    // Deleting the watermark effect resets the recorded path to an empty string.
                    WatermarkHelper.setRecordedPath("");
                }
                if ((baseTask instanceof EffectPathUpdateOperate) && ((EffectPathUpdateOperate) baseTask).getGroupId() == 50) {
                    WatermarkHelper.setRecordedPath(((EffectPathUpdateOperate) baseTask).getEffectDataModel().getEffectPath());
                }
                // A backup task whose id starts with WaterMark resyncs from the first effect in
                // group 50 rather than from the task itself.
                if ((baseTask instanceof BackupOperation) && ((BackupOperation) baseTask).getTaskId().startsWith("WaterMark")) {
                    List<EffectDataModel> effectList = this.project.getEffectApi().getEffectList(50);
                    if (effectList.size() > 0) {
                        // Only a path that WatermarkHelper reports as the system watermark updates
                        // the default target with the effect's position info; the recorded path is
                        // set in either case.
                        if (WatermarkHelper.isSystemWatermark(effectList.get(0).getEffectPath())) {
                            this.boardModeHolder.setDefaultWaterTarget(effectList.get(0).getScaleRotateViewState().mEffectPosInfo);
                            this.boardModeHolder.refresh();
                        }
                        WatermarkHelper.setRecordedPath(effectList.get(0).getEffectPath());
                    } else {
                        // With no watermark effect left, the default target and the recorded path
                        // are both cleared.
                        this.boardModeHolder.setDefaultWaterTarget(null);
                        this.boardModeHolder.refresh();
                        WatermarkHelper.setRecordedPath("");
                    }
                }
            } catch (Exception unused) {
            }
            // Every successful task reaches the VIP controller, after the watermark handling.
            this.vipController.onEngineResult(this.project, baseTask);
        }
    }

    /**
     * Rebuilds the list after clip-count changes: isMultiClip and isClipDeletable decide whether
     * item 1018 is restored or removed, and the located clip's type picks the mode.
     */
    private void updateFuncList(BaseTask baseTask) {
        EngineProject engineProject = this.project;
        if (engineProject != null) {
            ClipLocator.ClipLocation location = ClipLocator.locate(engineProject);
            // No located clip means no change at all, not even to item 1018.
            if (location == null) {
                return;
            }
            // List mode: 0 video, 1 image, 3 gif; -1 leaves the list unchanged.
            int listMode = 0;
            // Example: three clips, or two clips whose second is not the end film, count as
            // multi-clip; a GIF video then picks mode 3, another video keeps 0, an image picks 1,
            // and item 1018 is restored.
            if (isMultiClip(baseTask)) {
                if (location.clip.isVideo()) {
                    if (MediaTypeUtils.IsGifFileType(location.clip.getClipFilePath())) {
                        listMode = 3;
                    }
                } else {
                    listMode = !location.clip.isEndClipFilm() ? 1 : -1;
                }
                // For an end-film clip listMode is -1, so the model item still changes but the adapter
                // gets no new data.
                this.funcListModel.restoreItem(1018);
            } else if (isClipDeletable(baseTask)) {
                // Single-clip case, which includes one clip plus the end film: the same mode
                // choice applies, but item 1018 is removed instead.
                if (location.clip.isVideo()) {
                    if (MediaTypeUtils.IsGifFileType(location.clip.getClipFilePath())) {
                        listMode = 3;
                    }
                } else {
                    listMode = !location.clip.isEndClipFilm() ? 1 : -1;
                }
                this.funcListModel.removeItem(1018);
            } else {
                // Any other clip count, such as an empty clip list, leaves both the model and the
                // adapter as they are.
                listMode = -1;
            }
            // setNewData is followed by notifyDataSetChanged so every row is redrawn.
            if (listMode != -1) {
                this.funcListAdapter.setNewData(this.funcListModel.getList(listMode));
                this.funcListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets the visible flag of each type-1007 item to the given value; handleTaskResult passes the
     * mute result.
     */
    public void setProcessingState(boolean muted) {
        // Visits every row rather than stopping at the first type-1007 item, and notifies only
        // rows whose flag actually changes.
        for (int i = 0; i < this.funcListAdapter.getData().size(); i++) {
            FuncItem funcItem = this.funcListAdapter.getItem(i);
            if (funcItem != null && funcItem.getType() == 1007 && funcItem.isVisible() != muted) {
                funcItem.setVisible(muted);
                this.funcListAdapter.notifyItemChanged(i);
            }
        }
    }

    public void setLoadingVisible(boolean z) {
        // i starts as VISIBLE and becomes GONE when z is false, then is applied to the theme
        // layout.
        int i = View.VISIBLE;
        // The list and the theme layout are always shown opposite to each other.
        this.funcListView.setVisibility(z ? View.GONE : View.VISIBLE);
        View view = this.themeEditLayout;
        if (!z) {
            i = View.GONE;
        }
        view.setVisibility(i);
        if (z) {
            // When the theme layout is shown, project must already be set, since its theme id is
            // read here.
            XytInfo info = XytFacade.getXytInfo(this.project.getThemeApi().getThemeId());
            if (info == null) {
                // Without theme info the layout stays visible but the title keeps whatever text it
                // had.
                return;
            }
            // The template title is localised for the screen locale and inserted into the
            // clipFromTheme string.
            String title = TemplateIndex.getLocalizedTitle(info.title, ScreenMetrics.getLocale());
            this.themeTitleView.setText(this.themeTitleView.getContext().getString(AppStringIds.clipFromTheme, title));
        }
    }

    private boolean isClipDeletable(BaseTask baseTask) {
        // Example: clips [A] or [A, end film] give true; [A, B] or an empty list give false. For
        // any non-empty list exactly one of this and isMultiClip returns true.
        int size = this.project.getClipApi().getClipList().size();
        if (size == 2 && this.project.getClipApi().getClipList().get(1).isEndClipFilm()) {
            return true;
        }
        return size == 1;
    }

    public void setApplyClickListener(View.OnClickListener onClickListener) {
        this.editThemeView.setOnClickListener(onClickListener);
    }

    public void addItemClickListener(OnItemClickListener onItemClickListener) {
        this.funcListView.addOnItemTouchListener(onItemClickListener);
    }

    public void showAudioEditor(PopSeekBar.PopCallback popCallback, int volume) {
        // Does nothing when the view, its context or the callback is missing.
        if (getView() != null && getView().getContext() != null && popCallback != null) {
            if (this.volumeDialog == null) {
                // The view's context must be a FragmentActivity, or this cast throws
                // ClassCastException.
                this.volumeDialog = new PopVolumeDialog((FragmentActivity) getView().getContext(), 2);
                this.volumeDialog.setSeekListener(popCallback);
            }
            // The progress is set on every call, also when the dialog is reused.
            this.volumeDialog.setProgressValue(volume);
            this.volumeDialog.show();
        }
    }

    public void updateTextItem(String text) {
        // Unlike updateItemState, this updates every type-1021 row and notifies each one, even if
        // the text is unchanged.
        for (int i = 0; i < this.funcListAdapter.getData().size(); i++) {
            FuncItem funcItem = this.funcListAdapter.getItem(i);
            if (funcItem != null && funcItem.getType() == 1021) {
                funcItem.setTopText(text);
                this.funcListAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Sets the visible flag of the first type-1017 item; handleTaskResult passes the
     * background-check result.
     */
    public void updateItemState(boolean visible) {
        for (int i = 0; i < this.funcListAdapter.getData().size(); i++) {
            FuncItem funcItem = this.funcListAdapter.getItem(i);
            // Stops at the first type-1017 row whether or not it changed, so any later 1017 rows
            // are left as they are.
            if (funcItem != null && funcItem.getType() == 1017) {
                if (funcItem.isVisible() != visible) {
                    funcItem.setVisible(visible);
                    this.funcListAdapter.notifyItemChanged(i);
                    return;
                }
                return;
            }
        }
    }

    /**
     * splitDisabled, deleteDisabled and transitionDisabled set the disabled state of types 1004,
     * 1008 and 1011 respectively. A row is notified only when its state differs.
     */
    public void updateToggleItems(boolean splitDisabled, boolean deleteDisabled, boolean transitionDisabled) {
        for (int i = 0; i < this.funcListAdapter.getData().size(); i++) {
            FuncItem funcItem = this.funcListAdapter.getItem(i);
            // Each branch either changes the disabled flag and falls through to the notify below,
            // or continues to the next row when the flag already matches.
            if (funcItem == null || funcItem.getType() != 1004) {
                if (funcItem == null || funcItem.getType() != 1008) {
                    if (funcItem == null || funcItem.getType() != 1011 || funcItem.isDisabled() == transitionDisabled) {
                        continue;
                    }
                    funcItem.setDisabled(transitionDisabled);
                } else if (funcItem.isDisabled() != deleteDisabled) {
                    funcItem.setDisabled(deleteDisabled);
                } else {
                    continue;
                }
            } else if (funcItem.isDisabled() != splitDisabled) {
                funcItem.setDisabled(splitDisabled);
            } else {
                continue;
            }
            this.funcListAdapter.notifyItemChanged(i);
        }
    }

    public void refreshFuncItems(boolean force, boolean isVideo, boolean isGif, boolean isEndFilm, boolean active) {
        // Mode: isVideo with isGif gives 3, isVideo alone gives 0, otherwise isEndFilm gives 2, else
        // 1. The list is rebuilt when the mode or the active flag changed, or when force is set.
        int listMode;
        if (isVideo) {
            if (isGif) {
                listMode = 3;
            } else {
                listMode = 0;
            }
        } else if (isEndFilm) {
            listMode = 2;
        } else {
            listMode = 1;
        }
        // Both setMode and setActive run before the check below, so neither call is skipped by
        // short-circuiting.
        boolean modeChanged = this.funcListModel.setMode(listMode);
        AppLog.log("lkm isNeedChangeList = " + modeChanged + ", isVideo = " + isVideo);
        boolean activeChanged = this.funcListModel.setActive(active);
        if (modeChanged || activeChanged || force) {
            List list = this.funcListModel.getList(listMode);
            // For an active video clip, GIF or not, items 1010 and 1003 are removed; in every
            // other case they are restored. The list was fetched above, before these changes.
            if (active && isVideo) {
                this.funcListModel.removeItem(1010);
                this.funcListModel.removeItem(1003);
            } else {
                this.funcListModel.restoreItem(1003);
                this.funcListModel.restoreItem(1010);
            }
            this.funcListAdapter.setNewData(list);
            this.funcListAdapter.notifyDataSetChanged();
        }
    }

    private boolean isMultiClip(BaseTask baseTask) {
        int size = this.project.getClipApi().getClipList().size();
        // Example: [A, B, C] or [A, B] give true; [A, end film], [A] and an empty list give false.
        if (size > 1) {
            return size != 2 || !this.project.getClipApi().getClipList().get(1).isEndClipFilm();
        }
        return false;
    }

    private void updateSelectedClipInfo() {
        EngineProject engineProject = this.project;
        if (engineProject != null) {
            TimelineApi timelineApi = this.timelineApi;
            if (timelineApi != null) {
                // The clip comes from the timeline's selected index; a null clip or an end-film
                // clip leaves the text item unchanged.
                ClipModelV2 clip = engineProject.getClipApi().getClip(this.timelineApi.getSelectedIndex());
                if (clip != null && !clip.isEndClipFilm()) {
                    // A muted clip shows 0; otherwise the volume is looked up by the clip's unique
                    // id and turned into a string by concatenation.
                    updateTextItem(AudioBoardUtils.isClipMuted(this.project, this.timelineApi.getSelectedItem()) ? "0"
                            : "" + AudioBoardUtils.getClipVolumeById(this.project, clip.getUniqueId()));
                }
            }
        }
    }
}
