/*
 * Runs the picture-in-picture template editing board: it inflates a layout with a clip panel and a
 * music panel, turns the storyboard's first scene clip into regions on the preview, and sends
 * region selections, crops and trims back to the engine as operations. User actions run engine
 * tasks. The project listener reacts to each successful task by rebuilding the regions, rewinding
 * playback and refreshing the title. The gallery opens for empty slots or replacements, and the
 * clips picked there come back through onActivityResult as a list operation. Listeners registered
 * in bindProject and onResume are removed again in release or onDataChanged.
 */
package com.selvanex.teldedex.editorx.board.advancepip;

import teldedex.engine.clip.QSceneClip;
import teldedex.engine.storyboard.QStoryboard;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.analytics.AnalyticsTracker;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.advancepip.model.PipTrimModel;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.kit.EventLogger;
import com.selvanex.teldedex.editorx.controller.progress.BottomController;
import com.selvanex.teldedex.editorx.iap.VipFeatureUtils;
import com.selvanex.teldedex.editorx.newpip.TemplatePipClipView;
import com.selvanex.teldedex.editorx.newpip.TemplatePipMusicView;
import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.EditorServiceProxy;
import com.selvanex.teldedex.router.editor.IEditorService;
import com.selvanex.teldedex.router.editor.gallery.GalleryIntentInfo;
import com.selvanex.teldedex.router.editor.gallery.GalleryRouter;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.clipops.ApplyCropAction;
import com.selvanex.teldedex.sdk.clipops.SceneElementSetOperation;
import com.selvanex.teldedex.sdk.clipops.SetTrimAction;
import com.selvanex.teldedex.sdk.clipops.TrimmedClipListOperation;
import com.selvanex.teldedex.xyui.aexport.ExportBottomDialog;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.clip.util.ClipEngineUtils;
import com.selvanex.mobile.engine.clip.util.PipRegionUtils;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.PIPRegionControlModel;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.BaseTask;
import com.bradalio.gallery.model.GRange;
import com.bradalio.gallery.model.MediaModel;
import com.bradalio.gallery.model.MediaTemplatePipInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AnimUtils;
import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class AdvancePipBoard extends BaseBoard {

    /**
     * Request code shared by launchGalleryForClips and onActivityResult, so only results from the
     * gallery launched here are applied.
     */
    private static final int REQ_GALLERY_PICK = 10001;

    private View rootView;
    private FrameLayout contentFrame;
    private ViewGroup clipTabButton;
    private ViewGroup musicTabButton;
    private TemplatePipClipView clipView;
    private TemplatePipMusicView musicView;
    private TextView clipTab;
    private TextView musicTab;
    private TextView titleText;
    private ImageView helpButton;
    private androidx.appcompat.widget.AppCompatTextView closeButton;
    private View clipPanel;
    private View musicPanel;
    /**
     * Watches seeks so that a seek ending at or past the end of the project jumps back to the
     * start.
     */
    private PlaybackListener playbackListener;
    /**
     * Rebuilds the pip regions after clip-changing tasks and forwards every successful task to
     * both panels.
     */
    private ProjectEventListener projectListener;
    /**
     * Set in onRestore when the restore argument is a String; it is used for event recording and,
     * converted from hex to a long, for the template info lookup.
     */
    private String templateTtid;
    /**
     * One region per scene element, built from scene clip 0 at the preview size; it is indexed by
     * the clip view's current index in onTrimClick.
     */
    List<PIPRegionControlModel> pipRegions;

    public AdvancePipBoard(HashMap<Class, Object> map) {
        super(map);
        playbackListener = new PlaybackListener() {
            @Override
            public void onSeekStart(int status, PlayerCallback.SeekSource source) {
            }

            @Override
            public void onSeekProgress(int status, PlayerCallback.SeekSource source) {
            }

            @Override
            public void onSeekCancel(int status, PlayerCallback.SeekSource source) {
            }

            @Override
            public void onSeekEnd(int status, PlayerCallback.SeekSource source) {
                // The PIP source is excluded because the rewind below is itself tagged PIP, so its
                // own seek end does not trigger another rewind.
                if (source != PlayerCallback.SeekSource.PIP
                        && project.getPlayerApi().getController().getCurrentPosition() >= project.getEngine().getDuration()) {
                    project.getPlayerApi().getController().seekTo(0, PlayerCallback.SeekSource.PIP);
                }
            }
        };
        projectListener = new ProjectEventListener() {
            @Override
            public void onTaskFinished(BaseTask task) {
                // Failed tasks are ignored entirely, so neither the regions nor the panels see
                // them.
                if (!task.success()) {
                    return;
                }
                // Clip edits change the pip layout, so the regions are rebuilt
                if (task instanceof TrimmedClipListOperation || task instanceof SceneElementSetOperation
                        || task instanceof SetTrimAction || task instanceof ApplyCropAction) {
                    // All four operation types can change element files, trims or crops, so the
                    // regions are rebuilt from scratch rather than patched, then pushed to the
                    // data controller, and playback returns to 0.
                    QSceneClip sceneClip = ClipEngineUtils.getSceneClip(project.getStoryboard(), 0);
                    pipRegions = PipRegionUtils.buildPipRegions(sceneClip, project.getPlayerApi().getPreviewSize());
                    dataController.setPipTarget(pipRegions);
                    project.getPlayerApi().getController().seek(0, PlayerCallback.SeekSource.PLAYER, false);
                    updateTitleText();
                }
                // Null checks cover tasks finishing before findViews has assigned the views.
                if (clipView != null) {
                    clipView.onEngineEvent(task);
                }
                if (musicView != null) {
                    musicView.onEngineEvent(task);
                }
            }
        };
        // findViews must run before bindListeners, because binding attaches listeners to the views
        // it looks up.
        rootView = LayoutInflater.from(context).inflate(LayoutIds2.editorx_activity_advance_pip, null);
        findViews();
        bindListeners();
        // Hides the shared title bar while this board is shown; the close button shows it again.
        titleController.setVisible(false);
    }

    /**
     * These static entry points let the small listener classes in this package reach the private
     * click handlers.
     */
    public static void onClipTabClick(AdvancePipBoard board, View view) {
        board.showClipPanel(view);
    }

    public static void dispatchMusicTabClick(AdvancePipBoard board, View view) {
        board.onMusicTabClick(view);
    }

    public static void dispatchTemplateEditClick(AdvancePipBoard board, View view) {
        board.onTemplateEditClick(view);
    }

    public static void dispatchResetClick(AdvancePipBoard board, View view) {
        board.onResetClick(view);
    }

    @Override
    public View createView() {
        return rootView;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void release() {
        super.release();
        // Undoes the registrations made in bindProject, onResume and onRestore; the callback is
        // cleared even without a project.
        if (project != null) {
            project.removeEventListener(projectListener);
            project.getPlayerApi().getGroupListeners().unregister(playbackListener);
        }
        clipController.setCallback(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Switches the shared data controller into PIP mode each time the board resumes; the close
        // button sets it back to NULL.
        dataController.setMode(BoardModeHolder.BoardMode.PIP);
        if (project != null) {
            clipView.setWorkSpace(project);
            // Reloads the clip view from its own bean list after it is reattached to the project.
            clipView.loadClipBeans(clipView.getClipBeanList());
            project.getPlayerApi().getGroupListeners().register(playbackListener);
        }
        if (musicView.getVisibility() == View.VISIBLE) {
            musicView.onResume();
        }
        // Hides the bottom controller's touch area while this board is active; onDataChanged shows
        // it again.
        clipController.setTouchHidden(true);
    }

    @Override
    public void bindProject(EngineProject engineProject) {
        super.bindProject(engineProject);
        project.addEventListener(projectListener);
        // Regions come from element sources of storyboard clip 0 scaled to the preview size, and
        // are rebuilt the same way after each clip-changing task.
        pipRegions = PipRegionUtils.buildPipRegions(ClipEngineUtils.getSceneClip(project.getStoryboard(), 0), project.getPlayerApi().getPreviewSize());
        dataController.setPipListener(new BoardModeHolder.PipListener() {
            @Override
            public void onPipSelected(int index, PIPRegionControlModel model) {
                super.onPipSelected(index, model);
                dataController.setPipSelectedIndex(index);
                clipView.selectClip(index);
                // Selecting an empty region opens the gallery to fill it; a filled region stays
                // selected with no further action.
                if (!model.isAddedFile()) {
                    EditorEventRecorder.recordPipVideoAdd(templateTtid, "预览区");
                    launchGalleryForClips();
                } else {
                    dataController.setPipSelectedIndex(index);
                }
            }

            @Override
            public void onPipChanged(int index, PIPRegionControlModel model, boolean z) {
                super.onPipChanged(index, model, z);
                Log.d("fuck", "index:" + index + "===position:" + model.getmVideoCropRegion().toString());
                Log.d("fuck", "width:" + model.getmVideoCropRegion().width() + "==height:" + model.getmVideoCropRegion().height());
                // Crop changes are applied to scene clip 0 at the region index; when the action
                // succeeds, the project listener rebuilds the regions.
                ApplyCropAction operation = new ApplyCropAction(0, index, model, z);
                project.execute(operation);
            }

            @Override
            public void onPipTrim(int index, PIPRegionControlModel model) {
                super.onPipTrim(index, model);
                if (clipView != null) {
                    clipView.trimSelectedClip();
                }
            }
        });
        // Region 0 starts selected, so a first tap on another region moves the selection.
        dataController.setPipTarget(pipRegions);
        dataController.setPipSelectedIndex(0);
        if (clipView != null) {
            clipView.setWorkSpace(project);
            clipView.refreshClipModels();
        }
        if (musicView != null) {
            musicView.setWorkSpace(project);
        }
        project.getPlayerApi().getGroupListeners().register(playbackListener);
        updateTitleText();
    }

    @Override
    public void onDataChanged(Object args) {
        super.onDataChanged(args);
        clipController.setTouchHidden(false);
        // Leaving the board through a data change stops the end-of-playback rewind and gives touch
        // back to the bottom controller.
        project.getPlayerApi().getGroupListeners().unregister(playbackListener);
    }

    @Override
    public boolean needsRefresh() {
        // The visible panel decides the result through its own back handling; with neither panel
        // visible the result is true.
        if (clipView != null && clipView.getVisibility() == View.VISIBLE) {
            return clipView.onBackPressed();
        }
        if (musicView != null && musicView.getVisibility() == View.VISIBLE) {
            return musicView.onBackPressed();
        }
        return true;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for this board's gallery request is applied; other requests
        // fall through to super, which is always called.
        if (requestCode == REQ_GALLERY_PICK && resultCode == android.app.Activity.RESULT_OK) {
            project.getPlayerApi().getController().pause();
            List<TrimedClipItemDataModel> list = data.getParcelableArrayListExtra("intent_back_range_list_key");
            // An empty or missing list leaves the project untouched; otherwise only the first
            // item's export and raw paths go through FileUtils before the whole list is applied as
            // one operation.
            if (list != null && !list.isEmpty()) {
                TrimedClipItemDataModel first = list.get(0);
                FileUtils.handleFile(first.mExportPath);
                FileUtils.handleFile(first.mRawFilePath);
                TrimmedClipListOperation op = new TrimmedClipListOperation(list);
                project.execute(op);
            }
        }
        return super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRestore(Object ttid) {
        super.onRestore(ttid);
        if (ttid instanceof String) {
            templateTtid = (String) ttid;
        }
        if (project != null) {
            project.addEventListener(projectListener);
        }
        AnalyticsTracker.trackEnter(intentInfo.kitTtid, intentInfo.kitTitle, "画中画模板");
        // The play button restarts from 0 when playback is stopped at or past the end, instead of
        // toggling play there.
        clipController.setCallback(new BottomController.RecordCallback() {
            @Override
            public void onPlayClick() {
                if (!project.getPlayerApi().getController().isPlaying()) {
                    EditorEventRecorder.recordPipPreviewClick(templateTtid, String.valueOf(clipView.getFillCount()));
                    // Restart from the beginning once playback has reached the end
                    if (project.getPlayerApi().getController().getCurrentPosition() >= project.getEngine().getDuration()) {
                        // Tagged PIP so the playback listener's onSeekEnd does not issue a second
                        // rewind.
                        project.getPlayerApi().getController().seek(0, PlayerCallback.SeekSource.PIP, true);
                        return;
                    }
                }
                project.getPlayerApi().getController().togglePlay();
            }
        });
    }

    private void onResetClick(View view) {
        panelToggle.requestHide();
    }

    private void onMusicTabClick(View view) {
        switchPanel(false);
    }

    private void onTemplateEditClick(View view) {
        // With no user clips yet, the save button opens the gallery instead of saving.
        if (!hasUserClips()) {
            launchGalleryForClips();
            return;
        }
        AnimUtils.playClickAnim(view);
        AnalyticsTracker.trackClick(intentInfo.templateId, intentInfo.paramMap.get("map_params_title"), "画中画模板", "保存");
        EditorEventRecorder.recordSavePublishClick(intentInfo.kitTtid, "画中画模版");
        project.getPlayerApi().getController().pause();
        // The template extras are written into the activity's own launch intent before the share
        // check runs.
        Intent intent = getActivity().getIntent();
        intent.putExtra("INTENT_KEY_IS_TEMPLATE_SOURCE", true);
        intent.putExtra("INTENT_KEY_TTID", intentInfo.templateId);
        intent.putExtra("MODULE_TYPE", 4);
        EditorServiceProxy.checkIsShared(getActivity(), project.getProjectUrl(), new IEditorService.VipCheckCallback() {
            @Override
            public List<Integer> getVipFuncs() {
                // Supplies the VIP feature codes used in the current project for the share check.
                return VipFeatureUtils.getUsedVipCodes(project, true);
            }
        }, false);
    }

    /**
     * true shows the clip view, selects the clip tab and shows its indicator while hiding all
     * music counterparts; false does the opposite. Exactly one panel is visible after each call.
     */
    private void switchPanel(boolean isClip) {
        clipView.setVisibility(isClip ? View.VISIBLE : View.GONE);
        musicView.setVisibility(isClip ? View.GONE : View.VISIBLE);
        clipTab.setSelected(isClip);
        musicTab.setSelected(!isClip);
        clipPanel.setVisibility(isClip ? View.VISIBLE : View.GONE);
        musicPanel.setVisibility(isClip ? View.GONE : View.VISIBLE);
    }

    private void updateTitleText() {
        // The title acts as the save button; it reads as save once any element holds a real file,
        // and otherwise asks the user to add videos.
        int resId = hasUserClips() ? AppStringIds.strComSaveTitle : AppStringIds.strPipAddVideos;
        titleText.setText(rootView.getContext().getString(resId));
    }

    private boolean hasUserClips() {
        // A scene with no elements counts as having no user clips.
        List<ClipModelV2> list = buildClipModelList();
        if (list.size() == 0) return false;
        for (ClipModelV2 model : list) {
            // The bundled placeholder image marks an unfilled slot, so only a non-empty path other
            // than that asset counts as user content.
            if (model != null && !TextUtils.isEmpty(model.getClipFilePath()) && !model.getClipFilePath().equals("assets_android://teldedex/pipdefaultfile/vms_default.png")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns one model per element of scene clip 0, in element order. Each element's source is
     * loaded into a temporary storyboard and modelled from that storyboard's first clip against
     * the main storyboard.
     */
    private List<ClipModelV2> buildClipModelList() {
        QStoryboard storyboard = project.getStoryboard();
        QSceneClip sceneClip = (QSceneClip) storyboard.getClip(0);
        List<ClipModelV2> result = new ArrayList<>();
        int count = sceneClip.getElementCount();
        for (int i = 0; i < count; i++) {
            QStoryboard tmpStoryboard = new QStoryboard();
            sceneClip.getElementSource(i, tmpStoryboard);
            ClipModelV2 model = ClipUtils.buildClipModel(storyboard, tmpStoryboard.getClip(0), 0);
            result.add(model);
        }
        return result;
    }

    private void launchGalleryForClips() {
        MediaTemplatePipInfo mediaTemplatePipInfo = new MediaTemplatePipInfo();
        XytInfo xytInfo = XytFacade.getXytInfo(XytFacade.ttidHexStrToLong(templateTtid));
        List<ClipModelV2> list = buildClipModelList();
        // A scene without elements opens no gallery.
        if (list == null || list.size() == 0) return;

        String currentId = clipView != null ? clipView.getChooseId() : "";
        mediaTemplatePipInfo.setTemplateTtid(templateTtid);
        mediaTemplatePipInfo.setChooseId(currentId);
        // A missing template info entry gives an empty title rather than a failure.
        mediaTemplatePipInfo.setTemplateTtTitle(xytInfo == null ? "" : xytInfo.title);
        mediaTemplatePipInfo.setLimitAddText(rootView.getContext().getResources().getString(AppStringIds.strVeMsgDurationNotLongEnough));
        mediaTemplatePipInfo.setLimitClickText(rootView.getContext().getResources().getString(AppStringIds.strSchoolSelectVideoOrImageFromGallery));
        mediaTemplatePipInfo.setLimitFullText(rootView.getContext().getResources().getString(AppStringIds.xyModuleAlbumTemplateEnoughTipText));

        GalleryIntentInfo.Builder builder = new GalleryIntentInfo.Builder()
                .setSourceMode(0)
                .setNewPrj(false)
                .setAction(2);

        List<MediaModel> mediaModels = new ArrayList<>();
        for (ClipModelV2 model : list) {
            // Locked kit clips are left out, so the gallery list can be shorter than the element
            // list.
            if (model.getKitClipAttribute() != null && model.getKitClipAttribute().isLock()) {
                continue;
            }
            MediaModel mediaModel = new MediaModel.Builder()
                    .filePath("assets_android://teldedex/pipdefaultfile/vms_default.png".equals(model.getClipFilePath()) ? "" : model.getClipFilePath())
                    .duration(model.getSrcLength())
                    .pitDuration(kitController.getDurationById(model.getUniqueId()))
                    .id(model.getUniqueId())
                    .rangeInFile(new GRange(model.getSrcStart(), model.getSrcStart() + model.getSrcLength()))
                    .cropRange(new GRange(model.getClipTrimStart(), model.getClipTrimStart() + model.getClipTrimLength()))
                    .build();
            mediaModels.add(mediaModel);
        }
        mediaTemplatePipInfo.setList(mediaModels);

        EditorIntentInfo2 galleryIntent = new EditorIntentInfo2();
        String url = PassThoughUrlGenerator.generateUrl("/gallery/entry", builder.build(), galleryIntent, mediaTemplatePipInfo);
        // The result returns to onActivityResult under REQ_GALLERY_PICK.
        GalleryRouter.getInstance().launchActivity(getActivity(), url, REQ_GALLERY_PICK, false);
    }

    private void showClipPanel(View view) {
        switchPanel(true);
    }
    /**
     * The primary button runs onResetClick, which hides the board through panelToggle.
     */
    private void showExitDialog() {
        new ExportBottomDialog((FragmentActivity) getActivity())
                .setTitle(getActivity().getString(AppStringIds.strSchoolCancelAll))
                .setTertiaryText(getActivity().getString(AppStringIds.strComCancel))
                .setSecondaryText(getActivity().getString(AppStringIds.strCommunityConfirmBtn))
                .setPrimaryListener(new DialogClickListener(this))
                .show();
    }

    private void bindListeners() {
        ClickBinder.bind(new ClipTabClickListener(this), clipTabButton);
        ClickBinder.bind(new MusicTabClickListener(this), musicTabButton);
        ClickBinder.bind(new TemplateEditClickListener(this), titleText);

        AdvancePipBoard advancePipBoard = this;
        clipView.setClipViewListener(new com.selvanex.teldedex.editorx.newpip.TemplatePipClipView.ClipViewListener() {
            @Override
            public void onReplaceClick() {
                EditorEventRecorder.recordPipVideoAdd(templateTtid, "操作区");
                launchGalleryForClips();
            }

            @Override
            public void onTrimClick() {
                ClipBean bean = clipView.getCurrentBean();
                if (bean != null && !TextUtils.isEmpty(bean.filePath)) {
                    // Trimming opens the trim board only when the current index has a region; an
                    // out-of-range index returns without the toast, which is shown only when no
                    // clip with a file path is selected.
                    if (pipRegions != null && clipView != null && clipView.getCurrentIndex() < pipRegions.size()) {
                        PIPRegionControlModel model = pipRegions.get(clipView.getCurrentIndex());
                        PipTrimModel trimModel = new PipTrimModel(bean, project.getEngine().getDuration(), model.getmVideoCropRegion(), model);
                        commandHub.toTab(BoardType.ADVANCE_PIP_TRIM, trimModel);
                        // Tells the trim board to return here, carrying the index of the chosen
                        // clip so the selection can be restored.
                        commandHub.bindReturnBoard(BoardType.ADVANCE_PIP_TRIM, BoardType.ADVANCE_PIP, clipView.findIndexByUniqueId(clipView.getChooseId()));
                    }
                    return;
                }
                Toast.makeText(advancePipBoard.getActivity(), "please choose item", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onMuteClick() {
            }
        });

        musicView.setCallback(new com.selvanex.teldedex.editorx.newpip.TemplatePipMusicView.MusicCallback() {
            @Override
            public EditorIntentInfo2 getIntentInfo() {
                return intentInfo;
            }

            @Override
            public void setLoading(boolean loading) {
                // While the music panel loads, touch on the bottom controller stays hidden.
                if (clipController != null) {
                    clipController.setTouchHidden(loading);
                }
            }
        });

        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onEvent(Object view) {
                onClick((View) view);
            }

            public void onClick(View view) {
                // With no user clips there is nothing to lose, so the board hides at once;
                // otherwise the exit dialog asks for confirmation first.
                if (!hasUserClips()) {
                    panelToggle.requestHide();
                } else {
                    AnimUtils.playClickAnim(view);
                    showExitDialog();
                }
            }
        }, helpButton);

        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onEvent(Object view) {
                onClick((View) view);
            }

            public void onClick(View view) {
                // Clears the pip listener and resets the mode before closing, so the preview stops
                // forwarding region events to this board.
                dataController.setPipListener(null);
                dataController.setMode(BoardModeHolder.BoardMode.NULL);
                project.getPlayerApi().getController().pause();
                if (intentInfo != null) {
                    EventLogger.logBoardExit(intentInfo.templateId, intentInfo.paramMap.get("map_params_title"), "画中画模板");
                }
                commandHub.close(BoardType.ADVANCE_PIP);
                titleController.setVisible(true);
            }
        }, closeButton);
    }

    private void findViews() {
        contentFrame = (FrameLayout) rootView.findViewById(ViewIds.operateContainer);
        clipTabButton = (ViewGroup) rootView.findViewById(ViewIds.clClipId);
        musicTabButton = (ViewGroup) rootView.findViewById(ViewIds.clText);
        clipView = (TemplatePipClipView) rootView.findViewById(ViewIds.clipView);
        musicView = (TemplatePipMusicView) rootView.findViewById(ViewIds.musicViewId);
        clipTab = (TextView) rootView.findViewById(ViewIds.tvClipTitle);
        musicTab = (TextView) rootView.findViewById(ViewIds.tvMusicTitleId);
        titleText = (TextView) rootView.findViewById(ViewIds.tvKitPublish);
        helpButton = (ImageView) rootView.findViewById(ViewIds.ivBack2);
        closeButton = (androidx.appcompat.widget.AppCompatTextView) rootView.findViewById(ViewIds.tvAdvanceEdit);
        clipPanel = rootView.findViewById(ViewIds.indicatorClip);
        musicPanel = rootView.findViewById(ViewIds.indicatorMusic);

        // The music panel starts hidden, and switchPanel(true) opens the board on the clip tab
        // with its indicator shown.
        musicView.setVisibility(View.GONE);
        // Hands the shared data controller to the clip view.
        clipView.setFakeLayer(dataController);
        switchPanel(true);
    }
}
