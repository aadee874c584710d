/*
 * Shows and edits two audio sources of a picture-in-picture template in the editor: the project's
 * first music effect and the sound of its first unlocked video clip. The inflated layout has an
 * add row or a row with the music title and volume, plus mute and volume buttons for the clip.
 * Taps open a music picker fragment or a volume popup, and the popup's seek callbacks write the
 * final value into the project through the audio board helpers. Finished engine tasks come back
 * through onEngineEvent, which refreshes only the buttons each task type touches. Fields such as
 * the loaded volumes, fade flags, pipMode and the resolved targets carry state between these
 * steps, and most paths do nothing while the workspace or callback is unset.
 */
package com.selvanex.teldedex.editorx.newpip;

import teldedex.engine.clip.QSceneClip;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.editorx.board.audio.base.AudioBoardUtils;
import com.selvanex.teldedex.editorx.board.audio.volume.PopVolumeDialog;
import com.selvanex.teldedex.editorx.board.effect.ui.SimpleIconTextView;
import com.selvanex.teldedex.editorx.controller.timeline.EffectClipFactory;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar;
import com.selvanex.teldedex.explorer.listener.MusicSelectListener;
import com.selvanex.teldedex.explorer.util.MusicTitleHelper;
import com.selvanex.teldedex.explorer.music.MusicExplorerFragment;
import com.selvanex.teldedex.explorer.music.helper.MusicLauncher;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.explorer.MusicDataItem;
import com.selvanex.teldedex.sdk.edit.action.ClipAudioOperation;
import com.selvanex.teldedex.sdk.clipops.ClipElementFlagOperation;
import com.selvanex.teldedex.sdk.clipops.ClipFlagOperation;
import com.selvanex.teldedex.sdk.effect.AudioVolumeOp;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectPathUpdateOperate;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;
import com.selvanex.mobile.engine.clip.util.ClipEngineUtils;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.List;

