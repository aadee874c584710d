/*
 * Connects the editor's board area to the project engine. It builds the scrolling timeline and the
 * tab bar in the host layout, creates the TabStateHelper that runs the boards, and gives the
 * boards a TimelineApi adapter that forwards to the timeline view. onEnter must run first; the
 * project arrives later through the engine controller's onProjectReady, which fills the timeline
 * from clips, effects and music and registers the listeners. From then on, finished engine tasks
 * flow through handleEngineOperate into timeline updates, player seeks move the timeline progress,
 * and timeline scrolls seek the player. The thumbnail decoders that feed the timeline are released
 * in onExit.
 */
package com.selvanex.teldedex.editorx.controller;

import teldedex.engine.base.QUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.selvanex.teldedex.app.config.AppConfig;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.analytics.ClickLogger;
import com.selvanex.teldedex.editorx.controller.timeline.TimelineDecoder;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.analytics.BoardAnalytics;
import com.selvanex.teldedex.editorx.board.audio.base.ClipAudioSync;
import com.selvanex.teldedex.editorx.board.clip.ClipAnalytics;
import com.selvanex.teldedex.editorx.board.clip.ClipLocator;
import com.selvanex.teldedex.editorx.board.clip.ClipModelUtils;
import com.selvanex.teldedex.editorx.board.clip.ClipTimelineSync;
import com.selvanex.teldedex.editorx.board.clip.ratio.ClipRatioBoard;
import com.selvanex.teldedex.editorx.board.clip.theme.TransitionTab;
import com.selvanex.teldedex.editorx.board.clip.trim2.ClipTrimEditBoard;
import com.selvanex.teldedex.editorx.board.clip.watermark.WatermarkHelper;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.effect.fake.FakeEngineLayer;
import com.selvanex.teldedex.editorx.board.effect.thumbnail.EffectThumbnailModel;
import com.selvanex.teldedex.editorx.board.effect.timeline.EffectTimelineUpdater;
import com.selvanex.teldedex.editorx.board.guide.GuideManager;
import com.selvanex.teldedex.editorx.board.kit.speed.BoardKit;
import com.selvanex.teldedex.editorx.board.kit.speed.SpeedInfoProvider;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.tab.TabStateHelper;
import com.selvanex.teldedex.editorx.board.subtitle.ThemeBoardTab;
import com.selvanex.teldedex.editorx.board.timeline.ClipApiHolder;
import com.selvanex.teldedex.editorx.board.timeline.ClipListApi;
import com.selvanex.teldedex.editorx.board.timeline.MusicTimelineApi;
import com.selvanex.teldedex.editorx.board.timeline.PopApiHolder;
import com.selvanex.teldedex.editorx.board.timeline.PopTimelineApi;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.board.timeline.TimelineListener;
import com.selvanex.teldedex.editorx.board.timeline.TimelineListener2;
import com.selvanex.teldedex.editorx.board.timeline.TimelineTracker;
import com.selvanex.teldedex.editorx.controller.api.BoardControllerApi;
import com.selvanex.teldedex.editorx.controller.intent.PlayerController2;
import com.selvanex.teldedex.editorx.controller.base.BaseEditorController;
import com.selvanex.teldedex.editorx.controller.base.PlayerControllerListener;
import com.selvanex.teldedex.editorx.controller.progress.BottomController;
import com.selvanex.teldedex.editorx.controller.clip.ClipController;
import com.selvanex.teldedex.editorx.controller.guide.GuideHelperImpl;
import com.selvanex.teldedex.editorx.controller.panel.LayoutHost;
import com.selvanex.teldedex.editorx.controller.kit.KitHelper;
import com.selvanex.teldedex.editorx.controller.kit.KitProjectLauncher;
import com.selvanex.teldedex.editorx.controller.listener.EngineControllerListener;
import com.selvanex.teldedex.editorx.controller.timeline.EffectClipFactory;
import com.selvanex.teldedex.editorx.controller.timeline.ThumbnailDecoder;
import com.selvanex.teldedex.sdk.slide.thumbnail.ThumbnailHelper;
import com.selvanex.teldedex.editorx.controller.timeline.TimelineSeekUtils;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.controller.vip.VipControllerImpl;
import com.selvanex.teldedex.editorx.cache.ControllerCache;
import com.selvanex.teldedex.editorx.cache.ModuleType;
import com.selvanex.teldedex.editorx.loader.EffectThumbnailLoaderFactory;
import com.selvanex.teldedex.editorx.loader.ThumbnailModelLoaderFactory;
import com.selvanex.teldedex.editorx.player.EditorPlayerView;
import com.selvanex.teldedex.editorx.widget.LoadingOverlay;
import com.selvanex.teldedex.editorx.widget.seekbar.BoardTabBar;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.log.AppLogger;
import com.selvanex.teldedex.helper.LocaleUtils;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.app.IAppService;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.sdk.edit.action.AddEndClipOperate;
import com.selvanex.teldedex.sdk.edit.action.ClipInsertOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipMoveAction;
import com.selvanex.teldedex.sdk.edit.action.ClipRestoreOperate;
import com.selvanex.teldedex.sdk.edit.action.EffectRefreshOperation;
import com.selvanex.teldedex.sdk.effect.AnimToggleOp;
import com.selvanex.teldedex.sdk.effect.AudioFadeCommand;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectAlphaAction;
import com.selvanex.teldedex.sdk.effect.EffectPathUpdateOperate;
import com.selvanex.teldedex.sdk.effect.EffectPosCommand;
import com.selvanex.teldedex.sdk.effect.TextAnimationOperation;
import com.selvanex.teldedex.sdk.effect.TextBubbleEditAction;
import com.selvanex.teldedex.sdk.store.SubtitleStyleStore;
import com.selvanex.teldedex.sdk.effect.util.ThumbnailUtils2;
import com.selvanex.teldedex.supertimeline.PlayState;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.ClipItemInfo2;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem2;
import com.selvanex.teldedex.supertimeline.listener.ClipEventListener;
import com.selvanex.teldedex.supertimeline.listener.ClipListener;
import com.selvanex.teldedex.supertimeline.listener.MusicListener;
import com.selvanex.teldedex.supertimeline.listener.PopListener;
import com.selvanex.teldedex.supertimeline.listener.ProgressListener;
import com.selvanex.teldedex.supertimeline.listener.SelectListener;
import com.selvanex.teldedex.supertimeline.callback.ViewConfigurator;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailApi;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailListener;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailManager;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailSource;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailTask;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailModel;
import com.selvanex.teldedex.supertimeline.thumbnail.model.BitMapPoolMode;
import com.selvanex.teldedex.supertimeline.thumbnail.model.TimeLineBeanData;
import com.selvanex.teldedex.supertimeline.view.SuperTimeLineGroup;
import com.selvanex.teldedex.supertimeline.view.TimelineHeaderBar;
import com.selvanex.teldedex.supertimeline.view.SuperTimelineView;
import com.selvanex.teldedex.supertimeline.view.TimelineView;
import com.selvanex.teldedex.templatex.config.TemplateConfig;
import com.selvanex.mobile.component.utils.AppContext;
import com.selvanex.mobile.component.utils.DensityUtils;
import com.selvanex.mobile.engine.clip.util.ClipEngineUtils;
import com.selvanex.mobile.engine.clip.util.WaterMarkPositionUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.selvanex.mobile.engine.model.clip.ClipPosition;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.clip.ClipQuery;
import com.selvanex.mobile.engine.project.db.ProjectDatabase;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.mobile.engine.project.effect.EffectQuery;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.project.playback.ProjectListener;
import com.selvanex.mobile.engine.project.util.ProjectRecords;
import com.selvanex.mobile.engine.project.timeline.ProjectTimeline;
import com.selvanex.mobile.engine.geometry.MediaTypeUtils;
import com.selvanex.mobile.engine.geometry.WaveformExtractor;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.task.ClipAddTask;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import com.selvanex.teldedex.common.Analytics;
import java.util.Iterator;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.DimenIds;
import unnamed.EditorDrawableIds;
import unnamed.FontIds;
import com.google.gson.GsonBuilder;
import com.bumptech.glide.Glide;
import unnamed.PurchaseCheck;
import androidx.core.content.res.ResourcesCompat;
import unnamed.ViewIds;

public class BoardController extends BaseEditorController<LayoutHost, BoardControllerApi> implements BoardControllerApi {

    /**
     * Pixel height of the small thumbnail decoder, from a 50 dp value scaled for screen density.
     * getToolbarHeight returns it, so every scaled default or resource thumbnail in
     * thumbnailProvider is a square of this size.
     */
    private static final int toolbarHeightSmall = DensityUtils.dpToPx(50.0F);
    /**
     * Pixel height from a 54 dp value. It is used only to build rightThumbCache in
     * bindTimelineData.
     */
    private static final int toolbarHeightLarge = DensityUtils.dpToPx(54.0F);
    /**
     * Bound to the activity, tab helper and project in onProjectReady. Boards reach it through
     * TabHost.getExportController.
     */
    private KitHelper sceneHelper = new KitHelper();
    private GuideHelperImpl backPressHelper = new GuideHelperImpl();
    /**
     * Guide prompts. Timeline drags reset it, a long swipe or a subtitle move shows a prompt, and
     * a closed tab refreshes it after a delay. attach in onEnter gives it the screen bounds it
     * needs.
     */
    private GuideManager playbackHelper = new GuideManager();
    private PlayerControllerListener playerControllerListener;
    private EditorIntentInfo2 intentInfo;
    private RelativeLayout toolContainer;
    private RelativeLayout timelineContainer;
    private ClipController coverController;
    /**
     * Null until the engine controller calls onProjectReady. Most timeline, thumbnail and click
     * callbacks below use it without a null check, so they must not fire before that point.
     */
    private EngineProject project;
    /**
     * Kept in a field so that onExit can remove the same listener instance that onProjectReady
     * added.
     */
    private ProjectEventListener projectMonitor;
    /**
     * Looked up from the activity's view tree in initSeekBar. Its target is reset on timeline
     * selection changes and tab closes, and it gets the recomputed watermark target when the
     * surface size changes.
     */
    private FakeEngineLayer fakeEngineLayer;
    /**
     * Last surface size the size listener acted on. It is created lazily from the first
     * surface-rect event, so that first event never counts as a change.
     */
    private VeMSize projectSize;
    private VipControllerImpl vipHelper;
    private HoverCallback titleController;
    /**
     * Created in initSeekBar. applyProject, getTabStateHelper and the lifecycle callbacks
     * dereference it, so they need onEnter to have run with a live activity.
     */
    private TabStateHelper tabStateHelper;
    /**
     * Built once in the constructor. Its methods read superTimeLine at call time, so the adapter
     * can exist before the view does, but calling it before initTimelineViews dereferences a null
     * view.
     */
    private final TimelineApi iTimelineApi;
    private LoadingOverlay mediaWidget;
    /**
     * Tab bar placed over the timeline. Selecting a tab opens the matching board through
     * tabStateHelper.
     */
    private BoardTabBar seekBar;
    private PanelToggle subController;
    private BoardKit kitHelper;
    private BottomController bottomBarController;
    private SuperTimeLineGroup timeLineGroup;
    private SuperTimelineView superTimeLine;
    /**
     * Time of the last accepted add-clip tap on the timeline header, or 0 before the first one. It
     * debounces taps to one per second.
     */
    private long lastClickTime;

