/*
 * Hosts the audio editing board by tying an AudioPanel, the music timeline reached through
 * stageController, and the bound EngineProject with its player into one selection-driven workflow.
 * The constructor builds three listeners: panel callbacks, timeline touches and player seek
 * notifications. They turn user input into AudioBoardUtils and ClipAudioSync calls against the
 * project. Engine tasks handed to dispatchEvent update the matching timeline item and reopen the
 * right panel board. The field selectedItem is the shared state that nearly every handler reads,
 * and selectTimelineItem keeps it, the timeline highlight and the visible board in step. onResume
 * and bindProject register the player listener and resync mute state; onDataChanged and release
 * undo those registrations.
 */
package com.selvanex.teldedex.editorx.board.audio.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.audio.model.RangeParams;
import com.selvanex.teldedex.editorx.board.timeline.TimelineListener;
import com.selvanex.teldedex.editorx.controller.timeline.EffectClipFactory;
import com.selvanex.teldedex.explorer.music.event.MusicUpdateEvent;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.router.explorer.MusicDataItem;
import com.selvanex.teldedex.sdk.edit.action.ClipAudioOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipMuteAction;
import com.selvanex.teldedex.sdk.effect.AudioFadeCommand;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectPathUpdateOperate;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.sdk.effect.operate.ElementThemeOperate;
import com.selvanex.teldedex.sdk.effect.operate.ThemeApplyOperate;
import com.selvanex.teldedex.supertimeline.PlayState;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem2;
import com.selvanex.teldedex.supertimeline.callback.ViewConfigurator;
import com.selvanex.teldedex.supertimeline.listener.MusicListener;
import com.selvanex.teldedex.supertimeline.view.TimelineView;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.geometry.MediaTypeUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppStringIds;

public class AudioBoardHost extends BaseBoard {
    /**
     * Created once in the constructor, so it is non-null for the life of the board; createView
     * returns its view, and many handlers also need that view's Context.
     */
    private AudioPanel panel;
    /**
     * The board's own record of the current item, which can differ from
     * stageController.getSelectedItem(): selectTimelineItem with select=false clears this field
     * but still passes the bean to the timeline.
     */
    public TimelineItem2 selectedItem;
    /**
     * Created lazily on the first non-theme music move and then reused for every later drag, with
     * every setter called again each time.
     */
    private RangeParams rangeParams;
    private VeRange limitRange;

    /**
     * The constructor builds these four listeners once. The board registers the player, timeline
     * and project listeners with their sources in onResume or bindProject, and hands panelListener
     * to the panel right away.
     */
    private AudioPanel.AudioPanelCallback panelListener;
    private PlaybackListener playerListener;
    private TimelineListener timelineListener;
    private ProjectEventListener projectListener;


