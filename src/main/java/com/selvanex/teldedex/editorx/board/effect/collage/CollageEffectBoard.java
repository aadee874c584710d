/*
 * Builds the editor board for collage overlays. A media picker fragment passes chosen files into
 * loadMedia, which either adds a new overlay or replaces the current one through the
 * CollageEffectBoard2 controller, then points the fake layer at the result. Media also arrives
 * through EventBus events (MediaGroup and FileChooseEvent), which reach the board only between the
 * register call in onBoardShow and the unregister call in fReleaseAll. Two PopVolumeDialog popups
 * share the board: one edits the current effect's alphaOverlay with a live preview and hands over
 * a copy taken before the drag when the drag is released, the other changes the overlay audio
 * volume. Static accessors let the anonymous listeners reach the board's private and inherited
 * state.
 */
package com.selvanex.teldedex.editorx.board.effect.collage;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.AppNameUtils;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.app.config.AppConfig;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.common.ToastUtils;
import unnamed.DisplayUtils;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.audio.volume.PopVolumeDialog;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.guide.GuideManager;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.board.effect.BaseEffectBoard;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.effect.util.EffectAudioUtils;
import com.selvanex.teldedex.editorx.board.effect.ui.EffectBoardView;
import com.selvanex.teldedex.editorx.board.effect.ui.SimpleIconTextView;
import com.selvanex.teldedex.editorx.board.effect.ui.effectTab.EffectTabView;
import com.selvanex.teldedex.editorx.controller.progress.BottomController;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar;
import com.selvanex.teldedex.editorx.widget.viewpager.EffectViewPager;
import com.selvanex.teldedex.explorer.FileChooseEvent;
import com.selvanex.teldedex.gallery.MediaGroup;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.listener.PopListener;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.latest.LatestData;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;
import com.bradalio.gallery.model.GRange;
import com.bradalio.gallery.model.MediaModel;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppManager;
import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.GalleryConfig;
import unnamed.MediaPickerFragment;
import unnamed.PurchaseCheck;
import unnamed.ViewIds;

/**
 * Extends EffectBoardView with the collage media picker, the opacity and volume popups, and the
 * replace, duplicate and delete actions; the popups and the adapter below are created lazily and
 * kept for the board's life.
 */
public class CollageEffectBoard extends EffectBoardView {
    /**
     * Created on first request and then reused, so every caller gets the same adapter.
     */
    private CollageEffectPagerAdapter pageAdapter;

    /**
     * Built once in onChooseHidden and added to the activity's fragment manager there;
     * fReleaseSelect removes it again.
     */
    private MediaPickerFragment mediaPickerFragment;
    /**
     * Volume popup, created on first use in reportTemplateInfo and wired to seekBarListener.
     */
    private PopVolumeDialog volumePopup;

    /**
     * Controller that owns the collage effects; getController returns it, and the audio helpers
     * read its project field.
     */
    private CollageEffectBoard2 effectController;

    /**
     * Opacity popup, created on first use in resetBackground.
     */
    private PopVolumeDialog opacityPopup;
    /**
     * Button whose top text shows the current effect's alphaOverlay; it is looked up in
     * onChooseHidden, so refreshKeyFrames relies on that having run.
     */
    private SimpleIconTextView opacityView;
    /**
     * Copy of the effect taken when an opacity drag starts; it is handed to applyEffectChange when
     * the drag ends.
     */
    private EffectDataModel savedEffectModel;

    public CollageEffectBoard(Context context, BoardController2 boardNavigator, TimelineApi timeline,
                              BoardModeHolder boardCallback, VipController vipController,
                              BottomController bottomController,
                              GuideManager guideManager) {
        super(context, timeline, boardCallback, boardNavigator, vipController, bottomController, guideManager);
        // Path changes reported by the controller go to refreshTopText, which updates the volume
        // label and the volume button for that file.
        effectController = new CollageEffectBoard2(boardNavigator, new CollageEffectBoard2.EffectSelectListener() {
            @Override
            public void onEffectPathChanged(String path, boolean show) {
                CollageEffectBoard.updateTopTextForPath(CollageEffectBoard.this, path, show);
            }
        });
        effectController.bindBoard(this);
        // The fake layer works in the delete, flip and scale mode; onBoardShow sets the same mode
        // again.
        fakeLayerApi.setMode(BoardModeHolder.BoardMode.DELETE_FLIP_SCALE);
        // Runs the picker and button setup during construction, so the picker is added and the
        // choose view resized before the board is first shown.
        onChooseHidden();
    }