    /**
     * Decoder at the small height. It serves all video-frame and storyboard thumbnails, and the
     * queued ClipRunnable and ClipRemoveAllTask evict entries from it.
     */
    private ThumbnailDecoder leftThumbCache;
    /**
     * Decoder at the large height. This class only creates and releases it.
     */
    private ThumbnailDecoder rightThumbCache;
    /**
     * Created lazily by getMusicTimelineApi and then reused, so every board gets the same
     * instance.
     */
    private MusicTimelineApi musicTimelineApi;
    /** The shortest length a music item is resized to (setMinLength). */
    private long minMusicLength;
    /**
     * Set by a board through MusicTimelineApi.setListener. Music-mode taps, outside clicks and all
     * music-track events are routed to it.
     */
    private TimelineListener clipTimelineApi;
    private ClipApiHolder clipApiHolder;
    /**
     * Set through ClipApiHolder.setPopTimelineApi. It receives clip-mode clip taps, outside
     * clicks, transition taps, the add-clip button and gallery opening.
     */
    private PopTimelineApi popTimelineApi;
    private PopApiHolder popApiHolder;
    /**
     * Set through PopApiHolder.setPopClickListener. It receives pop events and sticker-mode
     * outside clicks, and shares cancel-select with popTimelineApi.
     */
    private TimelineListener2 popClickListener;
    private ClipListApi clipListApi;
    private ThumbnailSource thumbnailCoverCallback;
    private ThumbnailListener thumbnailProvider;

    /**
     * Mirrors player seeks into the timeline position. The start of a seek always sets the
     * progress, but progress, end and cancel skip seeks whose source is TIME_LINE, because those
     * came from the timeline's own scroll in onProgressChanged and the timeline already shows that
     * position.
     */
    private PlaybackListener playbackListener = new PlaybackListener() {
        @Override
        public void onSeekStart(int time, PlayerCallback.SeekSource seekType) {
            if (superTimeLine != null) {
                superTimeLine.getProgressApi().setProgress(time);
            }
        }

        @Override
        public void onReset() {
            // Stops any running timeline scroll, so the timeline does not keep moving after the
            // player resets.
            super.onReset();
            if (superTimeLine != null) {
                superTimeLine.getProgressApi().abortScroll();
            }
        }

        @Override
        public void onSeekProgress(int time, PlayerCallback.SeekSource seekType) {
            if (seekType != PlayerCallback.SeekSource.TIME_LINE && superTimeLine != null) {
                superTimeLine.getProgressApi().setProgress(time);
            }
        }

        @Override
        public void onSeekEnd(int time, PlayerCallback.SeekSource seekType) {
            if (seekType != PlayerCallback.SeekSource.TIME_LINE && superTimeLine != null) {
                superTimeLine.getProgressApi().setProgress(time);
            }
        }

        @Override
        public void onSeekCancel(int time, PlayerCallback.SeekSource seekType) {
            if (seekType != PlayerCallback.SeekSource.TIME_LINE && superTimeLine != null) {
                superTimeLine.getProgressApi().setProgress(time);
            }
        }
    };

    /**
     * True when either dimension differs. For example, 720x1280 against 1080x1920 gives true, and
     * 1080x1920 against itself gives false. Both arguments must be non-null.
     */
    private boolean isSizeChanged(VeMSize veMSize, VeMSize veMSize2) {
        return veMSize.width != veMSize2.width || veMSize.height != veMSize2.height;
    }

    /**
     * Listener for every task the project executes, installed through projectMonitor. Failed
     * tasks, or tasks arriving with no project, are ignored. Clip tasks are first offered to
     * ClipTimelineSync.handleClipOperate. The task's change list then refreshes the effect and
     * clip tracks. Next come cross info, saving the subtitle style, and attaching a newly added
     * pop.
     */
    void handleEngineOperate(BaseTask baseOperate) {
        if (baseOperate.success() && project != null) {
            boolean isClipOperate = baseOperate instanceof ClipAddTask;
            boolean clipTimelineUpdated = false;
            boolean isUseCrossManager = false;
            if (isClipOperate) {
                ClipAddTask BaseClipOperate = (ClipAddTask) baseOperate;
                AppLog.log("BaseClipOperate operate = " + BaseClipOperate.getOpType());
                // A true result means the clip sync took over, and the clip-change events in the
                // change list are then skipped.
                isUseCrossManager = ClipTimelineSync.handleClipOperate(project, BaseClipOperate, superTimeLine);
            }
            List<BaseTask.ChangeEvent> changeEvents = baseOperate.getChangeList();
            if (changeEvents != null) {
                Iterator<BaseTask.ChangeEvent> all = changeEvents.iterator();
                while (all.hasNext()) {
                    BaseTask.ChangeEvent dataChange = all.next();
                    if (dataChange instanceof BaseTask.EffectModifyData) {
                        AppLog.log("refresh effect Timeline: operate = " + String.valueOf(baseOperate.getClass()));
                        // Each effect change is passed on with the project duration so that the
                        // effect tracks can be laid out against the full timeline length.
                        EffectTimelineUpdater.updateTimeline(project.getEffectQuery(), baseOperate, (BaseTask.EffectModifyData) dataChange, superTimeLine, project.getProjectModel().getDuration());
                    } else if (dataChange instanceof BaseTask.ClipChangeEvent && !isUseCrossManager) {
                        AppLog.log("refresh clip Timeline: operate = " + String.valueOf(baseOperate.getClass()));
                        // The flag is overwritten for each clip-change event, so the result of the
                        // last such event decides whether cross info is applied below.
                        clipTimelineUpdated = ClipTimelineSync.updateClipTimeline(project, baseOperate, (BaseTask.ClipChangeEvent) dataChange, superTimeLine);
                    }
                }
            }
            // When no clip-change event updated the clip track, or none was present, only the
            // transition (cross) data from the task's map is applied to the timeline.
            if (isClipOperate && !clipTimelineUpdated) {
                ClipAddTask BaseClipOperate2 = (ClipAddTask) baseOperate;
                AppLog.log("BaseClipOperate operate = " + BaseClipOperate2.getOpType());
                ClipTimelineSync.applyCrossInfos(superTimeLine, project.getClipQuery(), BaseClipOperate2.getCrossInfoMap());
            }
            if (baseOperate instanceof ClipEvent) {
                ClipEvent BaseEffectOperate2 = (ClipEvent) baseOperate;
                EffectDataModel effectDataModel = BaseEffectOperate2.getEffectDataModel();
                // A style snapshot is stored only for effects in group 3, and only while the
                // current tab is not KIT. The effect model was already null-checked at this point.
                if (effectDataModel != null && BaseEffectOperate2.getEffectDataModel().groupId == 3 && tabStateHelper.getCurrentType() != BoardType.KIT) {
                    // Only these eight task types (add, animation toggle, alpha, audio fade,
                    // position, path update, bubble edit, text animation) trigger the snapshot.
                    // Other edits of the same effect do not.
                    if (((baseOperate instanceof EffectAddAction) || (baseOperate instanceof AnimToggleOp) || (baseOperate instanceof EffectAlphaAction) || (baseOperate instanceof AudioFadeCommand) || (baseOperate instanceof EffectPosCommand) || (baseOperate instanceof EffectPathUpdateOperate) || (baseOperate instanceof TextBubbleEditAction) || (baseOperate instanceof TextAnimationOperation))) {
                        GsonBuilder gsonFactory = new GsonBuilder();
                        // Lets Gson write NaN or infinite float fields instead of throwing when
                        // the model holds them.
                        gsonFactory.serializeSpecialFloatingPointValues();
                        Gson builder = gsonFactory.create();
                        // The snapshot is keyed by the last path segment of the project URL, for
                        // example "p1.prj" for a URL ending in "/drafts/p1.prj". With an empty URL
                        // nothing is saved.
                        if (!TextUtils.isEmpty(project.getProjectUrl())) {
                            String lastPathSegment = Uri.parse(project.getProjectUrl()).getLastPathSegment();
                            SubtitleStyleStore.save(builder.toJson(effectDataModel), context, lastPathSegment);
                        }
                    }
                }
                // Once the new effect's pop exists on the timeline, it is attached to the
                // timeline. A missing model or pop ends the method quietly, since this is the last
                // step.
                if (baseOperate instanceof EffectAddAction) {
                    ClipEvent effectAddType = (EffectAddAction) baseOperate;
                    if (effectAddType.getEffectDataModel() == null) {
                        return;
                    }
                    TimelineItem bean = iTimelineApi.getPopApiHolder().findPop(effectAddType.getEffectDataModel().getUniqueId());
                    if (bean == null) {
                        return;
                    }
                    superTimeLine.getOtherApi().attachClip(bean);
                }
            }
        }
    }

    /**
     * Needs initSeekBar to have created tabStateHelper.
     */
    public void applyProject(EngineProject engineProject) {
        tabStateHelper.setProject(engineProject);
    }

    /**
     * When a kit helper is set before the project is ready, onProjectReady keeps it and does not
     * build a SpeedInfoProvider.
     */
    public void setKitHelper(BoardKit BoardKit) {
        this.kitHelper = BoardKit;
    }

    public void setBottomBarController(BottomController bottomBarController) {
        this.bottomBarController = bottomBarController;
    }

    /**
     * Handed to the boards through TabHost.getController.
     */
    public void setSubController(PanelToggle subController) {
        this.subController = subController;
    }

    /**
     * Given to the boards as their bottom bar, and hidden once the project is ready.
     */
    public void setMediaWidget(LoadingOverlay boardMediaWidget) {
        this.mediaWidget = boardMediaWidget;
    }