import unnamed.AnimRes;
import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class TemplatePipMusicView extends ConstraintLayout {

    /**
     * Prefix for the log line written when the picker reports a chosen file.
     */
    private static final String TAG = "TemplatePipMusicView";

    private LinearLayout noBgmLayout;
    private LinearLayout bgmLayout;
    private TextView titleText;
    private SimpleIconTextView addMusicView;
    private SimpleIconTextView volumeView;
    private LinearLayout extraLayout;
    private SimpleIconTextView muteView;
    private SimpleIconTextView bgmVolumeView;

    /**
     * Volume of the first music effect as last read by loadVolumeState(true), 100 when there is no
     * music effect; it is the music popup's starting value.
     */
    private int savedVolume;
    /**
     * Clip volume as last read by loadVolumeState(false); set to 100 when the clip has an empty
     * unique id or is not found in the project.
     */
    private int clipVolume;
    private boolean fadeIn;
    private boolean fadeOut;
    private int defaultVolume = 100;
    /**
     * True when every element of the first scene clip is muted; while true the clip volume is
     * displayed as 0 whatever clipVolume holds.
     */
    private boolean clipMuted;

    private EngineProject workSpace;
    private PopVolumeDialog volumeDialog;
    private MusicCallback callback;

    /**
     * Which target the open popup edits, true for the music effect and false for the clip; set by
     * showVolumeDialog and read later by the seek callbacks.
     */
    private boolean pipMode;
    /**
     * Created on the first picker open and reused by later opens until its dismiss callback
     * removes it and clears this field.
     */
    private MusicExplorerFragment musicFragment;
    /**
     * Timeline form of the first music effect, built by refreshClip(true); volume and fade changes
     * are applied to it.
     */
    private MusicTimelineItem bgmClip;
    /**
     * Bean of the first unlocked video clip, found by refreshClip(false); clip volume changes and
     * the mute toggle need it to be set.
     */
    private ClipBean selectedClip;
    /**
     * Only its sign is read: refreshClip(false) does nothing while it is negative, and nothing
     * here assigns it, so it stays 0.
     */
    private int selectedIndex;

    /**
     * While the bar is dragged only the button labels follow it; the project is written once, when
     * tracking stops.
     */
    private PopSeekBar.PopCallback seekBarListener = new PopSeekBar.PopCallback() {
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

        @Override
        public void onTrackingStop(int progress, boolean userTracking) {
            // Resolves the target again for the mode the popup was opened in, so the value lands
            // on the current music effect or clip.
            refreshClip(pipMode);
            applyVolumeToProject(progress);
        }

        @Override
        public void onProgressChanged(int progress, boolean showTip) {
            if (!showTip) {
                return;
            }
            // Reports every tipped progress change to the matching button label, so the label
            // follows the drag before the project is written.
            updateVolumeViews(progress);
        }
    };

    /**
     * Fade check boxes act on bgmClip at once; with no workspace or no resolved music item the
     * toggle changes nothing in the project.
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
     * Every constructor ends in init, so the child views and click bindings exist however the view
     * is created.
     */
    public TemplatePipMusicView(Context context) {
        super(context);
        init();
    }

    public TemplatePipMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TemplatePipMusicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each binding first fires a usage event when the callback has intent info, then opens the
     * picker or a popup; the callback must be set before any of these views is tapped.
     */
    private void bindClickListeners() {
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void accept(Object view) {
                onClick((View) view);
            }

            public void onClick(View v) {
                EditorIntentInfo2 intentInfo = callback.getIntentInfo();
                if (intentInfo != null) {
                    MusicLauncher.launchAddMusic(getContext(), intentInfo.kitTtid, intentInfo.kitTitle);
                }

                // The add row opens the picker with isReplace false, so a pick is always inserted
                // as a new music effect.
                openMusicPicker(false, "画中画模板");
            }
        }, noBgmLayout);

        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void accept(Object view) {
                onClick((View) view);
            }

            public void onClick(View v) {
                EditorIntentInfo2 intentInfo = callback.getIntentInfo();
                if (intentInfo != null) {
                    MusicLauncher.launchChangeMusic(getContext(), intentInfo.kitTtid, intentInfo.kitTitle);
                }

                // Replace mode: a pick replaces the first music effect when one exists, otherwise
                // it is inserted.
                openMusicPicker(true, "画中画模板");
            }
        }, titleText);

        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void accept(Object view) {
                onClick((View) view);
            }

            public void onClick(View v) {
                EditorIntentInfo2 intentInfo = callback.getIntentInfo();
                if (intentInfo != null) {
                    MusicLauncher.launchAddMusic(getContext(), intentInfo.kitTtid, intentInfo.kitTitle);
                }

                // Passes true like the title, so this button replaces an existing music effect
                // even though it fires the add event.
                openMusicPicker(true, "画中画模板");
            }
        }, addMusicView);

        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void accept(Object view) {
                onClick((View) view);
            }

            public void onClick(View v) {
                // Reads the volume and fades fresh from the project so the popup opens on current
                // values rather than stale fields.
                loadVolumeState(true);
                showVolumeDialog(true, savedVolume);
            }
        }, volumeView);

        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void accept(Object view) {
                onClick((View) view);
            }

            public void onClick(View v) {
                loadVolumeState(false);
                // A muted clip opens the popup at 0; the stored clipVolume is left as it is.
                showVolumeDialog(false, clipMuted ? 0 : clipVolume);
            }
        }, bgmVolumeView);

        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void accept(Object view) {
                onClick((View) view);
            }

            public void onClick(View v) {
                // Loads clipMuted first so the operation gets the negated flag: a muted clip is
                // unmuted and an unmuted one muted. The buttons are updated later, when the
                // finished operation reaches onEngineEvent.
                loadVolumeState(false);
                if (workSpace == null || selectedClip == null) {
                    return;
                }
                // toggles the mute flag of the clip's elements
                workSpace.execute(new ClipElementFlagOperation(!clipMuted, 0));
            }
        }, muteView);
    }

    private void init() {
        // Inflates with this view as the attached parent, so the lookups below search this view
        // and the casts rely on the layout's view types.
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorx_template_pip_music_text_view, this, true);
        noBgmLayout = (LinearLayout) view.findViewById(ViewIds.tmp_layout_bgm_no_add);
        bgmLayout = (LinearLayout) view.findViewById(ViewIds.tmp_layout_bgm_item);
        titleText = (TextView) view.findViewById(ViewIds.bgm_title);
        addMusicView = (SimpleIconTextView) view.findViewById(ViewIds.bgm_item_replace);
        volumeView = (SimpleIconTextView) view.findViewById(ViewIds.bgm_volume);
        extraLayout = (LinearLayout) view.findViewById(ViewIds.tmp_layout_ori_item);
        muteView = (SimpleIconTextView) view.findViewById(ViewIds.tmp_ori_item_mute);
        bgmVolumeView = (SimpleIconTextView) view.findViewById(ViewIds.tmp_ori_volume);

        // Must run after the lookups because each binding takes one of the view references set
        // above.
        bindClickListeners();
    }
    /**
     * Exactly one of the two rows is visible: the music row when isShow is true, otherwise the add
     * row.
     */
    private void setBgmLayoutState(boolean isShow) {
        if (bgmLayout == null || noBgmLayout == null) {
            return;
        }
        bgmLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        noBgmLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills the fields for one target. Music: an effect with volume 40, fade in on, fade out off
     * gives savedVolume 40, fadeIn true, fadeOut false; no effect or no audio info gives 100,
     * true, true. Clip: no selected clip leaves every field unchanged; an empty or unknown unique
     * id sets clipVolume 100 and leaves clipMuted as it was.
     */
    public void loadVolumeState(boolean isPip) {
        if (workSpace == null || callback == null) {
            return;
        }
        // Resolves bgmClip or selectedClip first; the clip branch below depends on selectedClip.
        refreshClip(isPip);

        if (isPip) {
            EffectDataModel bgmEffect = AudioBoardUtils.getFirstMusicEffectOrNull(workSpace);
            boolean fadeInState = true;
            boolean fadeOutState = true;
            int volume = 100;
            if (bgmEffect != null && bgmEffect.mAudioInfo != null) {
                volume = bgmEffect.audioVolume;
                fadeInState = bgmEffect.mAudioInfo.isFadeIn;
                fadeOutState = bgmEffect.mAudioInfo.isFadeOut;
            }
            savedVolume = volume;
            fadeIn = fadeInState;
            fadeOut = fadeOutState;
        } else if (selectedClip == null) {
            return;
        } else {
            if (TextUtils.isEmpty(selectedClip.uniqueId)) {
                clipVolume = 100;
                return;
            }
            ClipModelV2 clipModel = workSpace.getClipApi().getClipByUniqueId(selectedClip.uniqueId);
            if (clipModel == null) {
                clipVolume = 100;
                return;
            } else {
                // The mute flag comes from the first scene clip's elements, while the volume comes
                // from the clip model found by unique id.
                clipMuted = isAllElementsMuted();
                clipVolume = clipModel.getAudioVolume();
            }
        }
    }


    /**
     * Builds a new popup on every call: type 1 with a 226 dp bottom margin for music, type 2 with
     * 154 dp for the clip. pipMode is recorded before show so the seek callbacks act on the same
     * target, and the context must be a FragmentActivity.
     */
    private void showVolumeDialog(boolean isMusic, int progress) {
        pausePlayback();
        pipMode = isMusic;
        int dialogType = isMusic ? 1 : 2;
        volumeDialog = new PopVolumeDialog((FragmentActivity) getContext(), dialogType);
        int margin = isMusic ? DensityUtil.dpToPx(getRootView().getContext(), 226.0f) : DensityUtil.dpToPx(getRootView().getContext(), 154.0f);
        volumeDialog.setBottomMargin(margin);
        volumeDialog.setSeekListener(seekBarListener);
        volumeDialog.setClickCallback(dialogListener);
        volumeDialog.setProgressValue(progress);
        volumeDialog.setChecked(fadeIn, fadeOut);
        volumeDialog.show();
    }

    public void openMusicPicker(boolean isReplace, String from) {
        pausePlayback();
        // Reports false on opening; removeMusicFragment reports true when the picker goes away.
        dispatchLoading(false);
        FragmentTransaction fragmentTrans;
        if (musicFragment == null) {
            musicFragment = (MusicExplorerFragment) ARouter.getInstance().build("/Explorer/MusicNew")
                    .withString("extra_from", from)
                    .withBoolean("extra_hide_extract", true)  // 隐藏提取音乐入口
                    .navigation();
            // The listener keeps this call's isReplace, and the fragment is reused until
            // dismissed, so later opens keep the mode of the call that created it.
            musicFragment.setSelectListener(new MusicSelectListener() {

                @Override
                public void onStateChanged(boolean isExtractMusic) {
                }

                @Override
                public void onDismiss() {
                    if (musicFragment != null) {
                        removeMusicFragment();
                    }
                }

                @Override
                public void onMusicSelected(MusicDataItem dataItem) {
                    AppLog.log(TAG + " : " + "music path = " + dataItem.filePath);
                    if (workSpace == null) {
                        return;
                    }
                    // Picks with an empty path or a file missing on disk are dropped without any
                    // change.
                    if (TextUtils.isEmpty(dataItem.filePath) || !FileUtils.fileExists(dataItem.filePath)) {
                        return;
                    }

                    EffectDataModel mMusicEffectBean = AudioBoardUtils.getFirstMusicEffectOrNull(workSpace);

                    if (mMusicEffectBean != null && isReplace) {
                        // Converts the existing effect into a timeline item over the whole project
                        // duration, which the replace helper takes as its target.
                        MusicTimelineItem item = EffectClipFactory.toMusicItem(mMusicEffectBean, workSpace.getDuration());
                        AudioBoardUtils.replaceEffectWithMusic(workSpace, item, dataItem, false);
                    } else {
                        AudioBoardUtils.insertMusicEffect(workSpace, dataItem, false);
                    }
                }

            });
            fragmentTrans = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction().setCustomAnimations(AnimRes.fragmentEnter, AnimRes.fragmentExit)
                    .add(ViewIds.fragmentMusicContinerId, musicFragment, null);
        } else {
            fragmentTrans = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction().setCustomAnimations(AnimRes.fragmentEnter, AnimRes.fragmentExit).show(musicFragment);
        }
        // Both branches end here, so the fragment is either added with its enter animation or
        // shown again.
        fragmentTrans.commit();
    }

    /**
     * Passes the flag through to the host; without a callback nothing is reported.
     */
    private void dispatchLoading(boolean isFinished) {
        if (callback != null) {
            callback.setLoading(isFinished);
        }
    }

    private void pausePlayback() {
        if (workSpace != null) {
            workSpace.getPlayerApi().getPlayerControl().pause();
        }
    }


    // picks the music item or the first unlocked video clip that the volume dialog works on
    private void refreshClip(boolean isPip) {
        if (workSpace == null || callback == null) {
            return;
        }
        if (isPip) {
            EffectDataModel bgmEffect = AudioBoardUtils.getFirstMusicEffectOrNull(workSpace);
            if (bgmEffect == null || bgmEffect.mAudioInfo == null) {
                return;
            }
            bgmClip = EffectClipFactory.toMusicItem(bgmEffect, workSpace.getDuration());
        } else {
            // The loop takes the first clip that is a video, has a kit clip attribute and is not
            // locked; a null entry ends the search and leaves selectedClip as it was.
            if (selectedIndex < 0) {
                return;
            }
            List<ClipModelV2> clipList = workSpace.getClipApi().getClipList();
            if (clipList == null) {
                return;
            }
            for (ClipModelV2 clip : clipList) {
                if (clip == null) {
                    return;
                }
                if (!clip.isVideo() || clip.getKitClipAttribute() == null || clip.getKitClipAttribute().isLock()) {
                    continue;
                }
                selectedClip = EffectClipFactory.toClipBean(clip);
                break;
            }
        }
    }


    /**
     * Back is consumed only while the picker is showing, with the picker's own answer; false lets
     * the host handle it.
     */
    public boolean onBackPressed() {
        if (musicFragment != null && musicFragment.isShowing()) {
            return musicFragment.onBackPressed();
        }
        return false;
    }

    /**
     * Re-reads clip volume, mute state and music info from the project so the buttons match it
     * when the screen is shown again.
     */
    public void onResume() {
        refreshVolumeViews();
    }

    /**
     * Null or failed tasks are ignored. Effect adds and path updates refresh the music row, flag
     * operations the mute state, volume and clip audio operations the low-volume marks, and
     * deletions trigger a full refresh.
     */
    public void onEngineEvent(BaseTask task) {
        if (task == null || !task.success()) {
            return;
        }
        if (task instanceof EffectAddAction || task instanceof EffectPathUpdateOperate) {
            onGroupEffectChanged(task);
        } else if (task instanceof ClipElementFlagOperation || task instanceof ClipFlagOperation) {
            updateBgmSelectionState(task);
        } else if (task instanceof AudioVolumeOp) {
            updateBgmVolumeState(task);
        } else if (task instanceof ClipAudioOperation) {
            updateClipAudioState(task);
        } else if (task instanceof EffectDeleteAction) {
            refreshAllState(task);
        }
    }

    /**
     * A negative progress is shown as 100, and the button is marked when progress is from 0 to 9:
     * 5 marks it, 10 does not.
     */
    private void updateVolumeViews(int progress) {
        if (volumeView == null || bgmVolumeView == null) {
            return;
        }
        if (pipMode) {
            volumeView.setTopText(String.valueOf(progress >= 0 ? progress : 100));
            volumeView.setSelected(progress < 10 && progress >= 0);
        } else {
            bgmVolumeView.setTopText(String.valueOf(progress >= 0 ? progress : 100));
            bgmVolumeView.setSelected(progress < 10 && progress >= 0);
        }
    }

    /**
     * Writes the final drag value to bgmClip or selectedClip, whichever pipMode selects; either
     * branch stops when its target was not resolved, and fires a usage event only when intent info
     * exists.
     */
    private void applyVolumeToProject(int progress) {
        if (workSpace == null || callback == null) {
            return;
        }
        if (pipMode) {
            if (bgmClip == null) {
                return;
            }
            EditorIntentInfo2 intentInfo = callback.getIntentInfo();
            if (intentInfo != null) {
                MusicLauncher.launchPipMusic(getContext(), intentInfo.kitTtid, intentInfo.kitTitle);
            }
            AudioBoardUtils.setEffectVolume(workSpace, bgmClip, 1, progress, false);
        } else {
            if (selectedClip == null) {
                return;
            }
            EditorIntentInfo2 intentInfo = callback.getIntentInfo();
            if (intentInfo != null) {
                MusicLauncher.launchMainMusic(getContext(), intentInfo.kitTtid, intentInfo.kitTitle);
            }
            AudioBoardUtils.setClipVolume(workSpace, selectedClip, progress, true, false);
        }
    }

    // true only when every element of the first scene clip is muted
    private boolean isAllElementsMuted() {
        // Reads scene clip 0 of the storyboard; with zero elements the loop never runs and the
        // result is true.
        QSceneClip sceneClip = ClipEngineUtils.getSceneClip(workSpace.getStoryboard(), 0);
        int count = sceneClip.getElementCount();
        for (int i = 0; i < count; i++) {
            if (!ClipEngineUtils.isElementMuted(sceneClip, i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Full refresh of both rows. A muted clip at volume 80 shows 0 and is marked; unmuted at 5
     * shows 5 and is marked; unmuted at 80 shows 80 unmarked. The music row then follows
     * refreshAudioInfo.
     */
    private void refreshVolumeViews() {
        if (workSpace == null || bgmVolumeView == null || muteView == null) {
            return;
        }
        loadVolumeState(false);
        bgmVolumeView.setTopText(String.valueOf(clipMuted ? 0 : (clipVolume >= 0 ? clipVolume : 100)));
        bgmVolumeView.setSelected(clipMuted || clipVolume < 10);
        muteView.setSelected(clipMuted);
        EffectDataModel mainMusic = AudioBoardUtils.getFirstMusicEffectOrNull(workSpace);
        refreshAudioInfo(mainMusic);
        AudioBoardUtils.getFirstThemeMusicEffect(workSpace.getEffectQuery());
    }

    /**
     * Only the marks change here: volume below 10 and the clip model's own mute flag; the labels
     * keep their numbers.
     */
    private void updateClipAudioState(BaseTask task) {
        if (workSpace == null || volumeView == null) {
            return;
        }
        ClipModelV2 clip = AudioBoardUtils.findUnlockedVideoClip(workSpace);
        if (clip == null) {
            return;
        }
        bgmVolumeView.setSelected(clip.getAudioVolume() < 10);
        muteView.setSelected(clip.isMute());
    }

    /**
     * Updates only the low-volume mark of the music button; its number is left to the popup's live
     * updates.
     */
    private void updateBgmVolumeState(BaseTask task) {
        if (workSpace == null || volumeView == null) {
            return;
        }
        EffectDataModel bgmEffect = AudioBoardUtils.getFirstMusicEffectOrNull(workSpace);
        if (bgmEffect == null || bgmEffect.mAudioInfo == null) {
            return;
        }
        volumeView.setSelected(bgmEffect.audioVolume < 10);
    }

    /**
     * Only tasks whose group id is 1 touch the music row; other groups return before any change. A
     * qualifying task with no effect model hides the music row and shows the add row.
     */
    private void onGroupEffectChanged(BaseTask task) {
        EffectDataModel bgmEffect = null;
        if (task instanceof EffectAddAction) {
            EffectAddAction action = (EffectAddAction) task;
            if (action.getGroupId() != 1) {
                return;
            }
            bgmEffect = action.getEffectDataModel();
        } else if (task instanceof EffectPathUpdateOperate) {
            EffectPathUpdateOperate action = (EffectPathUpdateOperate) task;
            if (action.getGroupId() != 1) {
                return;
            }
            bgmEffect = action.getEffectDataModel();
        }
        boolean hasBgm = bgmEffect != null;
        setBgmLayoutState(hasBgm);
        if (!hasBgm || bgmEffect.mAudioInfo == null) {
            return;
        }
        titleText.setText(MusicTitleHelper.getDisplayTitle(bgmEffect.getEffectPath(), bgmEffect.mAudioInfo.musicTitle));
        volumeView.setTopText(String.valueOf(bgmEffect.audioVolume >= 0 ? bgmEffect.audioVolume : 100));
        volumeView.setSelected(bgmEffect.audioVolume < 10);
    }

    /**
     * Reloads the clip state, then mirrors it on both buttons; a muted clip shows 0 and is marked,
     * and nothing changes while no clip is selected.
     */
    private void updateBgmSelectionState(BaseTask task) {
        loadVolumeState(false);
        if (muteView == null || bgmVolumeView == null || selectedClip == null) {
            return;
        }
        muteView.setSelected(clipMuted);
        bgmVolumeView.setTopText(String.valueOf(clipMuted ? 0 : (clipVolume >= 0 ? clipVolume : 100)));
        bgmVolumeView.setSelected(clipMuted || clipVolume < 10);
    }

    /**
     * A deletion reruns the full refresh, so the add row returns when no music effect is left.
     */
    private void refreshAllState(BaseTask task) {
        refreshVolumeViews();
    }

    /**
     * The music row is shown only when the effect has audio info; the title is built from the
     * effect path and music title, and a negative volume is shown as 100.
     */
    private void refreshAudioInfo(EffectDataModel effectDataModel) {
        if (workSpace == null) {
            return;
        }
        boolean hasAudio = effectDataModel != null && effectDataModel.mAudioInfo != null;
        setBgmLayoutState(hasAudio);
        if (hasAudio) {
            titleText.setText(MusicTitleHelper.getDisplayTitle(effectDataModel.getEffectPath(), effectDataModel.mAudioInfo.musicTitle));
            volumeView.setTopText(String.valueOf(effectDataModel.audioVolume >= 0 ? effectDataModel.audioVolume : 100));
        }
    }

    /**
     * Reports loading finished, removes the fragment, then detaches its listener and clears the
     * field so the next open builds a new fragment with that call's isReplace.
     */
    private void removeMusicFragment() {
        if (getContext() == null) {
            return;
        }
        dispatchLoading(true);
        FragmentTransaction fragmentTrans = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(AnimRes.fragmentEnter, AnimRes.fragmentExit)
                .remove(musicFragment);
        fragmentTrans.commit();
        musicFragment.setSelectListener(null);
        musicFragment = null;
    }

    /**
     * Set this before setWorkSpace: while the callback is null, the refresh there loads no clip
     * volume or mute state.
     */
    public void setCallback(MusicCallback callback) {
        this.callback = callback;
    }

    /**
     * Setting the project refreshes both rows from it at once.
     */
    public void setWorkSpace(EngineProject workSpace) {
        this.workSpace = workSpace;
        refreshVolumeViews();
    }

    /**
     * Host hooks: intent info for usage events, where null skips the events, and the loading
     * state, false when the picker opens and true when it is removed.
     */
    public interface MusicCallback {
        EditorIntentInfo2 getIntentInfo();

        void setLoading(boolean isFinished);
    }

}