    private void onOpacityClick(View v) {
        // Opens the opacity popup through resetBackground, then logs the tab click.
        resetBackground();
        EditorEventRecorder.recordPipTabClick("不透明度");
    }

    @Override
    public BoardType getBoardType() {
        return BoardType.EFFECT_COLLAGE;
    }

    @Override
    public EffectViewPager.PagerAdapterBase getCollageEffectPagerAdapter(Context context) {
        if (pageAdapter == null) {
            pageAdapter = new CollageEffectPagerAdapter(this, context);
        }
        return pageAdapter;
    }

    @Override
    public void setControllerEnabled(boolean enabled) {
        // Enabling or disabling the controller is handled as an expand or collapse animation of
        // the board.
        fExpandAnim(enabled);
    }

    @Override
    public void fReleaseSelect() {
        super.fReleaseSelect();
        // The picker is detached only when the context is a FragmentActivity and the fragment was
        // built; commitAllowingStateLoss lets this run after the activity state was saved, with
        // the cost that the removal can be lost on restore.
        if (getContext() instanceof FragmentActivity && mediaPickerFragment != null) {
            ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction().remove(mediaPickerFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void fReleaseAll() {
        super.fReleaseAll();
        // Pairs with the registration in onBoardShow; after this call MediaGroup and
        // FileChooseEvent no longer reach the board.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Writes the current effect's alphaOverlay to the opacity button label, so a value of 75 shows
     * as "75"; it does nothing while the project, the controller or the current effect is missing.
     */
    private void refreshKeyFrames() {
        if (engineProject == null || getController() == null || getController().getCurrentEffect() == null) {
            return;
        }
        opacityView.setTopText(String.valueOf(getController().getCurrentEffect().alphaOverlay));
    }

    private void confirmKeyFrame(){
        // Replaces the tab listener. Only the done button acts; the store button does nothing, and
        // onChooseHidden hides it.
        setTabListener(new EffectTabView.TabListener() {
            @Override
            public void onVipClick() {
                // The done button: the board's undo backup (keyed by its group id) is committed and
                // opened again, and the cloned effect becomes the baseline before its edit page opens.
                getProjectAt(CollageEffectBoard.this).getEngineController().unregisterBackup(String.valueOf(getController().getGroupId()));
                getProjectIn(CollageEffectBoard.this).getEngineController().registerBackup(String.valueOf(getController().getGroupId()));
                originalEffectModel = getController().copyCurrentEffect();
                enterSecondPageOf(CollageEffectBoard.this);
            }

            @Override
            public void onStoreClick() {
            }
        });
    }

    /**
     * Shows the audio volume stored for the given file on the volume button, and shows the button
     * only while the effect group has audio; an empty path leaves both untouched.
     */
    private void refreshTopText(String path,boolean isEdit){

        if (engineProject == null || volumeButton == null || effectController == null) {
            return;
        }
        if (!TextUtils.isEmpty(path)) {
            // The volume is read by file name from the controller's project, with the same 20
            // argument used by every audio call on this board.
            int volume = EffectAudioUtils.getAudioVolumeByName(effectController.project, getTimelineApi(), 20, path);
            volumeButton.setTopText(String.valueOf(volume));
            volumeButton.setVisibility(EffectAudioUtils.hasAudio(engineProject,getTimelineApi(), 20)?VISIBLE:GONE);
        }
    }



    /**
     * Builds the opacity popup once, then on every call shows it at the current effect's
     * alphaOverlay.
     */
    private void resetBackground() {
        if (effectController == null) {
            return;
        }
        if (opacityPopup == null) {
            // Progress runs from 0 to 100 and is written unchanged to alphaOverlay.
            opacityPopup = new PopVolumeDialog((FragmentActivity) getContext(), 2);
            opacityPopup.setMaxProgress(100);
            opacityPopup.setTitle(getContext().getString(AppStringIds.strCollageAlphaChange));
            opacityPopup.setSeekListener(new PopSeekBar.PopCallback() {
                @Override
                public String formatLabel(int progress) {
                    return String.valueOf(progress);
                }

                @Override
                public void onTrackingStart(int progress) {
                    // The start of a drag takes the same before-copy that a reset tip takes.
                    onTipReset();
                }

                @Override
                public void onTipReset() {
                    // keep the state before the change so it can be committed as one step
                    setSavedModel(CollageEffectBoard.this, getController().copyCurrentEffect());
                }

                @Override
                public void onTrackingStop( int progress,boolean fromUser) {
                    // On release the copy taken before the drag is handed over, so a drag from 100
                    // to 40 passes the model holding 100 while the effect itself now holds 40.
                    getPreviewImage( CollageEffectBoard.this).applyEffectChange(getSavedModel( CollageEffectBoard.this));
                }

                @Override
                public void onProgressChanged(int progress,boolean fromUser) {
                    // Each step writes the new value and previews it with a null model, so the
                    // intermediate steps carry no before-state; refreshKeyFrames keeps the label
                    // in step.
                    getController().getCurrentEffect().alphaOverlay = progress;
                    getPreviewImage( CollageEffectBoard.this).applyEffectChange((EffectDataModel) null);
                    resetAfterExit(CollageEffectBoard.this);
                }
            });
        }
        // The slider starts at the live value each time, not at the value the popup showed last.
        opacityPopup.setProgressValue(getController().getCurrentEffect().alphaOverlay);
        opacityPopup.show();
    }

    private void onChooseHidden() {
        // Installs the done-button listener first, so the tab view is wired before the buttons
        // below are bound.
        confirmKeyFrame();
        tabView.setStoreVisible(false);
        mixModeButton.setVisibility(View.VISIBLE);
        imageCutButton.setVisibility(View.VISIBLE);
        // Volume button: opens the volume popup through reportTemplateInfo and logs the click.
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onClickEvent(Object target) {
                onClick((View) target);
            }

            public void onClick(View view) {
                reportTemplateInfoOf( CollageEffectBoard.this);
                EditorEventRecorder.recordPipTabClick("音量");
            }
        }, volumeButton);



        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onClickEvent(Object target) {
                onClick((View) target);
            }

            public void onClick(View view) {
                // Opens the image cut tab for the current effect through the board controller.
                getLastTouchY( CollageEffectBoard.this).toTab(BoardType.EFFECT_COLLAGE_IMAGE_CUT, getController().getCurrentEffect());
                EditorEventRecorder.recordPipTabClick("抠像");
            }
        }, imageCutButton);

        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onClickEvent(Object target) {
                onClick((View) target);
            }

            public void onClick(View view) {
                // The mix tab opens only when a board controller exists; the click is logged
                // either way.
                if (getDragStartY( CollageEffectBoard.this) != null) {
                    getDragDelta( CollageEffectBoard.this).toTab(BoardType.EFFECT_PIP_MIX, getController().getCurrentEffect());
                }
                EditorEventRecorder.recordPipTabClick("混合模式");
            }
        }, mixModeButton);

        // The opacity view is shown and selected, and CollageViewCallback handles its clicks.
        opacityView = findViewById(ViewIds.sitvAlpha);
        opacityView.setVisibility(VISIBLE);
        opacityView.setSelected(true);
        ClickBinder.bind(new CollageViewCallback(this), opacityView);
        // The picker needs a FragmentActivity; in any other context no picker is added, but the
        // choose view is still resized below.
        if (getContext() instanceof FragmentActivity) {
            if (mediaPickerFragment == null) {
                // The gallery config is stored in AppManager before the picker fragment is built.
                setupFakeLayerListener();
                mediaPickerFragment = new MediaPickerFragment();
                mediaPickerFragment.setListener(new MediaPickerFragment.Listener() {
                    @Override
                    public void onEditTabSelected() {
                        // Same steps as the done button in confirmKeyFrame.
                        getScreenHeight(CollageEffectBoard.this).getEngineController().unregisterBackup(String.valueOf(getController().getGroupId()));
                        getMinHeight(CollageEffectBoard.this).getEngineController().registerBackup(String.valueOf(getController().getGroupId()));
                        setEffectModel(CollageEffectBoard.this,getController().copyCurrentEffect());
                        refreshStateOf2(CollageEffectBoard.this);
                    }

                    @Override
                    public void onMediaSelected(MediaModel media, List<EeyeFulTempInfo> originalList) {
                        // Maps the picked source type to a load type. Source 0 becomes type 1 with
                        // a range from 0 to its duration, so a duration of 5000 gives VeRange(0,
                        // 5000). Source 1 becomes type 0 and source 2 becomes type 2. Any other
                        // value falls back to type 0 with an empty range.
                        int type = 0;
                        VeRange range = new VeRange(0, 0);
                        if (media.getSourceType() == 0) {
                            range = new VeRange(0, (int) media.getDuration());
                            type = 1;
                        } else if (media.getSourceType() == 1) {
                            type = 0;
                        }
                        else if(media.getSourceType() == 2){
                            type = 2;
                        }
                        // store the template info next to the project
                        PurchaseCheck.INSTANCE.savePurchaseInfo(originalList, reloadState(CollageEffectBoard.this).getProjectDir() +
                                File.separator + "eyeful_info.txt");
                        // Loads from the picker pass forUndo as false, while both EventBus paths
                        // pass true.
                        loadMedia(media.getFilePath(), type, range, null, false);
                    }

                    @Override
                    public void onCancel() {
                        // Leaves the picker as Back does: a picked overlay is kept or dropped on
                        // the user's word, and the board closes.
                        handleBack();
                    }
                });
            }
            ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction().add(ViewIds.flMediaContainerId, mediaPickerFragment,
                    "").commitAllowingStateLoss();
        }
        // Animates the choose view from its current layout height to half the screen height, for
        // example from 600 to 960 on a screen 1920 pixels tall.
        int height = ((RelativeLayout.LayoutParams) eft_chooseView.getLayoutParams()).height;
        animateChooseHeight(height, DisplayUtils.getScreenHeight(getContext()) / 2);
    }


    /**
     * Only builds the gallery config: a single pick (minimum 0, maximum 1), no camera entry, no
     * folder switch, no storyboard, and the collage gallery type with template entries turned on.
     */
    private void setupFakeLayerListener() {
        int galleryOverseasMode = AppConfig.getInstance().getGalleryOverseasMode();
        // Inside China both overseas modes are forced to 0; elsewhere the values from AppConfig
        // are passed on.
        int  overseasValueA = AppStateModel.getInstance().isInChina() ? 0 : galleryOverseasMode;
        int cameraOverseasMode = AppConfig.getInstance().getCameraOverseasMode();
        int  overseasValueB = AppStateModel.getInstance().isInChina() ? 0 : cameraOverseasMode;
        GalleryConfig config = new GalleryConfig.Builder().setCountryCode(AppStateModel.getInstance().getCountryCode())
                .setMultiSelectEnabled(false).setMinSelectCount(0).setMaxSelectCount(1).setSelectMode(1)
                .showCameraEntry(false).setFolderSwitchEnabled(false).showStoryboard(false)
                .setMediaPath(LorvovioPathConfig.getInstance().mediaStoragePath)
                .setCameraPath("/" + Environment.DIRECTORY_DCIM + "/" + AppNameUtils.getAppName(VideoMasterBaseApplication.getBaseApplication()) + "/")
                .setExportImagePath("/" + Environment.DIRECTORY_DCIM + "/" + AppNameUtils.getAppName(VideoMasterBaseApplication.getBaseApplication()) + "/exportImage/")
                .cameraDirPath("DCIM/VMSCamera/")
                .setEeyefulPath(LorvovioPathConfig.getInstance().rootStoragePath + "eeyeful" + File.separator)
                .setGalleryType(GalleryConfig.GalleryType.GALLERY_TYPE_COLLAGE).eeyefulEnabled(true)
                .galleryMode(AppConfig.getInstance().getGalleryMode()).galleryOverseasMode(overseasValueA)
                .cameraMode(AppConfig.getInstance().getCameraMode()).cameraOverseasMode(overseasValueB)
                .build();
        AppManager.getInstance().setConfig(config);

    }



    /**
     * Loads a media file as an overlay; a missing or empty path shows a toast and changes nothing.
     */
    public void loadMedia(String filePath, int type, VeRange range, LatestData item, boolean forUndo) {
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            ToastUtils.show(getContext(), "File is not exist", Toast.LENGTH_SHORT);
            return;
        }
        // In replace mode the new media keeps the scale and rotate state of the effect it
        // replaces. On a failed replace, or while CollageFlags.keepsTarget() is set, the method returns
        // before the fake layer is moved to a new target.
        if ( effectController.isReplaceMode()) {
            if (!( effectController.replaceMediaEffect(filePath, effectController.getCurrentEffect().getScaleRotateViewState(), type, range, forUndo))){
                return;
            }
            if(CollageFlags.keepsTarget()) {
                return;
            }
        }
        else if (!effectController.addEffect(filePath, type, range, forUndo)) {
            return;
        }
        // The fake layer is pointed at the position info of the effect that is now current, so its
        // handles follow the new or replaced overlay.
        fakeLayerApi.setTarget(effectController.getCurrentEffect().getScaleRotateViewState().mEffectPosInfo);

    }

    /**
     * Handles a gallery result on the main thread; only the first media in the group is used, and
     * a null or empty list is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MediaGroup event) {
        List<MediaModel> list = event.getMediaList();
        if (list == null || list.isEmpty()) {
            return;
        }
        MediaModel model = list.get(0);

        // When the board is expanded, setExpanded(true) is applied again before the media loads.
        if (expanded) {
            setExpanded(expanded);
        }

        // only type 8 is loaded as video, everything else as image
        int type = 0;
        if (event.getPosition() == 6) {
            type = 0;
        } else if (event.getPosition() == 8) {
            type = 1;
        }

        // A range in the file takes precedence over the full duration: a left value of 1000 with a
        // length of 3000 gives VeRange(1000, 3000), while no range gives VeRange(0, duration).
        GRange dRange = model.getRangeInFile();

        loadMedia(model.getFilePath(), type, dRange !=null ? (new VeRange(model.getRangeInFile().getLeftValue(),
                model.getRangeInFile().getLength())) : new VeRange(0, (int) model.getDuration()), null, true);

    }

        /**
         * The board itself is the layout that hosts its views.
         */
        @Override
        public ViewGroup getMainLayout() {
            return this;
        }

        @Override
        public BoardController2 getTabHelper() {
            return boardController;
        }

        @Override
        public TemplateType getTemplateModel() {
            return TemplateType.LOCAL_COLLAGE;
        }

        /**
         * Returns the collage controller, which the inherited board code and the listeners above
         * use as the source of the current effect.
         */
        @Override
        public BaseEffectBoard getController() {
            return effectController;
        }

        @Override
        public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
            // Results are forwarded to the picker, and false is always returned.
            mediaPickerFragment.onActivityResult(requestCode, resultCode, data);
            return false;
        }



        @Override
        public void releaseResources() {
            // The parent release runs first, then the picker's own release if the picker was
            // built.
            super.releaseResources();
            if (mediaPickerFragment != null) {
                mediaPickerFragment.release();
            }
        }

        @Override
        public void onBoardShow() {
            super.onBoardShow();
            getFakeLayerApi().setMode(BoardModeHolder.BoardMode.DELETE_FLIP_SCALE);
            // Registration here pairs with the unregister call in fReleaseAll.
            EventBus.getDefault().register(this);
            // Brings the shown opacity in line with the value the engine has stored for the
            // current effect.
            finishEdit();
        }

        @Override
        public void fToggleKeyFrame() {
            super.fToggleKeyFrame();
            EditorEventRecorder.recordPipTabClick("关键帧");

        }

        @Override
        public void onCancelClicked() {
            // Starts a replace: the playhead is clamped, the picker view is shown, the edit page
            // is hidden, and the controller's startReplace is called, after which loadMedia checks
            // isReplaceMode.
            clampPlayhead();
            setChooseViewShow(true);
            setSecondViewShow(false);
            getController().startReplace();
            EditorEventRecorder.recordPipTabClick("更换");
        }

        @Override
        public void onPrimaryClick() {
            // After the copy is made, the trim bar opens for the current item with a right-edge
            // drag.
            effectController.duplicateEffect();
            EditorEventRecorder.recordPipTabClick("复制");
            showTrimBar(getCurrentPopbean(), false, PopListener.TimelineDragType.Right);
        }

        @Override
        public void onSecondaryClick() {
            // Focus is dropped before the removal, and the board then leaves edit mode.
            effectController.setEffectFocus(false);
            effectController.removeEffect(false);
            EditorEventRecorder.recordPipTabClick("删除");
            exitEditMode();
        }

        /**
         * Copies the engine's stored alphaOverlay into the current effect, looked up by its unique
         * id and group id, then refreshes the label; it returns early when the controller, the
         * effect, the id or the stored model is missing.
         */
        private void finishEdit() {
            if (getController() == null || getController().getCurrentEffect() == null) {
                return;
            }
            if (TextUtils.isEmpty(getController().getCurrentEffect().getUniqueId())) {
                return;
            }
            EffectDataModel model = engineProject.getEffectApi().getEffect(getController().getCurrentEffect().getUniqueId(), getController().getCurrentEffect().groupId);
            if (model==null){
                return;
            }
            getController().getCurrentEffect().alphaOverlay = model.alphaOverlay;
            refreshKeyFrames();
        }

        /**
         * The static accessors from here on let the anonymous listeners reach private fields and
         * methods. Several are aliases that return the same field or call the same method.
         */
        public static EffectDataModel setEffectModel(CollageEffectBoard board, EffectDataModel model) {
                board.originalEffectModel = model;
                return model;
    }

        public static EffectDataModel setSavedModel(CollageEffectBoard board, EffectDataModel model) {
                board.savedEffectModel = model;
                return model;
    }

        /**
         * Sets the overlay audio volume through applyAlphaOverlay.
         */
        public static void applyAlphaOverlayOf(CollageEffectBoard board, int progress) {
                board.applyAlphaOverlay(progress);
    }

        /**
         * Opens the volume popup.
         */
        public static void reportTemplateInfoOf(CollageEffectBoard board) {
                board.reportTemplateInfo();
    }

        /**
         * Sets the volume button label.
         */
        public static void updateTopTextOf(CollageEffectBoard board, int progress) {
                board.updateTopText(progress);
    }

        /**
         * Routes to onOpacityClick, which opens the opacity popup.
         */
        public static void onOpacityClickFrom(CollageEffectBoard board, View view) {
                board.onOpacityClick(view);
    }

        public static void updateTopTextForPath(CollageEffectBoard board, String path, boolean show) {
                board.refreshTopText(path, show);
    }


        /**
         * Does the same as setEffectModel.
         */
        public static EffectDataModel setEffectModel2(CollageEffectBoard board, EffectDataModel model) {
                board.originalEffectModel = model;
                return model;
    }

        /**
         * Makes the same call as refreshStateOf2; both open the second page.
         */
        public static void enterSecondPageOf(CollageEffectBoard board) {
                board.fEnterSecondPage();
    }

        /**
         * Refreshes the opacity label.
         */
        public static void resetAfterExit(CollageEffectBoard board) {
                board.refreshKeyFrames();
    }

        /**
         * Returns the collage controller itself.
         */
        public static CollageEffectBoard2 getPreviewImage(CollageEffectBoard board) {
                return board.effectController;
    }


        public static EffectDataModel getSavedModel(CollageEffectBoard board) {
                return board.savedEffectModel;
    }

        /**
         * This accessor and the two drag-named accessors below all return the same board
         * controller.
         */
        public static BoardController2 getLastTouchY(CollageEffectBoard board) {
                return board.boardController;
    }

        /**
         * This accessor and the other project accessors below, including those named after screen
         * size and height, all return engineProject.
         */
        public static EngineProject getProjectAt(CollageEffectBoard board) {
                return board.engineProject;
    }

        public static BoardController2 getDragStartY(CollageEffectBoard board) {
                return board.boardController;
    }

        public static BoardController2 getDragDelta(CollageEffectBoard board) {
                return board.boardController;
    }

        public static EngineProject getScreenHeight(CollageEffectBoard board) {
                return board.engineProject;
    }

        public static EngineProject getProjectIn(CollageEffectBoard board) {
                return board.engineProject;
    }

        public static EngineProject getMinHeight(CollageEffectBoard board) {
                return board.engineProject;
    }

        public static EngineProject reloadState(CollageEffectBoard board) {
                return board.engineProject;
    }

        public static void refreshStateOf2(CollageEffectBoard board) {
                board.fEnterSecondPage();
    }


        /**
         * Listener of the volume popup; its onTipReset is empty, so unlike the opacity popup it
         * takes no before-copy.
         */
        public PopSeekBar.PopCallback seekBarListener = new PopSeekBar.PopCallback() {
        @Override
        public String formatLabel(int progress) {
                return String.valueOf(progress);
        }

        @Override
        public void onTrackingStart(int progress) {
                onTipReset();
        }

        @Override
        public void onTipReset() {

        }

        // The volume reaches the engine only here, when the drag is released; onProgressChanged
        // below just updates the button label, so the audio stays at its old level while the thumb
        // moves.
        @Override
        public void onTrackingStop( int progress,boolean fromUser) {
                CollageEffectBoard.applyAlphaOverlayOf(CollageEffectBoard.this, progress);
        }

        @Override
        public void onProgressChanged(int progress,boolean fromUser) {
                CollageEffectBoard.updateTopTextOf(CollageEffectBoard.this, progress);

        }
  };

        /**
         * Builds the volume popup once and, on every call, shows it at the current overlay audio
         * volume.
         */
        private void reportTemplateInfo() {
                if (effectController == null) {
                        return;
                }
                if (volumePopup == null) {
                        // Unlike the opacity popup, no maximum progress is set here.
                        volumePopup = new PopVolumeDialog((FragmentActivity) getContext(), 2);
                        volumePopup.setSeekListener(seekBarListener);
                }
                int audioVolume = EffectAudioUtils.getAudioVolume(effectController.project, getTimelineApi(), 20);
                volumePopup.setProgressValue(audioVolume);
                volumePopup.show();
}

        private void updateTopText(int progress) {
                // Negative progress is ignored. The button is selected below 10, so a value of 5
                // marks it and a value of 50 clears it.
                if (volumeButton == null || progress < 0) {
                        return;
                }
                volumeButton.setTopText(String.valueOf(progress));
                volumeButton.setSelected(progress < 10);
        }


        /**
         * Sets the overlay audio volume in the controller's project; a missing controller, a
         * missing volume button or a negative value skips the change.
         */
        private void applyAlphaOverlay(int progress) {
                        if (effectController == null || volumeButton == null || progress < 0) {
                                return;
                        }
                        EffectAudioUtils.changeAudioVolume(effectController.project, getTimelineApi(), 20, progress);
        }

        /**
         * Files picked in the explorer load as type 0 with an empty range and forUndo set to true.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onFileChooseEvent(FileChooseEvent event) {
                if (expanded) {
                        setExpanded(expanded);
                }
                loadMedia(event.getFilePath(), 0, new VeRange(0, 0), null, true);

        }

        /**
         * Shows the volume and opacity of the selected item.
         */
        @Override
        public void setPopBean(TimelineItem timelineItem) {
                // Refreshes both labels for the newly selected item after the parent has taken it.
                super.setPopBean(timelineItem);
                if (volumeButton == null || effectController == null || timelineItem == null) {
                        return;
                }
                refreshTopText(timelineItem.filePath, false);
                refreshKeyFrames();
       }

        /**
         * Shows the volume button only when the effect has audio.
         *
         * @param show
         */
        @Override
        public void setSecondViewShow(boolean show) {
                // Hiding the page leaves the button as it is; the button is re-evaluated only when
                // the page is shown.
                super.setSecondViewShow(show);
                if (show && volumeButton != null && engineProject != null) {
                volumeButton.setVisibility(EffectAudioUtils.hasAudio(engineProject,getTimelineApi(), 20)?VISIBLE:GONE);
                }
        }

}
