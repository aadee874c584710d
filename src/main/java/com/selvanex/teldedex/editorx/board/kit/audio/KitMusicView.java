/*
 * Kit-mode audio panel that shows the project's background music entry and the original clip sound
 * controls, and turns taps into engine edits. A Host supplies the EngineProject, clip board and
 * intent info. refreshState first calls prepareState to pick the target (the first music effect or
 * the first unlocked video clip), then copies its volume, mute and fade values into fields. Volume
 * taps open a PopVolumeDialog whose callbacks write back through AudioBoardUtils. Finished engine
 * tasks arrive at onEngineEvent, which routes them by type to handlers that redraw the icons.
 */
package com.selvanex.teldedex.editorx.board.kit.audio;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.editorx.board.clip.ClipLocator;
import com.selvanex.teldedex.editorx.board.audio.base.AudioBoardUtils;
import com.selvanex.teldedex.editorx.board.audio.volume.PopVolumeDialog;
import com.selvanex.teldedex.editorx.board.clip.ClipBoard;
import com.selvanex.teldedex.editorx.board.effect.ui.SimpleIconTextView;
import com.selvanex.teldedex.editorx.controller.timeline.EffectClipFactory;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar;
import com.selvanex.teldedex.explorer.listener.MusicSelectListener;
import com.selvanex.teldedex.explorer.util.MusicTitleHelper;
import com.selvanex.teldedex.explorer.music.event.MusicUpdateEvent;
import com.selvanex.teldedex.explorer.music.MusicExplorerFragment;
import com.selvanex.teldedex.explorer.music.helper.MusicLauncher;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.explorer.MusicDataItem;
import com.selvanex.teldedex.sdk.edit.action.ClipAudioOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipMuteAction;
import com.selvanex.teldedex.sdk.effect.AudioVolumeOp;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectPathUpdateOperate;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnimRes;
import unnamed.ViewIds;
import unnamed.LayoutIds2;
import unnamed.ClickBinder;

public class KitMusicView extends ConstraintLayout {
    public static final String TAG = KitMusicView.class.getSimpleName();

    /**
     * Which target the open volume dialog edits: true for background music, false for clip sound.
     * The seek callbacks and updateVolumeText read it, so showVolumeDialog must set it before the
     * dialog appears.
     */
    private boolean isBgmMode;

    /**
     * Supplied by the owner through setRequest; getWorkSpace, the clip-side checks and every
     * analytics report go through it, so most methods do nothing until it is set.
     */
    public interface Host {
        EngineProject getWorkSpace();

        ClipBoard getClipBoard();

        EditorIntentInfo2 getIntentInfo();

        void setPanelVisible(boolean visible);
    }

    /**
     * Starts at 0 and is set from playhead progress; prepareState only checks that it is
     * non-negative and still scans the whole clip list for its target.
     */
    private int pendingIndex;
    private Host request;
    private View contentView;
    private PopVolumeDialog volumeDialog;
    private EngineProject workSpace;

    /**
     * Cached engine values filled by refreshState; clipVolume falls back to 100 when the selection
     * has no unique id or the engine has no clip for it.
     */
    private int clipVolume;
    private boolean clipMute;
    private ClipBean clipSelection;
    /**
     * Timeline item built from the first music effect; the volume and fade writes do nothing while
     * it is null.
     */
    private MusicTimelineItem bgmClip;
    private int audioVolume;
    private boolean fadeIn;
    private boolean fadeOut;

    /**
     * Created lazily by openMusicPicker and cleared by closeMusicPanel, so non-null means the
     * picker fragment is attached.
     */
    private MusicExplorerFragment musicFragment;

    private LinearLayout bgmLayout;
    private LinearLayout bgmAddLayout;
    private TextView bgmAddText;

    private LinearLayout effectContainer;
    private TextView bgmNameText;
    private SimpleIconTextView bgmReplaceIcon;
    private SimpleIconTextView volumeIcon;

    private TextView extraText;
    private SimpleIconTextView muteIcon;
    private SimpleIconTextView clipVolumeIcon;

    public KitMusicView(Context context) {
        this(context, null);
    }