    /**
     * The context must be an Activity, since its intent is read here and billing later casts it.
     * Only the adapters, the listeners and the intent info are prepared here; views are created in
     * onEnter.
     */
    public BoardController(Context context, ModuleType moduleType, LayoutHost layoutHost) {
        super(context, moduleType, layoutHost);
        // Every method of this adapter forwards to the current superTimeLine. The three
        // sub-holders are created on first request and cached in fields.
        iTimelineApi = new TimelineApi() {

            @Override
            public int getCurrentProgress() {
                return superTimeLine.getCurProgress();
            }

            @Override
            public TimelineItem2 getSelectedItem() {
                return superTimeLine.getSelectApi().getSelectBean();
            }

            @Override
            public void stopProgress() {
                superTimeLine.getProgressApi().abortScroll();
            }

            @Override
            public SuperTimelineView getSuperTimeLine() {
                return superTimeLine;
            }

            @Override
            public ThumbnailApi getThumbnailApi() {
                return superTimeLine.getThumbnailManager();
            }

            @Override
            public ClipApiHolder getClipApiHolder() {
                // Created on first call and cached, so later calls return the same holder.
                if (clipApiHolder == null) {
                    clipApiHolder = new ClipApiHolder() {

                        @Override
                        public ClipBean findClip(String uniqueId) {
                            return superTimeLine.getClipApi().getClipByUniqueId(uniqueId);
                        }

                        @Override
                        public void setClipFlag(boolean enabled) {
                            superTimeLine.getOtherApi().setDragEnabled(enabled);
                        }

                        @Override
                        public List<ClipBean> getClips() {
                            return superTimeLine.getClipApi().getClipList();
                        }

                        @Override
                        public int[] getClipPositions() {
                            return superTimeLine.getClipApi().getClipBounds();
                        }

                        @Override
                        public void deleteClipAt(int i) {
                            superTimeLine.getClipApi().deleteClipAt(i);
                        }

                        // Stores the listener on the controller; the timeline's click and
                        // outside-click routing sends clip-mode events to it.
                        @Override
                        public void setPopTimelineApi(PopTimelineApi popTimelineApi) {
                            BoardController.this.popTimelineApi = popTimelineApi;
                        }

                        @Override
                        public void addClip(ClipBean clipBean) {
                            superTimeLine.getClipApi().addClip(clipBean);
                        }

                        @Override
                        public void setOtherEnabled(boolean enabled) {
                            superTimeLine.getOtherApi().setVisible(enabled);
                        }

                        @Override
                        public int[] getAddClipLocation() {
                            // Screen position of the add-clip button on the floating header, used
                            // by the guide's getAddClipsBounds.
                            return timeLineGroup.getSuperTimeLineFloat().getAddLocationForGuide();
                        }
                    };
                }
                return clipApiHolder;
            }


            @Override
            public MusicTimelineApi getMusicTimelineApi() {
                if (musicTimelineApi == null) {
                    musicTimelineApi = new MusicTimelineApi() {

                        @Override
                        public MusicTimelineItem findMusic(String uniqueId) {
                            return superTimeLine.getMusicApi().getMusic(uniqueId);
                        }

                        @Override
                        public void addMusic(MusicTimelineItem musicBean) {
                            superTimeLine.getMusicApi().insertClip(musicBean);
                        }

                        @Override
                        public void refreshMusic(MusicTimelineItem musicBean) {
                            superTimeLine.getMusicApi().refreshMusic(musicBean);
                        }

                        @Override
                        public void clearMusic() {
                            superTimeLine.getMusicApi().clear();
                        }

                        @Override
                        public List<MusicTimelineItem> getMusicList() {
                            return superTimeLine.getMusicApi().getClips();
                        }

                        @Override
                        public void setMusicVisible(boolean musicVisible) {
                            superTimeLine.getMusicApi().onVisibilityChanged(musicVisible);
                        }

                        // Recording is shown by blocking touch on the whole timeline.
                        @Override
                        public void setRecording(boolean touchBlocked) {
                            superTimeLine.setTouchBlock(touchBlocked);
                        }

                        @Override
                        public void removeMusic(MusicTimelineItem musicBean) {
                            superTimeLine.getMusicApi().removeMusic(musicBean);
                        }

                        @Override
                        public void applyMusicLayout(int layout) {
                            superTimeLine.applyLayout(layout);
                        }

                        @Override
                        public int[] getMusicPositions() {
                            return superTimeLine.getMusicApi().getBounds();
                        }

                        @Override
                        public boolean isOtherEnabled() {
                            return superTimeLine.getOtherApi().isVisible();
                        }

                        // Stores the music-mode listener on the controller. Despite the
                        // parameter's type name, it is what onOutsideClick and the music listener
                        // call.
                        @Override
                        public void setListener(TimelineListener clipTimelineApi) {
                            BoardController.this.clipTimelineApi = clipTimelineApi;
                        }

                        @Override
                        public void setClipPosition(ClipBean clipBean, int index) {
                            superTimeLine.getClipApi().moveClip(clipBean, index);
                        }

                        @Override
                        public void setClipHighlighted(ClipBean clipBean, boolean selected) {
                            superTimeLine.getClipApi().setClipSelected(clipBean, selected);
                        }

                        // Inserts the item first, then starts waveform extraction over its start
                        // position and length, with a callback bound to this item. Extraction is
                        // skipped when no IAppService is found or it forbids waveforms. Both
                        // ranges are narrowed to int.
                        @Override
                        public void addMusicWithWave(MusicTimelineItem musicBean) {
                            superTimeLine.getMusicApi().insertClip(musicBean);
                            IAppService appService = ARouter.getInstance().navigation(IAppService.class);
                            if (appService != null && !appService.isForbiddenWave()) {
                                WaveformExtractor.extractWaveform((int) musicBean.startPosition, (int) musicBean.length, musicBean.filePath, new WaveformCallback(superTimeLine, musicBean));
                            }
                        }

                        @Override
                        public void setMusicPosition(MusicTimelineItem musicBean, int index) {
                            superTimeLine.getMusicApi().onClipMoved(musicBean, index);
                        }

                        // The length is clamped to at least minMusicLength. For example, a length
                        // of 200 with a minimum of 500 becomes 500, and 800 stays 800. Until
                        // setMinLength is called the minimum is 0, so nothing is clamped.
                        @Override
                        public void updateMusicRange(MusicTimelineItem musicBean, long srcOffset, long startPosition, long length, int row) {
                            superTimeLine.getMusicApi().onClipTrimmed(musicBean, srcOffset, startPosition, Math.max(length, minMusicLength), row);
                        }

                        @Override
                        public void setNativeSoundTexts(String musicPath, String musicName) {
                            superTimeLine.getMusicApi().onPropertyChanged(musicPath, musicName);
                        }

                        @Override
                        public void setAddButtonTexts(String musicPath, String musicName, String fxPath) {
                            superTimeLine.getMusicApi().onItemChanged(musicPath, musicName, fxPath);
                        }

                        @Override
                        public void setMuteAllEnabled(boolean flag) {
                            superTimeLine.getMusicApi().onModeChanged(flag);
                        }

                        @Override
                        public void refreshMusicVolume(MusicTimelineItem musicBean) {
                            superTimeLine.getMusicApi().refreshMusic(musicBean);
                        }
                    
                        // The flag is set on the bean itself, and then the clip's source is
                        // refreshed so that the view redraws with the new state.
                        @Override
                        public void setClipMute(ClipBean clipBean, boolean mute) {
                            clipBean.isMute = mute;
                            superTimeLine.getClipApi().refreshClipSource(clipBean);
                        }

                        @Override
                        public void setAllClipMute(boolean mute) {
                            for (ClipBean clipBean : superTimeLine.getClipApi().getClipList()) {
                                if (mute) {
                                    clipBean.isMute = true;
                                }
                                superTimeLine.getClipApi().refreshClipSource(clipBean);
                            }
                        }

                        // Like setClipMute: the volume is written on the bean, then the clip's
                        // source is refreshed.
                        @Override
                        public void setClipVolume(ClipBean clipBean, int volume) {
                            clipBean.volume = volume;
                            superTimeLine.getClipApi().refreshClipSource(clipBean);
                        }

                        @Override
                        public void setHighlightEnabled(boolean enabled) {
                            superTimeLine.getOtherApi().setHighlighted(enabled);
                        }

                        @Override
                        public boolean isDragging() {
                            return superTimeLine.isProgressLocked();
                        }

                        @Override
                        public boolean isScrolling() {
                            return superTimeLine.isProgressLocked();
                        }

                        @Override
                        public void refreshMusicRange(MusicTimelineItem musicBean) {
                            superTimeLine.getMusicApi().refreshMusic(musicBean);
                        }

                        // Refreshes the child views, then requests a new layout pass so that any
                        // change in size is measured again.
                        @Override
                        public void refresh() {
                            superTimeLine.refreshViews();
                            superTimeLine.requestLayout();
                        }

                        // Only stored here. updateMusicRange applies it to the next trims.
                        @Override
                        public void setMinLength(int minLength) {
                            minMusicLength = minLength;
                        }
                    };
                }
                return musicTimelineApi;
            }

            // Same guard as addMusicWithWave: extraction runs only when an IAppService exists and
            // does not forbid waveforms, and the callback writes the result onto the given item.
            @Override
            public void extractWaveform(int startTime, int endTime, String wavePath, TimelineItem2 multiItem) {
                IAppService appService = ARouter.getInstance().navigation(IAppService.class);
                if (appService != null && !appService.isForbiddenWave()) {
                    WaveformExtractor.extractWaveform(startTime, endTime, wavePath, new WaveformCallback(superTimeLine, multiItem));
                }
            }

            @Override
            public void selectItem(TimelineItem2 timelineItem2, boolean fromUser) {
                superTimeLine.selectItem(timelineItem2, fromUser);
            }

            // Scrolls the timeline smoothly to the position, tagged with the seek source that the
            // timeline's progress listener passes on.
            @Override
            public void seekTo(int progress, PlayerCallback.SeekSource seekType) {
                superTimeLine.getProgressApi().smoothSeekProgress(progress, seekType);
            }

            @Override
            public void setOtherListener(ViewConfigurator.LayoutMode layoutMode) {
                superTimeLine.getOtherApi().setLayoutMode(layoutMode);
            }

            @Override
            public void setItemSelected(TimelineItem2 timelineItem2, boolean selected) {
                superTimeLine.setItemSelected(timelineItem2, selected);
            }

            @Override
            public void setEditMode(TimelineView.EditMode state) {
                superTimeLine.setState(state);
            }

            @Override
            public void setOtherEnabled(boolean enabled) {
                superTimeLine.getOtherApi().setHighlighted(enabled);
            }


            @Override
            public PopApiHolder getPopApiHolder() {
                if (popApiHolder == null) {
                    popApiHolder = new PopApiHolder() {

                        @Override
                        public KeyFrameItem getKeyFrame(TimelineItem timelineItem, long time) {
                            return superTimeLine.getPopApi().findSegmentAt(timelineItem, time);
                        }

                        @Override
                        public TimelineItem findPop(String id) {
                            return superTimeLine.getPopApi().getPop(id);
                        }

                        @Override
                        public void setPopClickListener(TimelineListener2 popClickListener) {
                            BoardController.this.popClickListener = popClickListener;
                        }

                        @Override
                        public void addPop(TimelineItem popBean) {
                            superTimeLine.getPopApi().addTrack(popBean);
                        }

                        @Override
                        public void resizePop(TimelineItem popBean, long start, long length, int row) {
                            superTimeLine.getPopApi().resizePop(popBean, start, length, row);
                        }

                        @Override
                        public void setPopKeyFrames(TimelineItem popBean, List<KeyFrameItem> keyFrameBeans) {
                            superTimeLine.getPopApi().setSegments(popBean, keyFrameBeans);
                        }
                    };
                }
                return popApiHolder;
            }

            @Override
            public void commit() {
                superTimeLine.getProgressApi().abortScroll();
            }

            // true puts the timeline in Music mode and false in Clip mode. This state decides
            // where onOutsideClick and onClipClick send their events.
            @Override
            public void setAudioMode(boolean audioMode) {
                superTimeLine.setState(audioMode ? TimelineView.EditMode.Music : TimelineView.EditMode.Clip);
            }

            // -1 when no clip item is selected.
            @Override
            public int getSelectedIndex() {
                // The index is taken from the timeline's own clip list, not from the engine's
                // list. For example, selecting the second clip shown gives 1.
                TimelineItem2 selected = superTimeLine.getSelectApi().getSelectBean();
                return selected instanceof ClipBean ? superTimeLine.getClipApi().getClipList().indexOf(selected) : -1;
            }

            @Override
            public String getSelectedClipId() {
                TimelineItem2 selected = superTimeLine.getSelectApi().getSelectBean();
                // Gives null for no selection and for a selected pop or music item.
                return selected instanceof ClipBean ? ((ClipBean) selected).uniqueId : null;
            }

            @Override
            public void refreshItem(TimelineItem item, boolean contentChanged) {
                // A content change rebuilds the pop's content; otherwise the pop is only
                // refreshed.
                if (contentChanged) {
                    superTimeLine.getPopApi().updatePopContent(item);
                } else {
                    superTimeLine.getPopApi().refreshPop(item);
                }
            }

            @Override
            public ClipListApi getClipListApi() {
                // Created once on first request, like the other holders.
                if (clipListApi == null) {
                    clipListApi = new ClipListApi() {
                        @Override
                        public List<ClipBean> getClipList() {
                            return superTimeLine.getClipApi().getClipList();
                        }
                    };
                }
                return clipListApi;
            }

            @Override
            public int hashCode() {
                return super.hashCode();
            }

        };
        // Looks up the player controller in ControllerCache on each call and does nothing when
        // none is registered.
        playerControllerListener = new PlayerControllerListener() {
            @Override
            public void resizePlayer(int screenHeight, int bottomMargin) {
                PlayerController2 BasePlayController = ControllerCache.getController(ModuleType.PLAYER, PlayerController2.class);
                if (BasePlayController == null) {
                    return;
                }
                BasePlayController.updatePlayerHeight(screenHeight, bottomMargin);
            }
        };
        // Cover support for the boards. Player-side calls look up the player controller on each
        // call and do nothing without it, and timeline-side calls are skipped until superTimeLine
        // exists.
        coverController = new ClipController() {
            @Override
            public void hideCover() {
                PlayerController2 BasePlayController = ControllerCache.getController(ModuleType.PLAYER, PlayerController2.class);
                if (BasePlayController == null) {
                    return;
                }
                BasePlayController.hideCoverAndOverlay();
            }

            @Override
            public void setCoverPosition(long position, boolean isCover) {
                if (superTimeLine != null) {
                    superTimeLine.getClipApi().setCoverPosition(position, isCover);
                }
            }

            @Override
            public void showCover(ClipController.CoverType coverType) {
                AppLog.log("IClipCover : showCshowCoverAndShotScreenoverImg");
                PlayerController2 BasePlayController = ControllerCache.getController(ModuleType.PLAYER, PlayerController2.class);
                if (BasePlayController == null) {
                    return;
                }
                BasePlayController.showCover(coverType);
            }

            @Override
            public void setCoverBitmap(boolean isCover, Bitmap bitmap) {
                if (superTimeLine != null) {
                    superTimeLine.getClipApi().setCoverBitmap(isCover, bitmap);
                }
            }

            @Override
            public View getTimelineView() {
                return superTimeLine;
            }

            @Override
            public EditorPlayerView getPlayerView() {
                PlayerController2 BasePlayController = ControllerCache.getController(ModuleType.PLAYER, PlayerController2.class);
                if (BasePlayController == null) {
                    return null;
                }
                return BasePlayController.getPlayerView();
            }
        };
        // Method reference, so onExit can remove exactly this instance.
        projectMonitor = this::handleEngineOperate;
        // Installed as the ThumbnailManager source in initFloatListener. It reads frames from the
        // project and writes cover files next to the project file.
        thumbnailCoverCallback = new ThumbnailSource() {
            // Grabs the storyboard frame at the time in the project's output size and saves it as a
            // cover file. A bitmap is returned only when the file was written. A negative time, a
            // non-bitmap frame or a failed save all return null and log which case happened.
            @Override
            public Bitmap getBitmapAtTime(long time, boolean cover) {
                String reason;
                if (time < 0L) {
                    reason = "null 1";
                } else {
                    VeMSize outputSize = project.getProjectModel().getOutputSize();
                    // The time is narrowed to int, and the frame is rendered at the project's
                    // output size from the storyboard's data clip.
                    Object frame = ClipEngineUtils.getClipThumbnail(project.getStoryboard().getDataClip(), (int) time, outputSize.width, outputSize.height, true, false, 65538, false, false);
                    if (!(frame instanceof Bitmap)) {
                        reason = "null 3";
                    } else {
                        // The path is built from the project file's directory, its name without
                        // extension, the current time in milliseconds, and the negated cover flag.
                        String createCoverPath = ProjectRecords.createCoverPath(FileUtils.getDirectory(project.getProjectUrl()), FileUtils.getFileNameNoExt(project.getProjectUrl()), String.valueOf(System.currentTimeMillis()), !cover);
                        Bitmap bitmap = (Bitmap) frame;
                        if (ThumbnailUtils2.saveCoverThumbnail(bitmap, createCoverPath)) {
                            // Only a cover save writes the new path into the project's database
                            // row, found by the project URL. Without a row, the file is still
                            // written and the bitmap returned.
                            if (cover && project != null && !TextUtils.isEmpty(project.getProjectUrl())) {
                                DBProject dBProject = ProjectDatabase.getInstance().getProjectDao().findByUrl(project.getProjectUrl());
                                if (dBProject != null) {
                                    dBProject.coverUrl = createCoverPath;
                                    ProjectDatabase.getInstance().getProjectDao().update(dBProject);
                                }
                            }
                            return bitmap;
                        }
                        reason = "null 5";
                    }
                }
                Log.e("TestCover: ", reason);
                return null;
            }

            @Override
            public Bitmap getBitmapFromPath(String path, int width, int height) {
                // Decodes the file at the requested size, with the last argument fixed at 0.
                return TimelineDecoder.decodeBitmap(path, width, height, 0);
            }

            // Returns false when there is no project or bitmap, or when the file could not be
            // written. A true cover flag also records the new path as the project's cover in the
            // database.
            @Override
            public boolean saveBitmap(boolean cover, Bitmap bitmap) {
                if (project == null || bitmap == null) {
                    return false;
                }
                String createCoverPath = ProjectRecords.createCoverPath(FileUtils.getDirectory(project.getProjectUrl()), FileUtils.getFileNameNoExt(project.getProjectUrl()), String.valueOf(System.currentTimeMillis()), !cover);
                boolean saveCoverThumbnail = ThumbnailUtils2.saveCoverThumbnail(bitmap, createCoverPath);
                if (!saveCoverThumbnail) {
                    Log.e("TestCover: ", "saveCoverBitmapToFile  success = " + saveCoverThumbnail);
                    return false;
                }
                if (cover && project != null && !TextUtils.isEmpty(project.getProjectUrl())) {
                    DBProject dBProject = ProjectDatabase.getInstance().getProjectDao().findByUrl(project.getProjectUrl());
                    if (dBProject != null) {
                        dBProject.coverUrl = createCoverPath;
                        ProjectDatabase.getInstance().getProjectDao().update(dBProject);
                    }
                }
                return saveCoverThumbnail;
            }
        };
        // Installed with ThumbnailApi.setLoader in initFloatListener. It supplies timeline
        // thumbnails, with all scaled images made square at getToolbarHeight.
        thumbnailProvider = new ThumbnailListener() {
            @Override
            public Bitmap getDefaultBitmap() {
                // The placeholder drawable is chosen by locale before being scaled into a square
                // of toolbarHeightSmall pixels.
                return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(AppContext.getContext().getResources(), ClickGuard.isChineseLocale() ? EditorDrawableIds.defaultThumbnailChinese : EditorDrawableIds.defaultThumbnail), getToolbarHeight(), getToolbarHeight(), true);
            }

            @Override
            public Bitmap getBitmap(int i) {
                return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(AppContext.getContext().getResources(), i), getToolbarHeight(), getToolbarHeight(), true);
            }