    /**
     * The order matters here: panel must exist before the timeline texts are set, because
     * createView() returns panel.getView() and would return null earlier.
     */
    public AudioBoardHost(HashMap<Class, Object> dataCenter) {
        super(dataCenter);
        panelListener = new AudioPanel.AudioPanelCallback() {
            @Override
            public TimelineItem2 getSelectedItem() {
                if (stageController != null) {
                    return stageController.getSelectedItem();
                }
                return null;
            }

            @Override
            public void onVolumeChanged(int i) {
                if (stageController != null) {
                    if (selectedItem instanceof ClipBean) {
                        stageController.getMusicTimelineApi().setClipHighlighted((ClipBean) selectedItem, false);
                        stageController.getMusicTimelineApi().setHighlightEnabled(false);
                        stageController.getMusicTimelineApi().setClipVolume((ClipBean) selectedItem, i);
                    } else if (selectedItem instanceof MusicTimelineItem) {
                        ((MusicTimelineItem) selectedItem).volume = i;
                        stageController.getMusicTimelineApi().refreshMusicVolume((MusicTimelineItem) selectedItem);
                    }
                }
            }

            @Override
            public void onBoardChanged(int groupId) {
                if (1 == groupId) { //添加音乐
                    addToTimeline();
                } else if (11 == groupId) {
                    startRecording();
                } else if (4 == groupId) {
                    startEffect();
                }
            }

            @Override
            public void onMusicSelected(MusicDataItem bean, boolean isCommpose, boolean emphasizePreview) {
                // Picks one of three outcomes. If emphasizePreview is false or nothing is
                // selected, the music is inserted (isCommpose false) or added (isCommpose true).
                // Otherwise the selected item is replaced. Example: isCommpose=false,
                // emphasizePreview=true and a selection present give inserting=false and
                // adding=false, so the else branch replaces it. That branch casts selectedItem to
                // MusicTimelineItem.
                boolean inserting = !isCommpose && (!emphasizePreview || selectedItem == null);
                boolean adding = isCommpose && (!emphasizePreview || selectedItem == null);

                if (inserting) {
                    AudioBoardUtils.insertMusicEffect(project, bean, true);
                } else if (adding) {
                    AudioBoardUtils.addMusicEffect(project, bean);
                } else {
                    AudioBoardUtils.replaceEffectWithMusic(project, (MusicTimelineItem) selectedItem, bean, true);
                }
            }

            @Override
            public void onBoardHidden() {
                selectTimelineItem(null, false, false);
            }

            @Override
            public void onDialogRequested() {
                // Copies only when the player is paused and the timeline is not being dragged. A
                // failed copy shows an error toast using the panel view's Context.
                if (project != null) {
                    boolean playing = project.getPlayerApi().getPlayer().isPlaying();
                    if (!playing) {
                        boolean isDragging = stageController.getMusicTimelineApi().isDragging();
                        if (!isDragging) {
                            boolean ok = AudioBoardUtils.copyEffectToCurrentTime(project, selectedItem);
                            if (!ok) {
                                ToastUtils.show(createView().getContext(), AppStringIds.strEditAudioCopyErrorText);
                            }
                        }
                    }
                }
            }

            @Override
            public void onSoundEffectRequested() {
                // Needs a live panel view for its Context, so nothing happens before the view
                // exists.
                if (panel != null && panel.getView() != null && panel.getView().getContext() != null) {
                    AudioBoardUtils.trimEffectToSource(panel.getView().getContext(), project, selectedItem);
                }
            }

            @Override
            public void onMuteToggled() {
                // Despite its name, notmute holds the current muted state, and the call passes its
                // negation, so each tap flips the selected clip between muted and unmuted.
                boolean notmute = AudioBoardUtils.isClipMuted(project, selectedItem);
                AudioBoardUtils.setClipNoiseFlags(project, selectedItem, false, !notmute, true);
            }

            @Override
            public void onRecordClicked() {
                startRecording();
            }

            @Override
            public void onOriginalClicked() {
                // Records a usage event and then opens the clip audio editor at the player's
                // current time.
                UsageTracker.trackEvent(panel.getView().getContext(), "原声");
                openClipEditor();
            }

            @Override
            public void onBgmClicked() {
                UsageTracker.trackEvent(panel.getView().getContext(), "轨道添加音乐");
                addToTimeline();
            }

            @Override
            public void onEffectClicked() {
                startEffect();
            }

            @Override
            public void onBackPressed() {
                selectTimelineItem(null, false, false);
            }

            @Override
            public void onCheckChanged(boolean mute) {
                AudioBoardUtils.setClipMute(project, selectedItem, mute);
            }

            @Override
            public void onPopupVolume(boolean isEffect, int id, int volume) {
                // Effect volume changes go to the project first. The timeline bar is redrawn only
                // for a selected music item and only when id is 1. Clip volume changes are stored
                // on the ClipBean too, so its bar shows the new level.
                if (isEffect) {
                    AudioBoardUtils.setEffectVolume(project, selectedItem, id, volume, true);
                    if (selectedItem instanceof MusicTimelineItem && 1 == id) {
                        MusicTimelineItem mti = (MusicTimelineItem) selectedItem;
                        mti.volume = volume;
                        stageController.getMusicTimelineApi().refreshMusicVolume(mti);
                    }
                } else {
                    AudioBoardUtils.setClipVolume(project, selectedItem, volume, false, true);
                    if (selectedItem instanceof ClipBean) {
                        ClipBean cbt = (ClipBean) selectedItem;
                        cbt.volume = volume;
                        stageController.getMusicTimelineApi().setClipVolume(cbt, cbt.volume);
                    }
                }
            }

            @Override
            public void onFadeChanged(boolean isFadeIn, boolean isChecked) {
                AudioBoardUtils.setEffectFade(project, selectedItem, isFadeIn, isChecked);
            }
        };

        // Only the progress and cancel callbacks do real work; both refresh the clip panel from
        // the reported time through refreshTimeline, and the other two only log.
        playerListener = new PlaybackListener() {
            @Override
            public void onSeekStart(int playerCurrentTime,
                           PlayerCallback.SeekSource source) {
                AppLog.log("AudioBoardTab RecordPlayerEvent : onPlayerReady");
            }

            @Override
            public void onSeekProgress(int playerCurrentTime,
                           PlayerCallback.SeekSource source) {
                AppLog.log("AudioBoardTab RecordPlayerEvent : onPlayerPlaying");
                refreshTimeline(playerCurrentTime);
            }

            @Override
            public void onSeekCancel(int playerCurrentTime,
                           PlayerCallback.SeekSource source) {
                AppLog.log("AudioBoardTab RecordPlayerEvent : onPlayerPause progress = " + playerCurrentTime + " , seekBoy = " + source);

                // copyAudio seeks with COPY_AUDIO after a new effect is selected, and this early
                // return keeps that seek from replacing the new music selection with a clip.
                if (source == PlayerCallback.SeekSource.COPY_AUDIO) {
                    // 音频复制引起的 seek 不刷新时间线
                    return;
                }

                refreshTimeline(playerCurrentTime);
                AppLog.log("AudioBoardTab Seek pause : onPlayerPause progress = " + playerCurrentTime);
            }

            @Override
            public void onSeekEnd(int playerCurrentTime,
                           PlayerCallback.SeekSource source) {
                AppLog.log("AudioBoardTab RecordPlayerEvent : onPlayerStop");
            }
        };

        // Handles taps, drags and buttons on the music timeline. It is registered with the
        // timeline in onResume.
        timelineListener = new TimelineListener() {
            @Override
            public void onAddMusicClick() {
                UsageTracker.trackEvent(panel.getView().getContext(), "音乐");
                addToTimeline();
            }

            @Override
            public void onMusicClick(MusicTimelineItem bean) {
                replaceMusicItem(bean);
            }

            @Override
            public void onClipClick(ClipBean clipBean) {
                // A tapped clip reaches the clip board only if the project has a model for its
                // uniqueId, the model is a non-reversed video, the clip type is NORMAL or
                // PIP_SCENE, and the file is not a GIF. Each failed check shows a toast instead.
                if (null == clipBean) {
                    return;
                }
                if (null == panel || null == stageController) {
                    return;
                }
                ClipModelV2 clipModel = project.getClipApi().getClipByUniqueId(clipBean.uniqueId);
                if (null == clipModel) {
                    ToastUtils.show(getActivity().getApplicationContext(), AppStringIds.strEditAudioNotAllowChangeVolumeText);
                    return;
                }

                //选中时间线上面的点，通知时间线移动到对应的位置
                ClipAudioSync.seekToClipBoundary(project, stageController, clipBean);

                if (clipModel.isReversed()) {
                    ToastUtils.show(getActivity().getApplicationContext(), AppStringIds.strEditReverseClipNoSoundText);
                } else if (!clipModel.isVideo()) {
                    ToastUtils.show(getActivity().getApplicationContext(), AppStringIds.strEditAudioNotAllowChangeVolumeText);
                } else if (ClipBean.ClipType.NORMAL == clipBean.clipType || ClipBean.ClipType.PIP_SCENE == clipBean.clipType) {
                    if (!MediaTypeUtils.IsGifFileType(clipModel.getClipFilePath())) {
                        // The selection is stored in both this field and the timeline before the
                        // clip board (11) opens. refreshSelectedClip then needs selectedItem to be
                        // a ClipBean to load its volume and mute state.
                        selectedItem = clipBean;
                        AppLog.log("updateTLSelectClip : onClickClip null == clipBean ? " + (null == selectedItem ? "null" : selectedItem.hashCode()));
                        stageController.selectItem((TimelineItem2) clipBean, true);
                        panel.showBoard(11);
                        refreshSelectedClip();
                        dataController.onClipSelected();
                    } else {
                        ToastUtils.show(getActivity().getApplicationContext(), AppStringIds.strEditAudioNotAllowChangeVolumeText);
                    }
                } else {
                    ToastUtils.show(getActivity().getApplicationContext(), AppStringIds.strEditAudioNotAllowChangeVolumeText);
                }
            }

            @Override
            public void onOutsideClick(boolean isShow) {
                if (panel != null) {
                    // Passing select=true with a null bean still clears selectedItem, and isShow
                    // is passed on as the timeline's autoPreview flag.
                    selectTimelineItem(null, true, isShow);
                }
            }

            @Override
            public void onMusicMove(MusicTimelineItem bean, long innerStartProgress, long outStartProgress, int trackID, int trackIndex, PlayState action, MusicListener.LocationType type) {
                if (bean == null) {
                    return;
                }
                // Theme music re-applies the bean's stored srcOffset, startPosition and length
                // rather than the dragged values, and it does not change the selection.
                if (MusicTimelineItem.ClipType.THEME_MUSIC == bean.musicType) {
                    AppLog.log("RangeAudio border a 0 : innerStartProgress = " + bean.srcOffset + " , outStartProgress = " + bean.startPosition + " , length = " + bean.length + " , oldLine = " + trackID);
                    stageController.getMusicTimelineApi().updateMusicRange(bean, bean.srcOffset, bean.startPosition, bean.length, 0);
                    return;
                }
                if (rangeParams == null) {
                    rangeParams = new RangeParams();
                }
                // Selecting the moved bean first means that, once the border handling finishes,
                // the panel already shows the board for this music type.
                selectedItem = bean;
                selectTimelineItem(selectedItem, true, true);
                if (limitRange != null) {
                    AppLog.log("RangeAudio border a 1 : newInnerStart = " + innerStartProgress + " , newLength = " + outStartProgress + " , limitStart = " + limitRange.getmPosition() + " , limitLength = " + limitRange.getmTimeLength() + " , action = " + action + " , location = " + type);
                }
                // The builder records the project, the timeline controller, the bean and the drag
                // values, the old and new track indexes, three localized over-length messages, and
                // the storyboard duration. handleRangeBorder then uses all of them to apply or
                // reject the move.
                rangeParams.setqEWorkSpace(project)
                        .setiTimelineApi(stageController)
                        .setMusicBean(bean)
                        .setAction(action)
                        .setLocation(type)
                        .setNewInnerStart(bean.srcOffset)
                        .setNewOutStart(innerStartProgress)
                        .setNewLength(outStartProgress)
                        .setOldLine(trackID)
                        .setNewline(trackIndex)
                        .setRecordOverLenText(getActivity().getApplicationContext().getResources().getString(AppStringIds.strEditAudioRecordOverAllLengthText))
                        .setEffectOverLenText(getActivity().getApplicationContext().getResources().getString(AppStringIds.strEditAudioEffectOverAllLengthText))
                        .setMusicOverLenText(getActivity().getApplicationContext().getResources().getString(AppStringIds.strTrimMusicToast))
                        .setStoryBoardDuration(project.getStoryboard().getDuration());


                AudioBoardUtils.handleRangeBorder(getActivity().getApplicationContext(), rangeParams);
            }

            @Override
            public void onMusicDrag(MusicTimelineItem musicTimelineItem, MusicListener.LocationType locationType, float inProgress, float outProgress) {

            }

            @Override
            public void onMusicLongPress() {}

            @Override
            public void onMusicLongPressEnd() {}

            @Override
            public void onMuteAllClicked() {
                // Flips the mute state of all clips, with a null item and the all-clips flag, from
                // whatever isAllClipsMuted reports now.
                boolean mute_all = AudioBoardUtils.isAllClipsMuted(project);
                AudioBoardUtils.setClipNoiseFlags(project, null, true, !mute_all, true);
                if (panel != null && panel.getView() != null) {
                    UsageTracker.trackEvent(panel.getView().getContext(), "静音");
                }
            }

            @Override
            public void onMusicTrackClicked() {
                // With nothing selected, the first music bean from the project is selected.
                // Tapping the track while theme music is selected opens the add-music flow
                // instead.
                TimelineItem2 item = stageController.getSelectedItem();
                if (item == null) {
                    selectTimelineItem(AudioBoardUtils.getFirstMusicBean(project, stageController), true, false);
                } else if ((item instanceof MusicTimelineItem) && ((MusicTimelineItem) item).musicType == MusicTimelineItem.ClipType.THEME_MUSIC) {
                    addToTimeline();
                }
            }
        };
        // Engine events reach this board through this adapter, which is given the board itself.
        projectListener = new EngineCallbackAdapter(this);

        panel = new AudioPanel(context, commandHub, titleController);
        panel.setCallback(panelListener);
        stageController.getMusicTimelineApi().setAddButtonTexts(createView().getContext().getResources().getString(AppStringIds.strEditAddBgmMusicText),
                createView().getContext().getResources().getString(AppStringIds.strEditAddRecordMusicText),
                createView().getContext().getResources().getString(AppStringIds.strEditAddEffectMusicText));
        stageController.getMusicTimelineApi().setNativeSoundTexts(createView().getContext().getResources().getString(AppStringIds.strEditNativeClosedText),
                createView().getContext().getResources().getString(AppStringIds.strEditNativeTurnedOnText));

        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first. release undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View createView() {
        // The constructor always creates panel, so null is only possible if this runs before then.
        if (panel != null) {
            return panel.getView();
        }
        return null;
    }

    private void refreshTimeline(int time) {
        // Refreshes only while suspended is true and only when nothing or a clip is selected, so
        // playback does not take the panel off a selected music item.
        if (!suspended)
            return;
        TimelineItem2 item = stageController.getSelectedItem();
        if (item == null || item instanceof ClipBean) {
            ClipAudioSync.updateSelectedClip(project, stageController, this, panel, time);
        }
    }

    private void openClipEditor() {
        if (null == project) {
            return;
        }
        // Despite its name, this value is the player's current time, and getClipAt finds the clip
        // lying under that time.
        int selectedClipIndex = project.getPlayerApi().getPlayer().getCurrentTime();
        ClipModelV2 clipModel = AudioBoardUtils.getClipAt(project, selectedClipIndex);

        if (null == clipModel) {
            ToastUtils.show(getActivity().getApplicationContext(), AppStringIds.strEditAudioNotAllowChangeVolumeText);
            return;
        }

        if (clipModel.isReversed()) {
            ToastUtils.show(getActivity().getApplicationContext(), AppStringIds.strEditReverseClipNoSoundText);
            return;
        }
        // The timeline bean is needed for seeking and selection. If the timeline has no bean for
        // the clip, the method stops without a toast.
        ClipBean clipBean = stageController.getClipApiHolder().findClip(clipModel.getUniqueId());
        if (null == clipBean || !(clipBean instanceof ClipBean)) {
            return;
        }

        if (MediaTypeUtils.IsGifFileType(clipModel.getClipFilePath())) {
            ToastUtils.show(getActivity().getApplicationContext(), AppStringIds.strEditAudioNotAllowChangeVolumeText);
            return;
        }

        // Unlike onClipClick, the reversed and GIF checks run before this seek, so those clips
        // leave the playhead where it is.
        ClipAudioSync.seekToClipBoundary(project, stageController, clipBean);//选定时间线时间
        if (!clipModel.isVideo() ||
                !(ClipBean.ClipType.NORMAL == clipBean.clipType || ClipBean.ClipType.PIP_SCENE == clipBean.clipType)
        ) {
            ToastUtils.show(getActivity().getApplicationContext(), AppStringIds.strEditAudioNotAllowChangeVolumeText);
            return;
        }
        selectTimelineItem(clipBean, true, false);
        // applySelection sets selectedItem again and shows the clip board, which
        // selectTimelineItem has already done for this bean.
        applySelection((TimelineItem2) clipBean);
    }

    private void addToTimeline() {
        // Playback is paused and the selection cleared before the music explorer opens, so the new
        // music is placed at a fixed time with no item selected.
        if (panel == null || panel.getView() == null) {
            return;
        }
        project.getPlayerApi().getPlayer().pause();
        selectTimelineItem(null, false, true);
        panel.showMusicExplorer(false, "timeline添加");
        effectBoard.showAddMusic();
    }

    private void refreshSelectedClip() {
        if (panel == null) {
            return;
        }
        // Only a selected ClipBean has per-clip volume and mute state to load.
        if (selectedItem == null || !(selectedItem instanceof ClipBean)) {
            return;
        }

        // The volume value read here fills both the panel slider and the clip's timeline bar, so
        // the two show the same level.
        boolean mute = AudioBoardUtils.isClipMuted(project, selectedItem);
        int clipIndex = AudioBoardUtils.getClipVolumeOrMute(project, selectedItem, ((ClipBean) selectedItem).uniqueId);
        panel.applyVolume(clipIndex);
        panel.updateDenoiseIcon(mute);

        stageController.getMusicTimelineApi().setClipVolume((ClipBean) selectedItem, clipIndex);
    }

    private void startRecording() {
        // commandHub is needed to switch tabs, and the panel view supplies the usage-tracking
        // Context.
        if (commandHub == null || panel == null || panel.getView() == null) {
            return;
        }

        project.getPlayerApi().getPlayer().pause();
        selectTimelineItem(null, false, true);
        commandHub.toTab(BoardType.AUDIO_RECORD, null);
        UsageTracker.trackEvent(panel.getView().getContext(), "录音");
    }

    /**
     * Pauses and clears the selection, which skips the timeline's auto preview, then opens the
     * music tab in the panel.
     */
    private void startEffect() {
        if (null == panel || null == panel.getView()) {
            return;
        }
        project.getPlayerApi().getPlayer().pause();
        selectTimelineItem(null, false, false);
        panel.showMusicTab(false);
        UsageTracker.trackEvent(panel.getView().getContext(), "音效");
    }


    private void refreshMute() {
        // The mute-all control is enabled only when AudioBoardUtils.hasSingleThemeEffect reports
        // true for the project.
        if (null == project || null == stageController) {
            return;
        }
        boolean isEnabled = AudioBoardUtils.hasSingleThemeEffect(project);
        stageController.getMusicTimelineApi().setMuteAllEnabled(isEnabled);
    }

    @Override
    public void release() {
        // Removes the project listener added in onResume. The player listener is removed only in
        // onDataChanged.
        if (null != project) {
            project.removeEventListener(projectListener);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        // 切换编辑模式
        stageController.setEditMode(TimelineView.EditMode.Music);
        // The edit mode is switched to Music before listeners attach, so timeline callbacks arrive
        // in music-editing terms.
        if (null != project) {
            project.addEventListener(projectListener);
        }
        // 设置时间线监听器
        stageController.getMusicTimelineApi().setListener(timelineListener);
        stageController.setAudioMode(true);
        if (null != project) {
            // bindProject registers this same listener.
            project.getPlayerApi().getPlayerObservable().register(playerListener);
        }
        if (null != panel) {
            panel.refreshCurrent();
        }
        if (null != clipController) {
            clipController.setVisible(false);
        }

        // Master mute is applied before the per-clip mute and audio state are synced. The clip
        // timeline is refreshed last, after all the state it shows is set.
        ClipAudioSync.applyMasterMute(project, stageController);
        ClipAudioSync.syncClipMute(project, stageController);

        AudioBoardUtils.getFirstThemeMusicEffect(project.getEffectQuery());
        ClipAudioSync.syncClipAudio(project, stageController);

        refreshMute();

        // The operate area is expanded only when the project has more than one effect layer, and
        // onShow repeats this check.
        if (panel != null && project != null) {
            panel.setOperateExpanded(AudioBoardUtils.hasMultipleEffectLayers(project));
        }
        // Swaps the layout mode for audio editing; onDataChanged puts back the other mode.
        stageController.setOtherListener(ViewConfigurator.LayoutMode.L198);
        ClipAudioSync.refreshClipTimeline(project, stageController);
    }

    @Override
    public void onShow() {
        super.onShow();
        // Repeats the expand check on every show, since layers may have changed while the board
        // was hidden.
        if (panel != null && project != null) {
            panel.setOperateExpanded(AudioBoardUtils.hasMultipleEffectLayers(project));
        }
    }

    @Override
    public void onIntentInfo(EditorIntentInfo2 intentInfo) {
        super.onIntentInfo(intentInfo);
        if (intentInfo == null) {
            return;
        }

        int todoCode = intentInfo.todoCode;
        switch (todoCode) {
            // An intent with this code opens the music explorer directly.
            case 450014:
                if (panel != null) {
                    panel.showMusicExplorer(false, "todoCode450014");
                }
                break;
            case 450015:
                // An intent with this code needs at least one clip and a panel view. The method
                // returns early otherwise, so no toast or board change happens.
                if (stageController == null
                        || stageController.getClipApiHolder().getClips() == null
                        || stageController.getClipApiHolder().getClips().size() == 0
                        || panel == null
                        || panel.getView() == null) {
                    return;
                }
                // Selects the first clip in timeline order, opens the clip board (11) and loads
                // that clip's volume and mute state.
                selectTimelineItem((TimelineItem2) stageController.getClipApiHolder().getClips().get(0), true, false);
                panel.showBoard(11);
                refreshSelectedClip();

                break;
            default:
                break;
        }
    }

    private void copyAudio(int position) {
        // A negative position is skipped. The COPY_AUDIO seek source tells
        // playerListener.onSeekCancel not to refresh the timeline.
        if (project != null && position >= 0) {
            //音频复制不跳帧
            project.getPlayerApi().getPlayer().seekTo(position, PlayerCallback.SeekSource.COPY_AUDIO);
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // This board takes no activity results and always returns false.
        return false;
    }

    private void handleMusicEffectAdd(EffectAddAction task) {
        EffectDataModel effectDataModel = task.getEffectDataModel();
        if (effectDataModel == null) {
            return;
        }
        // A restored task clears the selection first, so an undone add does not leave a stale item
        // selected.
        if (task.isRestored()) {
            //撤销
            selectTimelineItem(null, false, false);
        }

        // The timeline item is found by the effect's uniqueId. Without it, or without a
        // destination range, there is nothing to refresh or seek to.
        MusicTimelineItem mti = stageController.getMusicTimelineApi().findMusic(effectDataModel.getUniqueId());
        if (mti == null || effectDataModel.getDestRange() == null) {
            return;
        }

        // Copies the model's ranges into the timeline bean, using the storyboard duration, before
        // redrawing it.
        EffectClipFactory.fillMusicItem(effectDataModel, mti, project.getStoryboard().getDuration());
        stageController.getMusicTimelineApi().refreshMusic(mti);

        if (effectBoard != null) {
            effectBoard.maybeShowAddMusicFinishDialog();
        }

        // Only a new add (not restored) selects the item, opens the music board (12) and moves the
        // player to the effect's start. handleRecordEffectAdd and handleClipChange do the same
        // with boards 13 and 14.
        if (!task.isRestored()) {
            selectTimelineItem(mti, true, false);
            panel.showBoard(12);
            copyAudio(effectDataModel.getDestRange().getmPosition());
        }
    }


    private void handleEffectGroup(BaseTask task) {
        // The cast is safe because dispatchEvent only routes EffectAddAction tasks here. A group
        // id other than 1, 11 or 4 is ignored.
        if (panel == null || stageController == null) {
            return;
        }

        EffectAddAction action = (EffectAddAction) task;
        if (action != null && action.getGroupId() == 1) {
            handleMusicEffectAdd(action);
        } else if (action != null && action.getGroupId() == 11) {
            handleRecordEffectAdd(action);
        } else if (action != null && action.getGroupId() == 4) {
            handleClipChange(action);
        }
    }

    private void handleRecordEffectAdd(EffectAddAction task) {
        EffectDataModel effectDataModel = task.getEffectDataModel();
        MusicTimelineItem mti = stageController.getMusicTimelineApi().findMusic(effectDataModel.getUniqueId());
        // Unlike handleMusicEffectAdd, this looks up the timeline item before the restored check
        // and has no null check on the effect model. handleClipChange does the same.
        if (task.isRestored()) {
            //撤销
            selectTimelineItem(null, false, false);
        }
        if (mti == null || effectDataModel.getDestRange() == null) {
            return;
        }

        EffectClipFactory.fillMusicItem(effectDataModel, mti, project.getStoryboard().getDuration());
        stageController.getMusicTimelineApi().refreshMusic(mti);

        if (!task.isRestored()) {
            selectTimelineItem(mti, true, false);
            panel.showBoard(13);
            copyAudio(effectDataModel.getDestRange().getmPosition());
        }
    }

    private void handleClipChange(EffectAddAction task) {
        EffectDataModel effectDataModel = task.getEffectDataModel();
        MusicTimelineItem mti = stageController.getMusicTimelineApi().findMusic(effectDataModel.getUniqueId());
        if (task.isRestored()) {
            //撤销
            selectTimelineItem(null, false, false);
        }
        if (mti == null || effectDataModel.getDestRange() == null) {
            return;
        }

        EffectClipFactory.fillMusicItem(effectDataModel, mti, project.getStoryboard().getDuration());
        stageController.getMusicTimelineApi().refreshMusic(mti);

        if (!task.isRestored()) {
            selectTimelineItem(mti, true, false);
            panel.showBoard(14);
            copyAudio(effectDataModel.getDestRange().getmPosition());
        }
    }


    @Override
    public boolean needsRefresh() {
        // Back handling goes to the panel, which returns whether it used the press itself.
        if (panel != null) {
            return panel.onBackPressed();
        }
        return false;
    }

    @Override
    public boolean isEnabled() {
        // Without a panel the board reports true. Otherwise the result follows whether the panel
        // is hidden.
        if (panel == null) {
            return true;
        }
        return panel.isHidden();
    }

    private void onClipMuteChanged(BaseTask task) {
        if (panel == null || stageController == null || task == null) {
            return;
        }
        // Per-clip mute, master mute and clip audio are resynced from the project before the
        // selected clip's panel values are reloaded. onClipAudioChanged repeats this same
        // sequence.
        ClipAudioSync.syncClipMute(project, stageController);
        ClipAudioSync.applyMasterMute(project, stageController);
        ClipAudioSync.syncClipAudio(project, this.stageController);
        refreshSelectedClip();
    }

    private void onClipAudioChanged(BaseTask task) {
        // 片段音量改变是刷新
        if (panel == null) {
            return;
        }
        if (stageController == null) {
            return;
        }
        if (task == null) {
            return;
        }

        ClipAudioSync.syncClipMute(project, stageController);
        ClipAudioSync.applyMasterMute(project, stageController);
        ClipAudioSync.syncClipAudio(project, this.stageController);
        refreshSelectedClip();
    }

    private void onEffectPathUpdated(BaseTask task) {
        // Only a selected music item is refreshed. The task is cast to EffectPathUpdateOperate,
        // and dispatchEvent routes only that type here.
        if (panel == null || selectedItem == null || stageController == null) {
            return;
        }
        if (!(selectedItem instanceof MusicTimelineItem)) {
            return;
        }
        MusicTimelineItem mti = (MusicTimelineItem) selectedItem;
        EffectPathUpdateOperate operate = (EffectPathUpdateOperate) task;
        // The new effect model is copied into the selected bean, which is redrawn before the board
        // for its music type is shown again.
        EffectClipFactory.fillMusicItem(operate.getEffectDataModel(), mti, project.getStoryboard().getDuration());

        stageController.getMusicTimelineApi().refreshMusic(mti);
        notifyPanelForItem(mti);
    }

    private void handleEffectUpdate(BaseTask task) {
        if (panel == null || stageController == null || task == null) {
            return;
        }
        if (!(selectedItem instanceof MusicTimelineItem)) {
            return;
        }

        MusicTimelineItem mti = (MusicTimelineItem) selectedItem;
        // The model is copied into the selected bean and then checked for null. After that, the
        // bean is selected again, so the board for its type is shown.
        EffectRangeOperate action = (EffectRangeOperate) task;
        EffectDataModel effectDataModel = action.getEffectDataModel();
        EffectClipFactory.fillMusicItem(effectDataModel, mti, project.getStoryboard().getDuration());
        if (effectDataModel == null) {
            return;
        }
        // The looping state is refreshed only for the loop toggle, which runs its range operation disabled.
        if (!action.getEnabled()) {
            panel.updateEditState(AudioBoardUtils.isMusicLooping(project, mti));
        }
        selectTimelineItem(mti, true, false);
    }

    private void handleEffectAdd(BaseTask task) {
        if (panel == null || stageController == null || task == null) {
            return;
        }
        // This handler receives EffectDeleteAction tasks. A restored deletion rebuilds
        // selectedItem from the effect model, while a normal deletion clears a selected music
        // item.
        EffectDeleteAction action = (EffectDeleteAction) task;
        EffectDataModel effectDataModel = action.getEffectDataModel();
        if (effectDataModel == null) {
            return;
        }

        // The rebuilt bean is stored only in this field. The timeline highlight and the panel
        // board are not changed here.
        if (task.isRestored()) {
            selectedItem = EffectClipFactory.toMusicItem(effectDataModel, project.getStoryboard().getDuration());
            AudioBoardUtils.groupIdToTrackType(action.getGroupId());
        } else {
            if (selectedItem != null && selectedItem instanceof MusicTimelineItem) {
                selectTimelineItem(null, false, false);
            }
        }

    }


    public void selectTimelineItem(TimelineItem2 bean, boolean select, boolean autoPreview) {
        if (panel == null) {
            return;
        }
        // With select=false the field is cleared, but the timeline still receives bean, so the
        // field and the timeline selection can differ.
        if (select) {
            selectedItem = bean;
        } else {
            selectedItem = null;
        }
        if (stageController != null) {
            stageController.selectItem(bean, autoPreview);
        }
        // A non-null bean opens the board for its type; null returns the panel to its default
        // view.
        if (bean != null) {
            notifyPanelForItem(bean);
        } else {
            panel.resetCurrentView();
        }
    }

    private void notifyPanelForItem(TimelineItem2 item) {
        if (panel == null) {
            return;
        }

        // Boards are chosen by item type: 11 for clips, 12 for MUSIC and THEME_MUSIC, 13 for
        // RECORD and 14 for EFFECT. Any other type leaves the panel unchanged.
        if (item instanceof ClipBean) {
            panel.showBoard(11);
            return;
        }
        if (!(item instanceof MusicTimelineItem)) {
            return;
        }
        MusicTimelineItem mtb = (MusicTimelineItem) item;
        if (MusicTimelineItem.ClipType.MUSIC == mtb.musicType
                || MusicTimelineItem.ClipType.THEME_MUSIC == mtb.musicType) {
            panel.showBoard(12);
        } else if (MusicTimelineItem.ClipType.RECORD == mtb.musicType) {
            panel.showBoard(13);
        } else if (MusicTimelineItem.ClipType.EFFECT == mtb.musicType) {
            panel.showBoard(14);
        }
    }

    private void replaceMusicItem(MusicTimelineItem mti) {
        if (mti == null) {
            return;
        }
        // A second tap on the already selected music or theme item opens the explorer in replace
        // mode rather than selecting it again. Any other tap selects the item with auto preview.
        if (mti == selectedItem && (mti.musicType == MusicTimelineItem.ClipType.MUSIC || mti.musicType == MusicTimelineItem.ClipType.THEME_MUSIC)) {
            UsageTracker.trackEvent(panel.getView().getContext(), "轨道添加音乐");
            if (panel != null) {
                panel.showMusicExplorer(true, "再次点击替换");
            }
            return;
        }

        selectTimelineItem(mti, true, true);
        notifyPanelForItem(mti);
    }

    private static final String RECORD_TAB_SELECTED_TAG_SHOW = "show_second_layout";
    private static final String RECORD_TAB_CANCEL_SELECTED = "select_music";

    private void onRecordTabCommand(Object info) {
        // Only a non-empty string with a selected music item goes on to applySelection. Any other
        // input does nothing.
        if (info instanceof String && !TextUtils.isEmpty((String) info)) {
            TimelineItem2 item = stageController.getSelectedItem();
            if (!(item instanceof MusicTimelineItem)) {
                return;
            }
            // Either tag re-applies the current timeline selection, so the panel comes back to the
            // matching music board.
            if (RECORD_TAB_SELECTED_TAG_SHOW.equals(info) || RECORD_TAB_CANCEL_SELECTED.equals(info)) {
                applySelection(item);
            }
        }

    }

    /**
     * Sets the field and the panel board without touching the timeline selection.
     */
    private void applySelection(TimelineItem2 item) {
        selectedItem = item;
        notifyPanelForItem(item);
    }

    private static final String THEME_MUSIC_BOARD_TAG = "show_music_library";

    @Override
    public void onBoardEvent(BoardType type, Object info) {
        super.onBoardEvent(type, info);
        // Board events are ignored until both stageController and panel exist.
        if (stageController == null || panel == null) {
            return;
        }

        if (BoardType.AUDIO_RECORD == type) {
            onRecordTabCommand(info);
        } else if (BoardType.THEME == type && info instanceof String && !TextUtils.isEmpty((String) info)
                && THEME_MUSIC_BOARD_TAG.equals(info)) {
            // The theme board's music library request selects the secondary effect before the
            // explorer opens in replace mode. The second tag only selects the primary effect.
            ClipAudioSync.selectSecondaryEffect(project, stageController, this);
            panel.showMusicExplorer(true, "主题");
        } else if (BoardType.THEME == type && info instanceof String && !TextUtils.isEmpty((String) info)
                && "choose_apply_music".equals(info)) {
            ClipAudioSync.selectPrimaryEffect(project, stageController, this);
        }
    }

    /**
     * Refreshes the mute-all state for any non-null task, whatever its type.
     */
    private void onTaskRefreshMute(BaseTask task) {
        if (task == null) {
            return;
        }
        if (project == null || stageController == null) {
            return;
        }
        refreshMute();
    }

    void dispatchEvent(BaseTask task) {
        if (stageController == null || task == null) {
            return;
        }
        // The mute-all refresh runs for every task, even when the board is not suspended. All
        // other routing below stops while suspended is false.
        onTaskRefreshMute(task);
        if (!this.suspended) {
            return;
        }
        // The first matching type wins. Each handler casts the task to the type checked here.
        if (task instanceof EffectAddAction) {
            handleEffectGroup(task);
        } else if (task instanceof EffectDeleteAction) {
            handleEffectAdd(task);
        } else if (task instanceof ClipMuteAction) {
            onClipMuteChanged(task);
        } else if (task instanceof EffectPathUpdateOperate) {
            onEffectPathUpdated(task);
        } else if (task instanceof EffectRangeOperate) {
            handleEffectUpdate(task);
        } else if (task instanceof ClipAudioOperation) {
            onClipAudioChanged(task);
        } else if (task instanceof ThemeApplyOperate) {
            onThemeApplyTask(task);
        } else if (task instanceof ElementThemeOperate) {
            onElementThemeTask(task);
        } else if (task instanceof AudioFadeCommand) {
            onTaskFinished(task);
        }
    }

    private void onThemeApplyTask(BaseTask task) {
        //ThemeApplyOperate
    }

    private void onElementThemeTask(BaseTask task) {
        //ElementThemeOperate
    }

    /**
     * Only a successful fade command reloads the panel's current view; a failed one leaves it as
     * it was.
     */
    private void onTaskFinished(BaseTask task) {
        if (task == null) {
            return;
        }
        if (!task.success()) {
            return;
        }
        if (panel != null) {
            panel.refreshCurrent();
        }
    }

    @Override
    public void onDataChanged(Object data) {
        // Reverses the player registration and audio mode set in onResume, then switches the
        // timeline back to the other layout mode.
        if (null != project) {
            project.getPlayerApi().getPlayerObservable().unregister(playerListener);
        }
        stageController.setAudioMode(false);
        stageController.setOtherListener(ViewConfigurator.LayoutMode.L122);
    }


    @Override
    public void bindProject(EngineProject project) {
        // The panel gets this.project, the value the superclass just bound.
        super.bindProject(project);
        if (null != panel) {
            panel.setProject(this.project);
        }
        if (null != this.project) {
            this.project.getPlayerApi().getPlayerObservable().register(playerListener);
        }
        // Mute state is applied right after binding, so the timeline shows the new project's mute
        // state before any resume.
        ClipAudioSync.applyMasterMute(this.project, stageController);
        ClipAudioSync.syncClipMute(this.project, stageController);
        refreshMute();
    }

    /**
     * EventBus delivers this on the main thread, so the call below runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicUpdateEvent event) {
        if (event == null || event.getAudioInfo() == null) {
            return;
        }
        // Ignores events with no audio info. For type 2 it queries the first theme music effect,
        // and any other type does nothing.
        if (event.getType() == 2) {
            AudioBoardUtils.getFirstThemeMusicEffect(project.getEffectQuery());
        }
    }
}