    public KitMusicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KitMusicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        contentView = LayoutInflater.from(getContext()).inflate(
                LayoutIds2.editorxKitMusicLayout,
                this,
                true
        );

        // setOnClickListener marks the view clickable even with a null listener, so taps on empty
        // parts of the panel are consumed here instead of reaching views behind it.
        contentView.setOnClickListener(null);
        initView();

        // EventBus throws when the same subscriber registers twice, hence the check; onDestroy
        // undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {

        bgmAddLayout = contentView.findViewById(ViewIds.layoutBgmNoAdd);
        bgmAddText = contentView.findViewById(ViewIds.bgmAdd);

        effectContainer = contentView.findViewById(ViewIds.layoutBgmItem);
        bgmNameText = contentView.findViewById(ViewIds.bgmTitle);
        bgmReplaceIcon = contentView.findViewById(ViewIds.bgmItemReplace);
        volumeIcon = contentView.findViewById(ViewIds.bgmVolume);

        bgmLayout = contentView.findViewById(ViewIds.layoutOriItem);
        extraText = contentView.findViewById(ViewIds.oriTitle);
        muteIcon = contentView.findViewById(ViewIds.oriItemMute);
        clipVolumeIcon = contentView.findViewById(ViewIds.oriVolume);

        // Starts with the "add music" entry visible and the music item hidden until updateBgmInfo
        // or onBgmEvent finds a music effect.
        bgmAddLayout.setVisibility(View.VISIBLE);
        effectContainer.setVisibility(View.GONE);
        bgmLayout.setVisibility(View.VISIBLE);

        // The add entry opens the picker with replace off, so a chosen track is inserted as a new
        // effect.
        ClickBinder.bindClick(new ClickBinder.ClickListener() {
            @Override
            public void call(Object param) {
                onClick(((View) param));
            }

            public void onClick(View v) {
                EditorIntentInfo2 info = getRequest().getIntentInfo();
                if (info != null) {
                    MusicLauncher.reportAddMusic(getContext(), info.kitTtid, info.kitTitle);
                }
                openMusicPicker(false, "模板");
            }
        }, bgmAddLayout);

        // Tapping the title opens the picker in replace mode, so a chosen track replaces the first
        // music effect when one exists.
        ClickBinder.bindClick(new ClickBinder.ClickListener() {
            @Override
            public void call(Object param) {
                onClick(((View) param));
            }

            public void onClick(View v) {
                EditorIntentInfo2 info = getRequest().getIntentInfo();
                if (info != null) {
                    MusicLauncher.reportMusicTitleClick(getContext(), info.kitTtid, info.kitTitle);
                }
                openMusicPicker(true, "模板");
            }
        }, bgmNameText);

        ClickBinder.bindClick(new ClickBinder.ClickListener() {
            @Override
            public void call(Object param) {
                onClick(((View) param));
            }

            public void onClick(View v) {
                EditorIntentInfo2 info = getRequest().getIntentInfo();
                if (info != null) {
                    MusicLauncher.reportAddMusic(getContext(), info.kitTtid, info.kitTitle);
                }
                openMusicPicker(true, "模板");
            }
        }, bgmReplaceIcon);

        // refreshState(true) fills bgmClip and audioVolume first, so the dialog starts at the
        // engine's current music volume and the later writes have a target.
        ClickBinder.bindClick(new ClickBinder.ClickListener() {
            @Override
            public void call(Object param) {
                onClick(((View) param));
            }

            public void onClick(View v) {

                refreshState(true);
                showVolumeDialog(true, audioVolume);
            }
        }, volumeIcon);

        // While the clip is muted the dialog starts at 0 instead of the stored volume.
        ClickBinder.bindClick(new ClickBinder.ClickListener() {
            @Override
            public void call(Object param) {
                onClick(((View) param));
            }

            public void onClick(View v) {
                refreshState(false);
                showVolumeDialog(false, clipMute ? 0 : clipVolume);
            }
        }, clipVolumeIcon);