            // For clips of type 2, the frame is read from the storyboard at the clip's engine
            // index. Other clips, and pops whose effect exists in group 20, use a file thumbnail
            // unless their pool mode is Video, in which case leftThumbCache decodes the frame.
            // Null comes back for other cases or when the decoder is missing.
            @Override
            public Bitmap loadBitmap(TimeLineBeanData timeLineBeanData, long time) {
                TimelineItem2.SelectType selectType = timeLineBeanData.selectType;
                if (selectType == TimelineItem2.SelectType.Clip) {
                    if (timeLineBeanData.clipType == 2) {
                        int index = project.getClipQuery().indexOfClip(timeLineBeanData.engineId);
                        if (index >= 0) {
                            ClipModelV2 clip = project.getClipQuery().findClip(timeLineBeanData.engineId);
                            if (clip != null) {
                                // The time is first made relative to the clip's source start and
                                // then converted by the clip's time scale. For example, 5000 with
                                // a source start of 2000 is 3000 before the conversion.
                                int position = QUtils.convertPosition((int) (time - clip.getSrcStart()), clip.getTimeScale(), false);
                                if (leftThumbCache != null) {
                                    return leftThumbCache.getThumbnailFromStoryboard(timeLineBeanData.filePath, project.getStoryboard(), index, position);
                                }
                            }
                        }
                    } else {
                        if (timeLineBeanData.bitMapPoolMode != BitMapPoolMode.Video) {
                            return ThumbnailHelper.createThumbnail(timeLineBeanData.filePath, getToolbarHeight(), getToolbarHeight(), 0);
                        }
                        if (leftThumbCache != null) {
                            return leftThumbCache.getThumbnail(timeLineBeanData.filePath, (int) time);
                        }
                    }
                } else if (selectType == TimelineItem2.SelectType.Pop) {
                    if (project.getEffectQuery().findEffect(timeLineBeanData.engineId, 20) == null) {
                        return null;
                    }
                    if (timeLineBeanData.bitMapPoolMode != BitMapPoolMode.Video) {
                        return ThumbnailHelper.createThumbnail(timeLineBeanData.filePath, getToolbarHeight(), getToolbarHeight(), 0);
                    }
                    if (leftThumbCache != null) {
                        return leftThumbCache.getThumbnail(timeLineBeanData.filePath, (int) time);
                    }
                }
                return null;
            }

            @Override
            public void releaseKey(String filePath) {
                // Eviction of the path's thumbnails from leftThumbCache is queued as a task rather
                // than done on the calling thread.
                ThumbnailApi.addClip(new ClipRunnable(filePath));
            }

            // Maps a timeline time to a source time. For a clip: 0 without a project, the time
            // unchanged when the clip is not found, otherwise the scale-converted time plus the
            // clip's source start. For a pop: the time plus the effect's source-range position,
            // for example 1000 plus 4000 gives 5000. Other select types give 0.
            @Override
            public long getFrameTime(TimeLineBeanData data, long time) {
                long frameTime = 0L;
                if (data.selectType == TimelineItem2.SelectType.Clip) {
                    if (project == null || project.getClipQuery() == null) {
                        return 0L;
                    }
                    ClipModelV2 clip = project.getClipQuery().findClip(data.engineId);
                    if (clip == null) {
                        return time;
                    }
                    frameTime = QUtils.convertPosition((int) time, clip.getTimeScale(), true) + clip.getSrcStart();
                } else if (data.selectType == TimelineItem2.SelectType.Pop) {
                    EffectDataModel model = project.getEffectQuery().findEffect(data.engineId, 20);
                    if (model == null || model.getSrcRange() == null) {
                        return time;
                    }
                    frameTime = time + model.getSrcRange().getmPosition();
                }
                return frameTime;
            }
        };
        // Settings come from the activity intent. Without them, defaults are used: base mode 0,
        // THEME as the first tab, an empty parameter map and an empty origin.
        intentInfo = PassThoughUrlGenerator.getInfoFromIntent(((Activity) context).getIntent(), EditorIntentInfo2.class);
        if (intentInfo == null) {
            intentInfo = new EditorIntentInfo2();
            intentInfo.baseMode = 0;
            intentInfo.firstTab = BoardType.THEME;
            intentInfo.paramMap = new HashMap<>();
            intentInfo.from = "";
        }
        // Click logging is turned off when editing a draft project.
        ClickLogger.setEnabled(!intentInfo.isDraftProject);
        // Registers loaders so that Glide can turn these thumbnail model classes into bitmaps.
        // Both are appended to the app-wide Glide registry on each construction.
        Glide.get(AppContext.getContext()).getRegistry().append(EffectThumbnailModel.class, Bitmap.class, new EffectThumbnailLoaderFactory());
        Glide.get(AppContext.getContext()).getRegistry().append(ThumbnailModel.class, Bitmap.class, new ThumbnailModelLoaderFactory());
    }

    /**
     * Handles a result for request code 24585. It reports the returned ranges, merges the returned
     * clips into the project's clip list by unique id, and refreshes effects through an engine
     * operation. After that, it saves the list from the activity's own start intent, not from the
     * result, as eyeful_info.txt in the project directory. Nothing runs without a view, activity
     * or start intent.
     */
    private void handleEyefulIntent(Intent intent) {
        if (getMvpView() != null && getMvpView().getActivity() != null) {
            Activity activity = getMvpView().getActivity();
            if (activity.getIntent() == null) {
                return;
            }
            reportRangeEvent(intent);
            List<ClipModelV2> clips = ClipModelUtils.getClipsFromIntent(intent, kitHelper);
            List<ClipModelV2> clipModels = project.getClipQuery().getClipList();
            ClipModelUtils.syncClipsByUniqueId(clips, clipModels, this.kitHelper);
            project.execute(new EffectRefreshOperation(clipModels));
            Serializable serializableExtra = activity.getIntent().getSerializableExtra("extra_editor_eyeful_data");
            if (serializableExtra instanceof List) {
                List list = (List) serializableExtra;
                // The file is written only for a non-empty list, and only when the project
                // directory exists or can be created.
                if (!list.isEmpty() && com.selvanex.mobile.engine.geometry.FileUtils.createMultilevelDirectory(project.getProjectDir())) {
                    PurchaseCheck.INSTANCE.savePurchaseInfo(list, project.getProjectDir() + File.separator + "eyeful_info.txt");
                }
            }
        }
    }

    /**
     * Counts the returned items that have a raw file path and labels the batch by media type: both
     * kinds give "video&photo", only images give "photo", and anything else, including an empty
     * list, gives "video". For example, two images and one video, all with paths, give length 3
     * and "video&photo". It is sent with the engine controller's kit id and title, and skipped
     * without them.
     */
    private void reportRangeEvent(Intent intent) {
        List intentBackRangeList = intent.getParcelableArrayListExtra("intent_back_range_list_key");
        if (intentBackRangeList == null) {
            return;
        }
        int length = 0;
        boolean isPhoto = false;
        boolean isVideo = false;
        Iterator it = intentBackRangeList.iterator();
        while (it.hasNext()) {
            TrimedClipItemDataModel trimedClipItemDataModel = (TrimedClipItemDataModel) it.next();
            if (trimedClipItemDataModel != null) {
                if (!TextUtils.isEmpty(trimedClipItemDataModel.mRawFilePath)) {
                    length++;
                }
                if (MediaTypeUtils.IsImageFileType(MediaTypeUtils.GetFileMediaType(trimedClipItemDataModel.mRawFilePath))) {
                    isPhoto = true;
                } else {
                    isVideo = true;
                }
            }
        }
        EngineController BaseEngineController = ControllerCache.getController(ModuleType.ENGINE, EngineController.class);
        if (BaseEngineController != null) {
            EditorIntentInfo2 probuceEnterEditorInfo = BaseEngineController.intentInfo;
            if (probuceEnterEditorInfo != null) {
                String uIText = "video";
                if (isPhoto && isVideo) {
                    uIText = "video&photo";
                } else if (isPhoto) {
                    uIText = "photo";
                }
                EditorEventRecorder.recordGalleryAddClick(probuceEnterEditorInfo.kitTtid, probuceEnterEditorInfo.kitTitle, length, uIText);
            }
        }
    }

    /**
     * Routes timeline events to whichever board listener is registered for the current edit mode.
     * The routing happens at event time, so listeners registered later are still reached.
     */
    private void initTimelineListeners() {
        superTimeLine.setListener(new ClipEventListener() {

            @Override
            public void onClipDragStart() {
                // Hides the open board while a clip is dragged, and shows it again in
                // onClipDragEnd.
                tabStateHelper.hideCurrent();
                // Drag start hides the seek bar; drag end shows it again.
                seekBar.setVisibility(View.GONE);
                playbackHelper.reset();
            }

            @Override
            public void onClipDragEnd(ClipBean clipBean, int from, int to) {
                tabStateHelper.showCurrent();
                seekBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEvent(String event) {
                Analytics.onEvent(event, new HashMap<String, String>());
            }

            @Override
            public void onOutsideClick(boolean selected) {
                Log.e("BoardController", "onOutsideClick: ");
                // Music and Music_Record go to clipTimelineApi, Clip goes to popTimelineApi, and
                // Sticker goes to popClickListener. Other modes are ignored, as are modes whose
                // listener is unset.
                switch (superTimeLine.getState()) {
                    case Music:
                    case Music_Record:
                        if (clipTimelineApi != null) {
                            clipTimelineApi.onOutsideClick(selected);
                        }
                        return;
                    case Clip:
                        if (popTimelineApi != null) {
                            popTimelineApi.onOutsideClick(selected);
                        }
                        return;
                    case Sticker:
                        if (popClickListener != null) {
                            popClickListener.onOutsideClick(selected);
                        }
                        return;
                    default:
                        return;
                }
            }

            @Override
            public void onCancelSelect() {
                // Both pop listeners are told about a cancelled selection, whichever mode is
                // active.
                if (popTimelineApi != null) {
                    popTimelineApi.onCancelSelect();
                }
                if (popClickListener != null) {
                    popClickListener.onCancelSelect();
                }
            }
        });
        superTimeLine.setClipListener(new ClipListener() {
            // Set by onDragStart and read by onDragEnd, so a drag must start before it ends for
            // the move to use the right source index.
            private int startIndex;
            private int endIndex;

            @Override
            public void onClickClipEnd() {
                // Taps that come faster than the 1000 ms window are dropped.
                if (ClickGuard.isFastClick(1000)) {
                    return;
                }
                Log.d("BoardController", "onClickClipEnd");
                ClipAnalytics.reportClipToolClick("\u6dfb\u52a0\u7247\u5c3e", "timeline");
                ClipModelV2 createEndClipFilm = ClipModelUtils.createEndClipFilm(project);
                List<ClipModelV2> clipList = project.getClipQuery().getClipList();
                // Nothing is added when the last clip is already an end film, so there is at most
                // one end film at the tail. An empty list passes this check.
                if (clipList.size() != 0 && clipList.get(clipList.size() - 1).isEndClipFilm()) {
                    return;
                }
                List<ClipModelV2> arrayList = new ArrayList<>();
                arrayList.add(createEndClipFilm);
                AppContext.getContext().getString(AppStringIds.endFilmText);
                UserServiceProxy.getUserInfo();
                String str2 = AppContext.getContext().getString(AppStringIds.endFilmText);
                // The end film is inserted at index clipList.size(), which appends it. For
                // example, with four clips it goes to index 4. The localized text is used for both
                // string arguments.
                project.execute(new AddEndClipOperate(clipList.size(), arrayList, str2, str2, ClickGuard.isChineseLocale()));
            }

            @Override
            public void onAddClipClick() {
                if (popTimelineApi != null) {
                    BoardAnalytics.trackAddClip();
                    popTimelineApi.onAddClipClick();
                }
            }

            @Override
            public void onDragStart(int i) {
                if (project != null) {
                    // Playback is paused so that the clip order does not change under a running
                    // player.
                    project.getPlayerApi().getController().pause();
                }
                startIndex = i;
            }

            @Override
            public void onDragEnd(int i) {
                Log.d("\u6d4b\u8bd5\u79fb\u52a8", startIndex + "," + i);
                endIndex = i;
                // Moves the clip in the engine from the recorded start index to the drop index,
                // for example from 0 to 2.
                project.execute(new ClipMoveAction(project.getClipQuery().getClipList(), startIndex, i, false));
                BoardAnalytics.trackClipMove("\u955c\u5934\u526a\u8f91\u529f\u80fd");
            }

            @Override
            public void onLimitTip(Context context) {
                if (project == null) {
                    return;
                }
                // A project with more than one clip gets the multi-clip tip; otherwise it gets the
                // single-clip tip.
                int size = project.getClipQuery().getClipList().size() > 1 ? 1 : 0;
                IapManager3.getInstance().showToast(context, context.getResources().getString(size != 0 ? AppStringIds.multiClipTip : AppStringIds.singleClipTip));
            }

            @Override
            public void onDeleteClip(ClipBean clipBean) {
                ClipAnalytics.reportClipToolClick("\u5220\u9664", "timeline");
                // The last remaining clip cannot be deleted; a toast is shown instead.
                if (project.getClipQuery().getClipList().size() == 1) {
                    ToastUtils.show(context, AppStringIds.singleClipTip, Toast.LENGTH_SHORT);
                    return;
                }
                // The engine index is found from the bean's unique id. The clip at that index is
                // cloned and passed with the index to ClipRestoreOperate. An unknown id (-1) does
                // nothing, and a failed clone is only printed.
                int index = project.getClipQuery().indexOfClip(clipBean.uniqueId);
                if (index != -1) {
                    try {
                        ClipModelV2 clone = project.getClipQuery().getClipList().get(index).clone();
                        project.execute(new ClipRestoreOperate(index, clone));
                        BoardAnalytics.trackClipDelete("\u957f\u6309\u6392\u5e8f\u5220\u9664");
                    } catch (CloneNotSupportedException e2) {
                        e2.printStackTrace();
                    }
                }
            }

            @Override
            public void onClipClick(ClipBean clipBean) {
                // Only Music modes and Clip mode route clip taps. Sticker mode and other modes
                // ignore them.
                switch (superTimeLine.getState()) {
                    case Music:
                    case Music_Record:
                        if (clipTimelineApi != null) {
                            clipTimelineApi.onClipClick(clipBean);
                        }
                        return;
                    case Clip:
                        if (popTimelineApi != null) {
                            popTimelineApi.onClipClick(clipBean);
                        }
                        return;
                    default:
                        return;
                }
            }

            @Override
            public void onCrossClick(ClipItemInfo2 crossBean) {
                if (popTimelineApi != null) {
                    popTimelineApi.onCrossClick(crossBean);
                }
            }

            @Override
            public boolean isDurationLimited() {
                // Never limited once the DURATION_LIMIT product is purchased. Otherwise it is
                // limited when the duration reaches 300000, so 299999 is not limited and 300000
                // is.
                return IapStateAccess.getVipState().isGoodsPurchased(IapProductType.DURATION_LIMIT.getId()) ? false : project.getProjectModel().getDuration() >= 300000;
            }
        });
        superTimeLine.setSelectListener(new SelectListener() {
            @Override
            public boolean onPreSelect(TimelineItem2 oldItem, TimelineItem2 newItem, boolean fromUser) {
                // Returning false here does not hold up any selection change.
                return false;
            }

            @Override
            public void onSelectChanged(TimelineItem2 oldItem, TimelineItem2 newItem, boolean fromUser) {
                // Each selection change resets the fake engine layer's target. This needs
                // initSeekBar to have found the layer first.
                fakeEngineLayer.resetTarget();
                Log.d("fuck", "onSelectChanged() called with: oldSelectBean = [" + oldItem + "], newSelectBean = [" + newItem + "], isFromUser = [" + fromUser + "]");
            }
        });
    }

    /**
     * Keeps the watermark in place when the player surface changes size. The first event only
     * records the size. Later, when the size differs, the watermark position of the first group-50
     * effect is recomputed from the new surface and export sizes, its rotation is kept, and it
     * becomes the fake layer's default target.
     */
    private void registerSizeListener() {
        project.getPlayerApi().getItemListeners().register(new ProjectListener() {
            @Override
            public void onSurfaceRectChanged(Rect rect) {
                if (projectSize == null) {
                    projectSize = new VeMSize(project.getPlayerApi().getSurfaceSize().width, project.getPlayerApi().getSurfaceSize().height);
                }
                if (isSizeChanged(projectSize, project.getPlayerApi().getSurfaceSize())) {
                    EffectDataModel currentEffectModel = getCurrentEffectModel();
                    if (currentEffectModel != null && project != null) {
                        float f2 = currentEffectModel.getScaleRotateViewState().mEffectPosInfo.degree;
                        EffectPosInfo waterMarkPosition = WaterMarkPositionUtil.getWaterMarkPosition(currentEffectModel.getEffectPath(), project.getPlayerApi().getSurfaceSize(), project.getExportSize());
                        // The stored size is updated only when such an effect exists. Without one,
                        // later changes are still measured against the older size.
                        projectSize.height = project.getPlayerApi().getSurfaceSize().height;
                        projectSize.width = project.getPlayerApi().getSurfaceSize().width;
                        // When no position can be computed, the new size stays recorded but the
                        // target is left unchanged.
                        if (waterMarkPosition == null) {
                            return;
                        }
                        waterMarkPosition.degree = f2;
                        fakeEngineLayer.setDefaultWaterTarget(waterMarkPosition);
                    }
                }
            }
        });
    }

    private EffectDataModel getCurrentEffectModel() {
        // Returns the first effect of group 50, or null when the query gives null or an empty
        // list.
        List<EffectDataModel> list = project.getEffectQuery().getEffects(50);
        return (list == null || list.size() == 0) ? null : list.get(0);
    }

    /**
     * Creates the timeline group inside the top layout, at the fixed timeline height and pinned to
     * the bottom. superTimeLine must be assigned before the listener setup below, because each of
     * those steps dereferences it.
     */
    private void initTimelineViews() {
        timelineContainer = getMvpView().getTopLayout();
        toolContainer = getMvpView().getBottomLayout();
        timeLineGroup = new SuperTimeLineGroup(getMvpView().getActivity());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(DimenIds.timelineHeight));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        timelineContainer.addView(timeLineGroup, layoutParams);
        superTimeLine = timeLineGroup.getSuperTimeLine();
        timeLineGroup.setTypeFace(ResourcesCompat.getFont(context, FontIds.defaultFont));
        initProgressListener();
        initFloatListener();
        initTimelineListeners();
        // Pop events are forwarded to popClickListener when it is set. After a move ends, a
        // tracking label is chosen by pop type, and types not listed are not tracked.
        superTimeLine.setPopListener(new PopListener() {
            @Override
            public void onPopClick(TimelineItem bean) {
                if (popClickListener != null) {
                    popClickListener.onPopClick(bean);
                }
            }

            @Override
            public void onPopMove(TimelineItem bean, long j, long j2, int i, int i2, PlayState state, PopListener.TimelineDragType timelineDragType) {
                if (popClickListener != null) {
                    popClickListener.onPopMove(bean, j, j2, i, i2, state, timelineDragType);
                }
                if (state == PlayState.End) {
                    String s;
                    switch (bean.type) {
                        case Video_pip:
                        case Pic_pip:
                        case Gif_pip:
                            s = "\u753b\u4e2d\u753b";
                            break;
                        case Subtitle:
                            // Ending a subtitle move also shows the sticker-edit guide.
                            playbackHelper.showEditSticker();
                            s = "\u6587\u5b57";
                            break;
                        case Sticker:
                        case Gif:
                            s = "\u8d34\u7eb8";
                            break;
                        case Giltch:
                            s = "\u7279\u6548";
                            break;
                        case Mosaic:
                            s = "\u9a6c\u8d5b\u514b";
                            break;
                        default:
                            return;
                    }
                    TimelineTracker.trackPopMove(s);
                }
            }

            @Override
            public void onKeyFrameClick(TimelineItem bean, KeyFrameItem keyFrameBean) {
                if (popClickListener != null) {
                    popClickListener.onKeyFrameClick(bean, keyFrameBean);
                }
            }

            @Override
            public void onPopDrag(TimelineItem bean, PopListener.TimelineDragType timelineDragType, float x, float y) {
                if (popClickListener != null) {
                    popClickListener.onPopDrag(bean, timelineDragType, x, y);
                }
            }
        });
        // Every music-track event is forwarded to clipTimelineApi, and dropped while none is set.
        superTimeLine.setMusicListener(new MusicListener() {
            @Override
            public void onAddMusicClick() {
                if (clipTimelineApi != null) {
                    clipTimelineApi.onAddMusicClick();
                }
            }

            @Override
            public void onMusicClick(MusicTimelineItem musicBean) {
                if (clipTimelineApi != null) {
                    clipTimelineApi.onMusicClick(musicBean);
                }
            }

            @Override
            public void onMusicMove(MusicTimelineItem musicBean, long j, long j2, int i, int i2, PlayState state, MusicListener.LocationType locationType) {
                if (clipTimelineApi != null) {
                    clipTimelineApi.onMusicMove(musicBean, j, j2, i, i2, state, locationType);
                }
            }

            @Override
            public void onMusicDrag(MusicTimelineItem musicBean, MusicListener.LocationType locationType, float x, float y) {
                if (clipTimelineApi != null) {
                    clipTimelineApi.onMusicDrag(musicBean, locationType, x, y);
                }
            }

            @Override
            public void onMusicLongPress() {
                if (clipTimelineApi != null) {
                    clipTimelineApi.onMusicLongPress();
                }
            }

            @Override
            public void onMusicLongPressEnd() {
                if (clipTimelineApi != null) {
                    clipTimelineApi.onMusicLongPressEnd();
                }
            }
        });
        superTimeLine.getClipApi().setAddLabel(String.valueOf(context.getResources().getText(AppStringIds.timelineClipLabel)));
        // Static field, so the label applies to every ClipBean.
        ClipBean.endClipLabel = String.valueOf(context.getResources().getText(AppStringIds.endClipLabel));
        superTimeLine.getPopApi().setAddLabel(String.valueOf(context.getResources().getText(AppStringIds.popLabel)));
        superTimeLine.getMusicApi().onTextChanged(String.valueOf(context.getResources().getText(AppStringIds.musicLabel)));
        superTimeLine.getMusicApi().onScrollToggled(false);
    }

    /**
     * Connects timeline scrolling to the player and to tracking. Only user-driven progress changes
     * and progress updates carrying a SeekSource seek the player.
     */
    private void initProgressListener() {
        superTimeLine.setProgressListener(new ProgressListener() {
            @Override
            public void onMoveStart() {

            }

            @Override
            public void onMoveEnd() {
                // The swipe guide is shown only when the content is more than five view-widths
                // wide. For example, a 1000 px view shows it at 6000 px and not at 5000 px.
                if (superTimeLine.getProgressApi().getTotalWidth() > superTimeLine.getWidth() * 5) {
                    playbackHelper.showTimelineSwipe();
                }
                TimelineTracker.trackScroll();
            }

            @Override
            public void onScaleStart(float scale) {

            }

            @Override
            public void onScaleEnd(float scale) {
                TimelineTracker.trackZoom();
            }

            @Override
            public void onProgress(long progress) {

            }

            @Override
            public void onProgressWithSource(long progress, Object source) {
                if (source instanceof PlayerCallback.SeekSource) {
                    // Seeks with the source carried by the update. Other source objects are
                    // ignored.
                    project.getPlayerApi().getController().seekTo((int) progress, (PlayerCallback.SeekSource) source);
                }
            }

            @Override
            public void onProgressChanged(long progress, boolean fromUser) {
                Log.d("kmorgan", "onProgressChanged() called with: progress = [" + progress + "], fromUser = [" + fromUser + "]");
                if (project == null) {
                    return;
                }
                if (fromUser) {
                    // Tagged TIME_LINE, so that playbackListener does not push this position back
                    // into the timeline.
                    project.getPlayerApi().getController().seekTo((int) progress, PlayerCallback.SeekSource.TIME_LINE);
                }
            }

            @Override
            public void onRelease() {

            }

        });
    }

    /**
     * Handles the header buttons and installs this controller's thumbnail loader and cover source
     * in the shared static thumbnail services. These replace whatever was installed before.
     */
    private void initFloatListener() {
        timeLineGroup.getSuperTimeLineFloat().setListener(new TimelineHeaderBar.ToolbarListener() {
            @Override
            public void onClipClick() {
                // The first tap (lastClickTime 0) or any tap at least 1000 ms after the last
                // accepted one opens the gallery. popTimelineApi must be set by then, since it is
                // called without a check.
                if (lastClickTime == 0L || System.currentTimeMillis() - lastClickTime >= 1000L) {
                    ClipAnalytics.reportClipToolClick("\u6dfb\u52a0\u955c\u5934", "timeline");
                    boolean isPhotoProject = project.getProjectModel().isPhotoProject();
                    ClipModelUtils.launchGallery(getMvpView().getActivity(), isPhotoProject);
                    superTimeLine.setState(TimelineView.EditMode.Clip);
                    lastClickTime = System.currentTimeMillis();
                    popTimelineApi.onGalleryOpened();
                }
            }

            @Override
            public void onLeftClick() {
                // Seeks to the previous position computed by TimelineSeekUtils from the timeline
                // and the project.
                long a2 = TimelineSeekUtils.getPreviousSeekPosition(superTimeLine, project);
                project.getPlayerApi().getController().seekTo((int) a2, PlayerCallback.SeekSource.TIME_LINE);
            }

            @Override
            public void onRightClick() {
                long b2 = TimelineSeekUtils.getNextSeekPosition(superTimeLine, project);
                project.getPlayerApi().getController().seekTo((int) b2, PlayerCallback.SeekSource.TIME_LINE);
            }
        });
        ThumbnailApi.setLoader(thumbnailProvider);
        ThumbnailManager.getInstance().setSource(thumbnailCoverCallback);
    }

    /**
     * Fills the empty timeline from the project. It is called from onProjectReady and
     * reloadTimeline. Both decoders are rebuilt, so earlier cached thumbnails are released.
     */
    private void bindTimelineData() {
        ClipQuery clipQuery = project.getClipQuery();
        EffectQuery a2 = project.getEffectQuery();
        ProjectTimeline projectTimeline = project.getProjectModel().getProjectTimeline();
        if (leftThumbCache != null) {
            leftThumbCache.release();
        }
        if (rightThumbCache != null) {
            rightThumbCache.release();
        }
        leftThumbCache = new ThumbnailDecoder(toolbarHeightSmall);
        rightThumbCache = new ThumbnailDecoder(toolbarHeightLarge);
        AppLog.log("bindTimelineView");
        List<ClipModelV2> arrayList = clipQuery.getClipList();
        Iterator<ClipModelV2> it = arrayList.iterator();
        ClipBean endClipBean = null;
        while (it.hasNext()) {
            ClipBean clipBean = EffectClipFactory.toClipBean(it.next());
            // An ENDING clip is kept out of the clip row and set as the end clip afterwards; if
            // several exist, the last one wins. Every other clip is added, and video clips get a
            // default spectrum sized to their trim length.
            if (clipBean.clipType == ClipBean.ClipType.ENDING) {
                endClipBean = clipBean;
            } else {
                superTimeLine.getClipApi().addClip(clipBean);
                if (clipBean.mediaType == ClipBean.ClipType2.Video) {
                    WaveformExtractor.provideDefaultSpectrum((int) clipBean.trimLength, new WaveformCallback(superTimeLine, clipBean));
                }
            }
        }
        // Passed even when null.
        superTimeLine.getClipApi().setEndClip(endClipBean);
        ClipModelV2 themeStartClip = projectTimeline.getThemeStartClip();
        ClipModelV2 themeEndClip = projectTimeline.getThemeEndClip();
        if (themeStartClip != null) {
            superTimeLine.getClipApi().setStartClip(EffectClipFactory.toClipBean(themeStartClip));
        }
        if (themeEndClip != null) {
            superTimeLine.getClipApi().setEndClip(EffectClipFactory.toClipBean(themeEndClip));
            // When a theme end clip and an end film both exist, the theme end is shown, and
            // ClipRestoreOperate is run on the last engine index with a null clip.
            if (endClipBean != null) {
                Log.d("BoardController", "ThemeEnd AND EndFilm both exist");
                project.execute(new ClipRestoreOperate(arrayList.size() - 1, null));
            }
        }
        DBProject dbProject = ProjectDatabase.getInstance().getProjectDao().findByUrl(project.getProjectUrl());
        // Without a project row or a stored cover path, the cover is placed at position 0 with the
        // cover flag false.
        if (dbProject == null || TextUtils.isEmpty(dbProject.coverUrl)) {
            superTimeLine.getClipApi().setCoverPosition(0L, false);
        } else {
            superTimeLine.getClipApi().setCoverPath(dbProject.coverUrl);
        }
        // Effects of each group are turned into pop tracks. All of these groups except group 6
        // also get their key-frame segments.
        for (TimelineItem item : EffectClipFactory.toGifEffectItems(a2.getEffects(8))) {
            superTimeLine.getPopApi().addTrack(item);
            superTimeLine.getPopApi().setSegments(item, item.keyFrames);
        }
        for (TimelineItem item : EffectClipFactory.toKeyFrameEffectItems(a2.getEffects(40))) {
            superTimeLine.getPopApi().addTrack(item);
            superTimeLine.getPopApi().setSegments(item, item.keyFrames);
        }
        for (TimelineItem item : EffectClipFactory.toAudioTrackItems(a2.getEffects(6))) {
            superTimeLine.getPopApi().addTrack(item);
        }
        for (TimelineItem item : EffectClipFactory.toPipItems(a2.getEffects(20))) {
            superTimeLine.getPopApi().addTrack(item);
            superTimeLine.getPopApi().setSegments(item, item.keyFrames);
        }
        for (TimelineItem item : EffectClipFactory.toSubtitleBeans(a2.getEffects(3))) {
            superTimeLine.getPopApi().addTrack(item);
            superTimeLine.getPopApi().setSegments(item, item.keyFrames);
        }
        // Groups 1, 11 and 4 become music items bounded by the project duration. Each item's
        // waveform extraction runs with a null callback, under the same IAppService guard.
        for (MusicTimelineItem musicBean : EffectClipFactory.toMusicItems(a2.getEffects(1), project.getProjectModel().getDuration())) {
            superTimeLine.getMusicApi().insertClip(musicBean);
            IAppService appService = ARouter.getInstance().navigation(IAppService.class);
            if (appService != null && !appService.isForbiddenWave()) {
                WaveformExtractor.extractWaveform((int) musicBean.startPosition, (int) musicBean.length, musicBean.filePath, null);
            }
        }
        for (MusicTimelineItem musicBean2 : EffectClipFactory.toMusicItems(a2.getEffects(11), project.getProjectModel().getDuration())) {
            superTimeLine.getMusicApi().insertClip(musicBean2);
            IAppService appService2 = ARouter.getInstance().navigation(IAppService.class);
            if (appService2 != null && !appService2.isForbiddenWave()) {
                WaveformExtractor.extractWaveform((int) musicBean2.startPosition, (int) musicBean2.length, musicBean2.filePath, null);
            }
        }
        for (MusicTimelineItem musicBean3 : EffectClipFactory.toMusicItems(a2.getEffects(4), project.getProjectModel().getDuration())) {
            superTimeLine.getMusicApi().insertClip(musicBean3);
            IAppService appService3 = ARouter.getInstance().navigation(IAppService.class);
            if (appService3 != null && !appService3.isForbiddenWave()) {
                WaveformExtractor.extractWaveform((int) musicBean3.startPosition, (int) musicBean3.length, musicBean3.filePath, null);
            }
        }
        // Resets the timeline's other state once every track is filled.
        superTimeLine.getOtherApi().reset();
    }

    /**
     * Builds the tab bar, the VIP helper and tabStateHelper. If the activity is missing or
     * finishing, all of them and fakeEngineLayer stay null.
     */
    private void initSeekBar() {
        final FragmentActivity activity = getMvpView().getActivity();
        if (!(activity == null || activity.isFinishing())) {
            fakeEngineLayer = (FakeEngineLayer) activity.findViewById(ViewIds.fakeEngineLayer);
            seekBar = new BoardTabBar(activity);
            seekBar.setTabListener(new BoardTabBar.TabListener() {
                @Override
                public void onBoardTypeSelected(BoardType boardType) {
                    // Tab taps open the board with a null second argument and are tracked.
                    tabStateHelper.toTab(boardType, null);
                    BoardAnalytics.trackTabClick(boardType);
                }
            });
            // The seek bar is pinned to the container bottom: full width, wrap-content height.
            if (timelineContainer != null) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                timelineContainer.addView(seekBar, layoutParams);
            }
            vipHelper = new VipControllerImpl(activity);
            // Each getter reads its field at call time, so helpers set after this point, such as
            // kitHelper or titleController, are still seen by the boards.
            tabStateHelper = new TabStateHelper(new TabStateHelper.TabHost() {

                @Override
                public LoadingOverlay getBottomBar() {
                    return mediaWidget;
                }

                @Override
                public ViewGroup getContainer() {
                    return timelineContainer;
                }

                @Override
                public TimelineApi getGraphicBoard() {
                    return iTimelineApi;
                }

                @Override
                public BoardModeHolder getDrawBoard() {
                    return fakeEngineLayer;
                }

                @Override
                public BoardTabBar getSeekBar() {
                    return seekBar;
                }

                @Override
                public BottomController getPlayerController() {
                    return bottomBarController;
                }

                @Override
                public GuideManager getEffectController() {
                    return playbackHelper;
                }

                @Override
                public HoverCallback getTitleController() {
                    return titleController;
                }

                @Override
                public VipController getVipController() {
                    return vipHelper;
                }

                @Override
                public PlayerControllerListener getBaseController() {
                    return playerControllerListener;
                }

                @Override
                public ClipController getBoardController() {
                    return coverController;
                }

                @Override
                public KitHelper getExportController() {
                    return sceneHelper;
                }

                @Override
                public BoardKit getKitController() {
                    return kitHelper;
                }

                @Override
                public PanelToggle getController() {
                    return subController;
                }

                @Override
                public EditorIntentInfo2 getIntentInfo() {
                    return intentInfo;
                }

                @Override
                public Activity getActivity() {
                    return activity;
                }
            });
            tabStateHelper.setListener(new TabStateHelper.TabListener() {
                @Override
                public void onTabOpened(BoardType boardType) {
                }

                @Override
                public void onTabClosed(BoardType boardType) {
                    // Closing any tab refreshes the guide after a delay and resets the fake
                    // layer's target.
                    playbackHelper.refreshDelayed();
                    fakeEngineLayer.resetTarget();
                }
            });
        }
    }


    /**
     * Static, so anonymous helpers and other classes can size thumbnails without an instance. It
     * returns the small height.
     */
    public static int getToolbarHeight() {
        return toolbarHeightSmall;
    }

    /** Fills the timeline again from the project (the host's "reload timeline" command). */
    public void reloadTimeline() {
        // Clips, pops and music are cleared before the rebind so that nothing is added twice.
        superTimeLine.getClipApi().removeAllClips(false);
        superTimeLine.getPopApi().clearAll();
        superTimeLine.getMusicApi().removeAllMusic();
        bindTimelineData();
    }

    public void flushProject() {
        project.saveProject();
    }

    @Override
    public void onEnter() {
        super.onEnter();
        TemplateConfig.defaultLabel = (String) context.getResources().getText(AppStringIds.templateLabel);
        initTimelineViews();
        initSeekBar();
        if (!intentInfo.kitMode) {
            IapManager3.getInstance().connectBilling((Activity) context);
        }
        ControllerCache.getController(ModuleType.ENGINE, EngineController.class).addProjectListener(new EngineControllerListener(-100) {
            @Override
            public void onProjectReady(EngineProject engineProject) {
                Log.e("tparker", "onProjectReady: " + getTag());
                // Everything below needs the views and tabStateHelper from earlier in onEnter. The
                // event and player listeners are registered before the timeline is bound.
                project = engineProject;
                // Replaces the project's model with one that recognizes watermark paths through
                // WatermarkHelper.
                project.setProjectModel(project.new ProjectModel() {
                    @Override
                    public boolean isWatermarkPath(String path) {
                        return WatermarkHelper.isWatermark(path);
                    }
                });
                project.addEventListener(projectMonitor);
                project.getPlayerApi().getPlayerListeners().register(playbackListener);
                bindTimelineData();
                vipHelper.bindProject(project);
                tabStateHelper.bindProject(project);
                // A SpeedInfoProvider is built from the clip list only when no kit helper was set
                // earlier.
                if (kitHelper == null && BoardController.this.getMvpView() != null && intentInfo != null) {
                    kitHelper = new SpeedInfoProvider();
                    kitHelper.setSpeedInfos(KitProjectLauncher.createSpeedInfoFromList(project.getClipQuery().getClipList(), BoardController.this.getMvpView().getActivity().getBaseContext(), intentInfo));
                }
                registerSizeListener();
                if (mediaWidget != null) {
                    mediaWidget.hide();
                }
                if (intentInfo != null) {
                    BoardTabSelector.selectInitialTab(intentInfo, seekBar, tabStateHelper);
                    if (intentInfo.todoCode == -44444) {
                        tabStateHelper.toTab(BoardType.KIT, null);
                    } else if (intentInfo.todoCode == -55555) {
                        String str = intentInfo.templateId;
                        tabStateHelper.toTab(BoardType.ADVANCE_PIP, str);
                    }
                }
                playbackHelper.setProject(engineProject);
                playbackHelper.setTitleController(titleController);
                sceneHelper.bind((Activity) context, tabStateHelper, engineProject);

            }

            @Override
            public void onLoadResult(boolean success) {
            }
        });
        // Gives the guide screen bounds. Each board-based getter returns {-1, -1} when that board
        // is absent or not the expected type. getPublishBounds needs titleController to be set.
        playbackHelper.attach(context, tabStateHelper, new GuideManager.BoardPositionProvider() {
            @Override
            public int[] getClipTrimPressDragBounds() {
                BaseBoard BaseBoard = tabStateHelper.getBoard(BoardType.CLIP_VIDEO_TRIM_MODE);
                if (BaseBoard instanceof ClipTrimEditBoard) {
                    return ((ClipTrimEditBoard) BaseBoard).getThumbLocation();
                }
                return new int[]{-1, -1};
            }

            @Override
            public int[] getTimelineSwipeBounds() {
                return iTimelineApi.getClipApiHolder().getClipPositions();
            }

            @Override
            public int[] getStickerStartBounds(TimelineItem flowItem) {
                if (flowItem != null && superTimeLine != null) {
                    return superTimeLine.getPopApi().getStartBounds(flowItem);
                }
                return new int[]{-1, -1};
            }

            @Override
            public int[] getStickerEndBounds(TimelineItem flowItem) {
                if (flowItem != null && superTimeLine != null) {
                    return superTimeLine.getPopApi().getEndBounds(flowItem);
                }
                return new int[]{-1, -1};
            }

            @Override
            public int[] getAddClipsBounds() {
                return iTimelineApi.getClipApiHolder().getAddClipLocation();
            }

            @Override
            public int[] getPublishBounds() {
                return titleController.getAnchorLocation();
            }

            @Override
            public int[] getChooseThemeBounds() {
                BaseBoard BaseBoard = tabStateHelper.getBoard(BoardType.THEME);
                if (BaseBoard instanceof ThemeBoardTab) {
                    return ((ThemeBoardTab) BaseBoard).getChildCenterOnScreen();
                }
                return new int[]{-1, -1};
            }

            @Override
            public int[] getAddMusicBounds() {
                return iTimelineApi.getMusicTimelineApi().getMusicPositions();
            }

            @Override
            public int[] getChooseTransitionBounds() {
                BaseBoard BaseBoard = tabStateHelper.getBoard(BoardType.CLIP_CROSS);
                if (BaseBoard instanceof TransitionTab) {
                    return ((TransitionTab) BaseBoard).getChildLocation();
                }
                return new int[]{-1, -1};
            }

            @Override
            public int[] getZoomBackgroundBounds() {
                BaseBoard BaseBoard = tabStateHelper.getBoard(BoardType.CLIP_RATIO);
                if (BaseBoard instanceof ClipRatioBoard) {
                    return ((ClipRatioBoard) BaseBoard).getPreviewCenter();
                }
                return new int[]{-1, -1};
            }

            @Override
            public void openDetails() {
                if (titleController != null) {
                    titleController.openFaq();
                }
            }

            // Not ready without a project. Ready when group 1 holds no effects, whether the query
            // returns null or an empty list.
            @Override
            public boolean isAddMusicReady() {
                if (project == null) {
                    return false;
                }
                List<EffectDataModel> list = project.getEffectQuery().getEffects(1);
                if (list == null) {
                    return true;
                }
                return list.size() == 0;
            }
        });
        if (backPressHelper.isNotBlockTodoCode(intentInfo.todoCode)) {
            playbackHelper.setEnabled(true);
            playbackHelper.refreshDelayed();
        }
    }

    /**
     * Releases both decoders. The release-all task is queued only when leftThumbCache existed. The
     * shared thumbnail services are cleared, and the engine listener is detached.
     */
    @Override
    public void onExit() {
        if (leftThumbCache != null) {
            leftThumbCache.release();
            ThumbnailApi.addClip(new ClipRemoveAllTask());
        }
        if (rightThumbCache != null) {
            rightThumbCache.release();
        }
        ThumbnailApi.clearAll();
        ThumbnailManager.getInstance().release();
        if (project != null) {
            project.removeEventListener(projectMonitor);
        }
    }


    @Override
    public View getTimelineView() {
        return superTimeLine;
    }

    public GuideManager getPlaybackHelperView() {
        return playbackHelper;
    }

    public VipController getVipController() {
        return vipHelper;
    }

    public BoardKit getKitHelper() {
        return kitHelper;
    }

    /**
     * Returns the tab helper typed as BoardController2.
     */
    public BoardController2 getTabStateHelper() {
        return tabStateHelper;
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        tabStateHelper.onDestroy();
    }


    @Override
    public void onActivityPause() {
        super.onActivityPause();
        if (project != null) {
            // Saves the player's current position into seek mode before the boards are paused.
            project.getPlayerApi().setSeekMode(project.getPlayerApi().getController().getCurrentPosition());
        }
        tabStateHelper.onPause();
    }


    /**
     * Tried in order: the VIP helper first, using the request code and the "name" extra (empty
     * without an intent); then any returned eyeful data is saved; then the boards. Request 24581
     * with RESULT_OK (-1) inserts the returned clips, and 24585 with RESULT_OK goes to
     * handleEyefulIntent.
     */
    public void onActivityResult(int i2, int i3, Intent intent) {
        String str;
        if (intent != null) {
            str = intent.getStringExtra("name");
        } else {
            str = "";
        }
        if (vipHelper.handleResult(i2, str)) {
            return;
        }
        if (intent != null) {
            ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("extra_editor_eyeful_data");
            if (parcelableArrayListExtra != null && !parcelableArrayListExtra.isEmpty() && com.selvanex.mobile.engine.geometry.FileUtils.createMultilevelDirectory(project.getProjectDir())) {
                PurchaseCheck.INSTANCE.savePurchaseInfo(parcelableArrayListExtra, project.getProjectDir() + File.separator + "eyeful_info.txt");
            }
        }
        if (tabStateHelper.onActivityResult(i2, i3, intent)) {
            return;
        }
        if (i2 == 24581 && i3 == -1) {
            List<ClipModelV2> clips = ClipModelUtils.getClipsFromIntent(intent, this.project);
            if (clips != null) {
                // The insert index comes from the playhead. At the theme start it is 0 and at the
                // theme end it is the clip count. Otherwise the new clips go after the clip under
                // the playhead, or before it when that clip is the end film. For example, clip 2
                // gives 3, while an end film at 4 gives 4.
                ClipPosition position = project.getClipQuery().getClipPosition(superTimeLine.getCurProgress());
                List<ClipModelV2> clipList = project.getClipQuery().getClipList();
                int index;
                if (position.mClipType == ClipModelV2.ClipType.THEME_START) {
                    index = 0;
                } else if (position.mClipType == ClipModelV2.ClipType.THEME_END) {
                    index = clipList.size();
                } else {
                    ClipLocator.ClipLocation locate = ClipLocator.locate(this.project, superTimeLine.getCurProgress());
                    if (locate != null) {
                        boolean isEndClipFilm = locate.clip.isEndClipFilm();
                        index = locate.index;
                        if (!isEndClipFilm) {
                            index++;
                        }
                    } else {
                        // No clip at the playhead means nothing is inserted.
                        index = -1;
                    }
                }
                if (index >= 0) {
                    // The current all-muted state is passed along so that inserted clips match the
                    // project's mute setting.
                    boolean allMuted = ClipAudioSync.isAllMuted(project);
                    project.execute(new ClipInsertOperation(index, clips, false, true, allMuted));
                }
            }
        } else if (i2 == 24585 && i3 == -1) {
            handleEyefulIntent(intent);
        }
    }


    @Override
    public void onActivityResume() {
        super.onActivityResume();
        tabStateHelper.onResume();
    }


    @Override
    public boolean onBackPressed() {
        // A pending guide step consumes the back press before any board sees it.
        if (backPressHelper.nextStep()) {
            return true;
        }
        return tabStateHelper.onBackPressed();
    }

    public void setTitleApi(HoverCallback titleController) {
        this.titleController = titleController;
    }

    /**
     * Queued by onExit. It clears every cached entry in leftThumbCache, reading the field when it
     * runs, so it does nothing once the field is null.
     */
    public class ClipRemoveAllTask extends ThumbnailTask {
        /**
         * The hash code and creation time make each task's key distinct.
         */
        private String key = "ThumbClipRemoveAllRunnable:" + hashCode() + ":" + System.currentTimeMillis();

        @Override
        public String getKey() {
            return this.key;
        }

        @Override
        public int getPriority() {
            return 4;
        }

        @Override
        public void run() {
            if (leftThumbCache != null) {
                leftThumbCache.releaseAll();
            }
        }
    }

    /**
     * Queued by thumbnailProvider.releaseKey to evict one file's thumbnails from leftThumbCache,
     * at the same priority as ClipRemoveAllTask.
     */
    public class ClipRunnable extends ThumbnailTask {
        String clipPath;
        private String key;

        public ClipRunnable(String clipPath) {
            this.clipPath = clipPath;
            // The key combines this task's hash code with the path, so two tasks for the same path
            // still have different keys.
            this.key = "ThumbClipRunnable:" + hashCode() + ":" + clipPath;
        }

        @Override
        public String getKey() {
            return this.key;
        }

        @Override
        public int getPriority() {
            return 4;
        }

        @Override
        public void run() {
            if (leftThumbCache != null) {
                leftThumbCache.removeClip(this.clipPath);
            }
        }
    }

}