        // refreshState reads the current mute flag first, so passing !clipMute toggles it; nothing
        // is sent without a project and a selected clip.
        ClickBinder.bindClick(new ClickBinder.ClickListener() {
            @Override
            public void call(Object param) {
                onClick(((View) param));
            }

            public void onClick(View v) {
                refreshState(false);
                if (workSpace != null && clipSelection != null) {
                    AudioBoardUtils.setClipNoiseFlags(workSpace, clipSelection, true, !clipMute, false);
                }
            }
        }, muteIcon);
    }

    /**
     * refreshVolumeUi reads the project through the Host, so setRequest must be called before this
     * for the panel to fill.
     */
    public void setWorkSpace(EngineProject work) {
        workSpace = work;
        refreshVolumeUi();
    }

    public void setRequest(Host req) {
        request = req;
    }

    private Host getRequest() {
        return request;
    }

    /** Remembers the index of the clip under the playhead for the clip volume page. */
    public void onPlayProgress(int progress) {
        // When locate finds no clip the previous index is kept.
        ClipLocator.ClipLocation location = ClipLocator.locate(getWorkSpace(), progress);
        if (location != null) {
            setPendingIndex(location.index);
        }
    }

    public void setPendingIndex(int idx) {
        pendingIndex = idx;
    }

    /**
     * Re-reads the project from the Host on each call and stores it in the field; without a Host
     * it returns null even if setWorkSpace stored a project.
     */
    private EngineProject getWorkSpace() {
        if (getRequest() != null && getRequest().getWorkSpace() != null) {
            workSpace = getRequest().getWorkSpace();
            return workSpace;
        }
        return null;
    }

    private void setRequestPanelVisible(boolean visible) {
        if (request != null) {
            request.setPanelVisible(visible);
        }
    }

    /**
     * A null model or one without audio info shows the add entry; a negative stored volume is
     * shown as 100.
     */
    private void updateBgmInfo(EffectDataModel info) {
        if (workSpace == null) {
            return;
        }

        setBgmLayoutState(info != null && info.mAudioInfo != null);
        if (info != null && info.mAudioInfo != null) {
            bgmNameText.setText(MusicTitleHelper.getDisplayTitle(info.getEffectPath(), info.mAudioInfo.musicTitle));
            volumeIcon.setTopText(String.valueOf(info.audioVolume < 0 ? 100 : info.audioVolume));
        }
    }

    // Shows the background music item when music exists, otherwise the "add music" entry
    private void setBgmLayoutState(boolean isShow) {
        if (effectContainer == null || bgmAddLayout == null) {
            return;
        }
        effectContainer.setVisibility(isShow ? VISIBLE : GONE);
        bgmAddLayout.setVisibility(isShow ? GONE : VISIBLE);
    }

    /**
     * For music with no effect present the defaults are volume 100 with both fades on. For clip
     * sound with no selection it returns and leaves the previous values in place.
     */
    private void refreshState(boolean isBgm) {
        if (workSpace == null || getRequest() == null) {
            return;
        }

        prepareState(isBgm);

        if (isBgm) {
            EffectDataModel info = AudioBoardUtils.getFirstMusicEffectOrNull(workSpace);
            if (info != null && info.mAudioInfo != null) {
                audioVolume = info.audioVolume;
                fadeIn = info.mAudioInfo.isFadeIn;
                fadeOut = info.mAudioInfo.isFadeOut;
            } else {
                audioVolume = 100;
                fadeIn = fadeOut = true;
            }
        } else {
            if (clipSelection == null) {
                return;
            }
            if (TextUtils.isEmpty(clipSelection.uniqueId)) {
                clipVolume = 100;
                return;
            }

            ClipModelV2 info = workSpace.getClipApi().getClipByUniqueId(clipSelection.uniqueId);
            if (info == null) {
                clipVolume = 100;
                return;
            }

            clipMute = info.isMute();
            clipVolume = info.getAudioVolume();
        }
    }

    /**
     * Only fills bgmClip or clipSelection and never clears them, so a previous target stays in
     * place when nothing new is found.
     */
    private void prepareState(boolean isBgm) {
        if (workSpace == null || getRequest() == null) {
            return;
        }
        if (isBgm) {
            EffectDataModel info = AudioBoardUtils.getFirstMusicEffectOrNull(workSpace);
            if (info != null && info.mAudioInfo != null) {
                bgmClip = EffectClipFactory.toMusicItem(info, workSpace.getDuration());
            }
        } else {
            if (pendingIndex < 0 || getRequest().getClipBoard() == null) {
                return;
            }

            List<ClipModelV2> clips = workSpace.getClipApi().getClipList();
            if (clips == null) {
                return;
            }

            // Uses the first unlocked video clip; stops at a null entry
            for (ClipModelV2 clip : clips) {
                if (clip == null) {
                    return;
                }

                if (clip.isVideo() && clip.getKitClipAttribute() != null && !clip.getKitClipAttribute().isLock()) {
                    clipSelection = EffectClipFactory.toClipBean(clip);
                    return;
                }
            }
        }
    }

    private void showVolumeDialog(boolean isBgm, int volume) {
        pausePlayback();
        isBgmMode = isBgm;
        // The bottom margin is 226 dp in music mode and 154 dp in clip mode, converted to pixels
        // below.
        float dialogHeight = isBgm ? 226.0F : 154.0F;

        // The context must be a FragmentActivity for this cast; the second argument is 1 for music
        // and 2 for clip sound.
        volumeDialog = new PopVolumeDialog(
                (FragmentActivity) getContext(),
                isBgm ? 1 : 2
        );
        volumeDialog.setBottomMargin(DensityUtil.dpToPx(getRootView().getContext(), dialogHeight));
        volumeDialog.setSeekListener(seekBarListener);
        volumeDialog.setClickCallback(dialogListener);
        volumeDialog.setProgressValue(volume);
        volumeDialog.setChecked(fadeIn, fadeOut);
        volumeDialog.show();
    }

    private void pausePlayback() {
        if (getWorkSpace() != null) {
            workSpace.getPlayerApi().getPlayerControl().pause();
        }
    }

    /**
     * Highlights the clip volume icon when the engine volume is below 10, so 9 is highlighted and
     * 10 is not.
     */
    private void onClipAudioEvent(BaseTask task) {
        if (workSpace == null || volumeIcon == null) {
            return;
        }
        ClipModelV2 info = AudioBoardUtils.findUnlockedVideoClip(workSpace);
        if (info == null) {
            return;
        }
        clipVolumeIcon.setSelected(info.getAudioVolume() < 10);
        muteIcon.setSelected(info.isMute());
    }

    /**
     * Same threshold as the clip icon: a music volume of 5 highlights the icon, 10 clears it.
     */
    private void onEffectAudioEvent(BaseTask task) {
        if (workSpace == null || volumeIcon == null) {
            return;
        }

        EffectDataModel info = AudioBoardUtils.getFirstMusicEffectOrNull(workSpace);
        if (info != null && info.mAudioInfo != null) {
            volumeIcon.setSelected(info.audioVolume < 10);
        }
    }

    /**
     * Dragging only updates the label; the engine write happens once on release, after
     * prepareState re-picks the target in case the project changed while the dialog was open.
     */
    private PopSeekBar.PopCallback seekBarListener = new PopSeekBar.PopCallback() {
        @Override
        public void onTipReset() { }

        @Override
        public String formatLabel(int progress) {
            return String.valueOf(progress);
        }

        @Override
        public void onTrackingStart(int progress) {
            onTipReset();
        }

        @Override
        public void onProgressChanged(int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            updateVolumeText(progress);
        }

        @Override
        public void onTrackingStop(int progress, boolean fromUser) {
            prepareState(isBgmMode);
            applyClipVolume(progress);
        }
    };

    /**
     * isFadeIn picks which fade changed and isChecked is its new value; it does nothing until a
     * music item has been prepared.
     */
    private PopVolumeDialog.PopVolumeListener dialogListener = new PopVolumeDialog.PopVolumeListener() {
        @Override
        public void onCheckedChange(boolean isFadeIn, boolean isChecked) {
            if (workSpace == null || bgmClip == null) {
                return;
            }
            AudioBoardUtils.setEffectFade(workSpace, bgmClip, isFadeIn, isChecked);
        }
    };

    /**
     * A negative volume is shown as 100 and not highlighted; for example 5 shows "5" highlighted
     * and -1 shows "100" plain.
     */
    private void updateVolumeText(int volume) {
        if (volumeIcon == null || clipVolumeIcon == null) {
            return;
        }

        if (isBgmMode) {
            volumeIcon.setTopText(String.valueOf(volume < 0 ? 100 : volume));
            volumeIcon.setSelected(volume < 10 && volume >= 0);
        } else {
            clipVolumeIcon.setTopText(String.valueOf(volume < 0 ? 100 : volume));
            clipVolumeIcon.setSelected(volume < 10 && volume >= 0);
        }
    }

    /**
     * Reports the change to MusicLauncher before writing, then sets either the music effect volume
     * or the selected clip's volume depending on isBgmMode.
     */
    private void applyClipVolume(int volume) {
        if (workSpace == null || getRequest() == null) {
            return;
        }

        if (isBgmMode) {
            if (bgmClip == null) {
                return;
            }
            EditorIntentInfo2 info = getRequest().getIntentInfo();
            if (info != null) {
                MusicLauncher.reportBgmVolume(getContext(), info.kitTtid, info.kitTitle);
            }
            AudioBoardUtils.setEffectVolume(workSpace, bgmClip, 1, volume, false);
        } else {
            if (clipSelection == null) {
                return;
            }
            EditorIntentInfo2 info = getRequest().getIntentInfo();
            if (info != null) {
                MusicLauncher.reportClipVolume(getContext(), info.kitTtid, info.kitTitle);
            }
            AudioBoardUtils.setClipVolume(workSpace, clipSelection, volume, true, false);
        }
    }

    /**
     * Re-reads mute and volume from the engine; a muted clip shows 0 and is highlighted whatever
     * its stored volume.
     */
    private void onMuteEvent(BaseTask task) {
        refreshState(false);
        if (muteIcon == null || clipVolumeIcon == null || clipSelection == null) {
            return;
        }
        muteIcon.setSelected(clipMute);
        clipVolumeIcon.setTopText(String.valueOf(clipMute ? 0 : clipVolume));
        clipVolumeIcon.setSelected(clipMute || clipVolume < 10);
    }

    /**
     * Only effects whose group id is 1 change the panel. An effect without audio info shows the
     * music item but keeps the old title and volume.
     */
    private void onBgmEvent(BaseTask task) {
        EffectDataModel info = null;
        if (task instanceof EffectAddAction) {
            EffectAddAction func = (EffectAddAction) task;
            if (func.getGroupId() != 1) {
                return;
            }
            info = func.getEffectDataModel();
        } else if (task instanceof EffectPathUpdateOperate) {
            EffectPathUpdateOperate func = (EffectPathUpdateOperate) task;
            if (func.getGroupId() != 1) {
                return;
            }
            info = func.getEffectDataModel();
        }

        setBgmLayoutState(info != null);
        if (info != null && info.mAudioInfo != null) {
            bgmNameText.setText(MusicTitleHelper.getDisplayTitle(info.getEffectPath(), info.mAudioInfo.musicTitle));
            volumeIcon.setTopText(String.valueOf(info.audioVolume < 0 ? 100 : info.audioVolume));
            volumeIcon.setSelected(info.audioVolume < 10);
        }
    }

    private void onRefreshEvent(BaseTask task) {
        refreshVolumeUi();
    }

    /**
     * The label chain picks 0 when muted, else 100 for a negative volume, else the volume; unmuted
     * with -1 shows "100", unmuted with 40 shows "40".
     */
    private void refreshVolumeUi() {
        if (getWorkSpace() == null || clipVolumeIcon == null || muteIcon == null) {
            return;
        }
        refreshState(false);

        clipVolumeIcon.setTopText(String.valueOf(clipMute ? 0 : clipVolume < 0 ? 100 : clipVolume));
        clipVolumeIcon.setSelected(clipMute || clipVolume < 10);
        muteIcon.setSelected(clipMute);

        EffectDataModel bgmInfo = AudioBoardUtils.getFirstMusicEffectOrNull(workSpace);
        updateBgmInfo(bgmInfo);

        AudioBoardUtils.getFirstThemeMusicEffect(workSpace.getEffectQuery());
    }

    /**
     * Null or failed tasks are ignored, and the first matching type wins, so each task reaches one
     * handler only.
     */
    public void onEngineEvent(BaseTask task) {
        if (task == null || !task.success()) {
            return;
        }

        if (task instanceof EffectAddAction || task instanceof EffectPathUpdateOperate) {
            onBgmEvent(task);
        } else if (task instanceof ClipMuteAction) {
            onMuteEvent(task);
        } else if (task instanceof AudioVolumeOp) {
            onEffectAudioEvent(task);
        } else if (task instanceof ClipAudioOperation) {
            onClipAudioEvent(task);
        } else if (task instanceof EffectDeleteAction) {
            onRefreshEvent(task);
        }
    }

    public void onResume() {
        refreshVolumeUi();
    }


    /**
     * Returns false when the picker is not showing so the caller handles back itself.
     */
    public boolean onBackPressed() {
        if (musicFragment != null && musicFragment.isShowing()) {
            return musicFragment.onBackPressed();
        }
        return false;
    }

    public void onPause() { }

    /**
     * Must be called when the view is done; otherwise the bus keeps a reference to it and keeps
     * delivering events.
     */
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread; events without audio info or without a project are dropped,
     * and only type 2 triggers the theme music lookup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicUpdateEvent event) {
        if (workSpace == null || event == null || event.getAudioInfo() == null) {
            return;
        }

        if (event.getType() == 2) {
            AudioBoardUtils.getFirstThemeMusicEffect(workSpace.getEffectQuery());
        }
    }

    /**
     * Pauses playback and hides the host panel before the picker appears. The first call builds
     * the fragment through ARouter and adds it; later calls only show the existing one.
     */
    public void openMusicPicker(boolean b, String title) {
        pausePlayback();
        setRequestPanelVisible(false);

        FragmentTransaction ft;
        if (musicFragment == null) {
            musicFragment = (MusicExplorerFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/Explorer/MusicNew")
                    .withString("extra_from", title)
                    .withBoolean("extra_hide_extract", true)
                    .navigation();
            musicFragment.setSelectListener(new MusicSelectListener() {
                @Override
                public void onDismiss() {
                    if (musicFragment != null) {
                        closeMusicPanel();
                    }
                }

                @Override
                public void onStateChanged(boolean b) {
                }

                // Selections with an empty path or a missing file are dropped. Replacement happens
                // only when a music effect exists and replace mode was requested; otherwise the
                // track is inserted.
                @Override
                public void onMusicSelected(MusicDataItem musicDataItem) {
                    AppLog.log(TAG + " : music path = " + musicDataItem.filePath);
                    if (getWorkSpace() == null) {
                        return;
                    }

                    if (TextUtils.isEmpty(musicDataItem.filePath)) {
                        return;
                    }

                    if (!FileUtils.isFileExisted(musicDataItem.filePath)) {
                        return;
                    }

                    EffectDataModel info = AudioBoardUtils.getFirstMusicEffectOrNull(workSpace);
                    if (info != null && b) {
                        AudioBoardUtils.replaceEffectWithMusic(
                                workSpace,
                                EffectClipFactory.toMusicItem(info, workSpace.getDuration()),
                                musicDataItem,
                                false
                        );
                    } else {
                        AudioBoardUtils.insertMusicEffect(workSpace, musicDataItem, false);
                    }
                }
            });
            // Adds the fragment into the music container with the panel animations on first open.
            ft = ((FragmentActivity)getContext()).getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(AnimRes.panelEnter, AnimRes.panelExit)
                    .add(ViewIds.fragmentMusicContinerId, musicFragment, null);
        } else {
            ft = ((FragmentActivity)getContext()).getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(AnimRes.panelEnter, AnimRes.panelExit)
                    .show(musicFragment);
        }
        ft.commit();
    }

    /**
     * Restores the host panel, removes the fragment and drops its listener so the next
     * openMusicPicker builds a fresh one.
     */
    private void closeMusicPanel() {
        if (getContext() == null) {
            return;
        }

        setRequestPanelVisible(true);
        ((FragmentActivity)getContext()).getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(AnimRes.panelEnter, AnimRes.panelExit)
                .remove(musicFragment)
                .commit();

        musicFragment.setSelectListener(null);
        musicFragment = null;
    }
}
