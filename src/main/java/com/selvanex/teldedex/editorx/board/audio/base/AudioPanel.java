/*
 * Runs the audio editing board: a bottom container that switches among four sub-panels (denoise,
 * edit, control bar, track), a root operation view that shows when no sub-panel is visible, and
 * two routed music-picker fragments. Each sub-panel is built on first use and then hidden or shown
 * again. Events from the sub-panels and the root view go to an AudioPanelCallback, which also
 * supplies the selected timeline item. Volume, mute, fade and loop values are read from the
 * EngineProject into fields just before a sub-panel shows. setUp, setProject and setCallback
 * should run before showBoard, because the loaders and views depend on them. currentView records
 * the active sub-panel and decides volume routing, back handling and hover visibility.
 */
package com.selvanex.teldedex.editorx.board.audio.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.BoardView;
import com.selvanex.teldedex.editorx.board.audio.volume.PopVolumeDialog;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar;
import com.selvanex.teldedex.explorer.listener.MusicSelectListener;
import com.selvanex.teldedex.explorer.music.MusicExplorerFragment;
import com.selvanex.teldedex.explorer.music.MusicTabFragment;
import com.selvanex.teldedex.module.util.DisplayUtils;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.router.explorer.MusicDataItem;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem2;
import com.selvanex.mobile.engine.project.EngineProject;

import unnamed.AnimRes;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class AudioPanel extends BoardView implements View.OnClickListener,
        AudioEditView.AudioEditCallback,
        AudioTrackView.AudioTrackCallback, AudioDenoiseView.AudioDenoiseCallback,
        AudioControlBar.AudioBarListener {

    /**
     * Prefix for the log line written when a track is picked in the music explorer.
     */
    public static final String TAG = "g";

    /**
     * The routed pickers are cached while open and set back to null when closed, so the next open
     * builds a new instance.
     */
    private MusicTabFragment musicTabFragment;
    private MusicExplorerFragment musicNewFragment;
    /**
     * Non-null while the noise dropdown is open; onPopupRequested uses it to tell whether to open
     * or dismiss.
     */
    private PopupWindow dropdownPopup;
    private AudioDenoiseView denoiseView;
    private AudioEditView editView;
    private AudioTrackView trackView;
    private AudioControlBar controlBar;
    private RootOperateView rootOperate;

    private FrameLayout container;
    private ImageView lowerImageView;

    private EngineProject project;
    private AudioPanelCallback callback;
    /**
     * The fade and loop flags start true and keep their last values until reloadEffectData reads
     * the selected music item.
     */
    private boolean fadeInEnabled = true;
    private boolean fadeOutEnabled = true;
    private boolean loopEnabled = true;
    /**
     * Set by loadClipVolume and passed to the denoise view's icon state.
     */
    private boolean clipMuted;
    /**
     * Volume shown on the sub-panels; the loaders replace any negative project value with 100.
     */
    private int currentVolume;
    private BoardController2 boardController;
    private HoverCallback hoverCallback;
    /**
     * The sub-panel last shown. It stays set after being hidden, so callers also check its
     * visibility.
     */
    private View currentView;
    /**
     * Flag from the latest showMusicTab or showMusicExplorer call, passed through to
     * onMusicSelected when a track is picked.
     */
    private boolean favoriteShown = false;
    /**
     * One listener shared by all four sub-panels. During a drag each user change updates the
     * active sub-panel and the callback; on release the final value is reported through
     * onPopupVolume.
     */
    private PopSeekBar.PopCallback seekListener = new PopSeekBar.PopCallback() {
        @Override
        public void onProgressChanged(int progress, boolean fromUser) {
            // Progress set from code is ignored, so pushing a loaded volume into a seek bar does
            // not echo back to the callback.
            if (callback != null && fromUser) {
                applyVolume(progress);
                callback.onVolumeChanged(progress);
            }
        }

        @Override
        public String formatLabel(int value) {
            return String.valueOf(value);
        }

        @Override
        public void onTrackingStart(int progress) {
            onTipReset();
        }

        @Override
        public void onTrackingStop(int progress, boolean fromUser) {
            // Only the release reports a volume together with the sub-panel's (isBgm, type) pair.
            notifyCurrentVolume(progress);
        }

        @Override
        public void onTipReset() {
        }
    };

    @Override
    public int getLayoutId() {
        return LayoutIds2.editorxAudioBoardLayout;
    }

    /**
     * Pushes the volume to whichever sub-panel currentView is, matched by identity. Negative
     * values and a null currentView are ignored.
     */
    public void applyVolume(int volume) {
        if (currentView == null || volume < 0) {
            return;
        }
        if (currentView == denoiseView) {
            denoiseView.setVolume(volume);
        } else if (currentView == editView) {
            editView.setVolume(volume);
        } else if (currentView == controlBar) {
            controlBar.setVolume(volume);
        } else if (currentView == trackView) {
            trackView.setVolume(volume);
        }
    }

    @Override
    public void onHide() {
        if (callback != null) {
            callback.onBoardHidden();
        }
    }

    public void setOperateExpanded(boolean expanded) {
        if (rootOperate != null) {
            rootOperate.setOperateExpanded(expanded);
        }
    }

    @Override
    public void setUp() {
        // Binds views from the inflated layout. The container must be bound here before any show
        // method adds a sub-panel to it.
        container = (FrameLayout) view.findViewById(ViewIds.multiLevelContainer);
        lowerImageView = (ImageView) view.findViewById(ViewIds.imageViewLowerId);
        rootOperate = (RootOperateView) view.findViewById(ViewIds.rootOperateViewId);
        // Each root-view click is forwarded to the callback only when one is set.
        rootOperate.setCallback(new RootOperateView.OperateCallback() {
            @Override
            public void onOriClick() {
                if (callback != null) {
                    callback.onOriginalClicked();
                }
            }

            @Override
            public void onBgmClick() {
                if (callback != null) {
                    callback.onBgmClicked();
                }
            }

            @Override
            public void onRecordClick() {
                if (callback != null) {
                    callback.onRecordClicked();
                }
            }

            @Override
            public void onEffectClick() {
                if (callback != null) {
                    callback.onEffectClicked();
                }
            }

            // Reads the field at call time, so a project set after setUp is still returned.
            @Override
            public EngineProject getProject() {
                return project;
            }
        });
    }

    /**
     * Uses the stored fade flags but the loop value passed in, and does not store that value in
     * loopEnabled.
     */
    public void updateEditState(boolean loop) {
        if (editView != null) {
            editView.updateState(fadeInEnabled, fadeOutEnabled, loop);
        }
    }

    public void updateDenoiseIcon(boolean single) {
        if (denoiseView != null) {
            denoiseView.updateIconState(single);
        }
    }

    /**
     * Hides any current sub-panel and the root view first. For a known type the show method runs
     * synchronously, so the check that resetCurrentView posts finds a visible sub-panel and keeps
     * the root view hidden. For an unknown type nothing is shown, and the posted check brings the
     * root view back.
     */
    public void showBoard(int type) {
        resetCurrentView();
        setRootVisible(false);
        // 11: denoise, 12: edit, 13: control bar, 14: track
        if (11 == type) {
            showDenoise();
        } else if (12 == type) {
            showEdit();
        } else if (13 == type) {
            showControlBar();
        } else if (14 == type) {
            showTrack();
        }
    }

    @Override
    public boolean onBackPressed() {
        // An open music picker takes precedence: one back press closes it and is consumed.
        if (closeOpenFragment()) {
            return true;
        }
        // A visible sub-panel lets the callback handle back. Otherwise false is returned so the
        // host can handle it.
        if (callback != null && currentView != null && currentView.getVisibility() == View.VISIBLE) {
            callback.onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onBoardChanged(int panelId) {
        if (callback != null) {
            callback.onBoardChanged(panelId);
        }
    }

    /**
     * Changes hover visibility and then detaches the hover callback on every call.
     */
    public void setHoverVisible(boolean visible) {
        hoverCallback.setVisible(visible);
        hoverCallback.detachCallback();
    }

    public AudioPanel(Context context, BoardController2 controller, HoverCallback hoverCallback) {
        super(context);
        boardController = controller;
        this.hoverCallback = hoverCallback;
    }

    /**
     * Works as a toggle. The first call builds a full-width dropdown 64dp tall under the anchor,
     * with a noise checkbox set from the selected item. The next call dismisses it and clears the
     * field. callback must be set, because it is dereferenced here.
     */
    @Override
    public void onPopupRequested(ViewGroup anchor, int yOffset) {
        if (dropdownPopup == null) {
            int height = DisplayUtils.dpIntToPx(64);
            PopupWindow popupWindow = new PopupWindow();
            View contentView = LayoutInflater.from(anchor.getContext())
                    .inflate(LayoutIds2.editorxAudioOriginalRemoveNoise, anchor, false);

            CheckBox checkBox = contentView.findViewById(ViewIds.checkboxRemoveNoiseId);
            TimelineItem2 item = callback.getSelectedItem();
            checkBox.setChecked(AudioBoardUtils.isClipNoiseRemoved(project, item));
            // Checkbox changes go through CheckChangeListener to onNoiseCheckChanged.
            checkBox.setOnCheckedChangeListener(new CheckChangeListener(this));

            popupWindow.setContentView(contentView);
            popupWindow.setHeight(height);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.showAsDropDown(anchor, 0, yOffset);
            // Stored so the next request takes the dismiss branch.
            dropdownPopup = popupWindow;

        } else {
            dropdownPopup.dismiss();
            dropdownPopup = null;
        }
    }

    public void applyOperateExpandedState(boolean isExpand) {
        if (rootOperate != null) {
            rootOperate.applyExpandedState(isExpand);
        }
    }

    public void setRootVisible(boolean visible) {
        if (rootOperate != null) {
            rootOperate.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Package-private entry point used by CheckChangeListener; only the checked state is
     * forwarded.
     */
    void onNoiseCheckChanged(CompoundButton compoundBtn, boolean isChecked) {
        if (callback != null) {
            callback.onCheckChanged(isChecked);
        }
    }

    /**
     * Implemented by the board's host. getSelectedItem is queried often and drives which project
     * values are loaded.
     */
    public interface AudioPanelCallback {
        TimelineItem2 getSelectedItem();

        void onBackPressed();

        void onMusicSelected(MusicDataItem item, boolean isSound, boolean isFav);

        void onCheckChanged(boolean isChecked);

        void onVolumeChanged(int volume);

        void onPopupVolume(boolean isBgm, int type, int volume);

        void onBoardChanged(int boardType);

        void onFadeChanged(boolean isFadeIn, boolean isChecked);

        void onBoardHidden();

        void onDialogRequested();

        void onMuteToggled();

        void onSoundEffectRequested();

        void onOriginalClicked();

        void onBgmClicked();

        void onRecordClicked();

        void onEffectClicked();
    }

    /**
     * Pauses project playback. Called before opening either music picker and when the board
     * closes.
     */
    @Override
    public void initialize() {
        if (project != null) {
            project.getPlayerApi().getController().pause();
        }
    }

    @Override
    public void onBoardTypeClick(BoardType boardType) {
        // Nothing happens unless the board type, controller and callback are all present.
        if (boardType == null || boardController == null || callback == null) {
            return;
        }
        // The change-voice board gets the integer 2 as its argument; every other board gets the
        // selected timeline item.
        Object selectedItem = boardType == BoardType.AUDIO_ORIGINAL_CHANGE_VOICE ? Integer.valueOf(2) : callback.getSelectedItem();
        boardController.toTab(boardType, selectedItem);
    }

    /**
     * Only types 101, 121 and 131 reach the dialog at the end: 101 builds it with mode 2, and the
     * other two with mode 1. Each other recognised type runs its own action and returns, and any
     * unrecognised type returns without effect. For example, type 121 builds PopVolumeDialog with
     * mode 1 and shows it.
     */
    @Override
    public void onOperationClick(int type) {
        PopVolumeDialog dialog;
        if (101 == type) {
            dialog = new PopVolumeDialog((FragmentActivity) getView().getContext(), 2);
        } else if (121 == type) {
            dialog = new PopVolumeDialog((FragmentActivity) getView().getContext(), 1);
        } else if (131 == type) {
            dialog = new PopVolumeDialog((FragmentActivity) getView().getContext(), 1);
        } else if (115 == type || 126 == type || 135 == type) {
            // These three codes delete the focused effect through AudioBoardUtils, whether or not
            // callback is set.
            AudioBoardUtils.deleteFocusedEffect(project, callback);
            return;
        } else if (114 == type) {
            // Opens the music explorer with the favourite flag true and a fixed source label
            // passed as its extra.
            showMusicExplorer(true, "按钮替换");
            return;
        } else if (133 == type) {
            showMusicTab(true);
            return;
        } else if (125 == type && callback != null) {
            callback.onDialogRequested();
            return;
        } else if (134 == type && callback != null) {
            callback.onDialogRequested();
            return;
        } else if (113 != type || callback == null) {
            return;
        } else {
            callback.onSoundEffectRequested();
            return;
        }
        // Runs only after one of the three dialog branches has assigned dialog.
        dialog.show();
    }

    /**
     * Cancelling in a sub-panel toggles mute through the callback.
     */
    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onMuteToggled();
        }
    }

    @Override
    public void onFadeChanged(boolean isFadeIn, boolean isChecked) {
        if (callback != null) {
            callback.onFadeChanged(isFadeIn, isChecked);
        }
    }

    /**
     * Pauses playback, hides the sub-panel (the root view returns on the next loop pass), then
     * hands back handling to the callback.
     */
    @Override
    public void onClose() {
        initialize();
        resetCurrentView();
        if (callback != null) {
            callback.onBackPressed();
        }
    }

    /**
     * Also true when no sub-panel has been shown yet.
     */
    public boolean isHidden() {
        return currentView == null || currentView.getVisibility() != View.VISIBLE;
    }

    /**
     * True only when the selected item is a MusicTimelineItem whose musicType is THEME_MUSIC.
     * showEdit uses this to set the edit view's operate state.
     */
    public boolean isThemeMusic() {
        if (callback != null && callback.getSelectedItem() instanceof MusicTimelineItem) {
            MusicTimelineItem musicBean = (MusicTimelineItem) callback.getSelectedItem();
            if (MusicTimelineItem.ClipType.THEME_MUSIC == musicBean.musicType) {
                return true;
            }
        }
        return false;
    }

    /**
     * The remove uses an ordinary commit, so it runs later. The listener and field are cleared at
     * once, so a later showMusicTab builds a fresh fragment.
     */
    private void closeMusicTab() {
        if (musicTabFragment != null) {
            ((FragmentActivity) getView().getContext()).getSupportFragmentManager().beginTransaction()
                    .remove(musicTabFragment).commitAllowingStateLoss();
            musicTabFragment.setSelectListener(null);
            musicTabFragment = null;
        }
    }

    /**
     * The first call creates the sound-effect fragment through ARouter, with a fixed category id
     * as its extra, and adds it to the music container with the enter and exit animations. While
     * it is cached, later calls only show it again.
     */
    public void showMusicTab(boolean isFav) {
        favoriteShown = isFav;
        initialize();
        FragmentTransaction ft;
        if (musicTabFragment == null) {
            musicTabFragment = ((MusicTabFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/Explorer/MusicEffect")
                    .withString("extra_category_id", "音效")
                    .navigation());
            musicTabFragment.setSelectListener(new MusicSelectListener() {
                @Override
                public void onStateChanged(boolean z) {
                }

                @Override
                public void onMusicSelected(MusicDataItem musicDataBean) {
                    // The tab is closed before the pick is checked, so it closes even when the
                    // pick is rejected.
                    closeMusicTab();
                    // A pick is forwarded, with isSound true, only if it has a non-empty path to a
                    // file that exists.
                    if (musicDataBean != null && !TextUtils.isEmpty(musicDataBean.filePath)
                            && FileUtils.isFileExisted(musicDataBean.filePath)
                            && callback != null) {
                        callback.onMusicSelected(musicDataBean, true, favoriteShown);
                    }
                }

                @Override
                public void onDismiss() {
                }
            });
            ft = ((FragmentActivity) getView().getContext()).getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(AnimRes.fragmentEnter, AnimRes.fragmentExit)
                    .add(ViewIds.fragmentMusicContinerId, musicTabFragment);
        } else {
            ft = ((FragmentActivity) getView().getContext()).getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(AnimRes.fragmentEnter, AnimRes.fragmentExit).show(musicTabFragment);
        }
        // Allowing state loss lets the transaction commit even after the activity has saved its
        // state.
        ft.commitAllowingStateLoss();
    }

    /**
     * Works like showMusicTab, but routes to the music explorer with the given source as its
     * extra. Picking a track does not close the fragment; its onDismiss closes it.
     */
    public void showMusicExplorer(boolean isFav, String source) {
        favoriteShown = isFav;
        initialize();
        FragmentTransaction ft;
        if (musicNewFragment == null) {
            musicNewFragment = ((MusicExplorerFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/Explorer/MusicNew")
                    .withString("extra_from", source)
                    .navigation());
            musicNewFragment.setSelectListener(new MusicSelectListener() {
                @Override
                public void onStateChanged(boolean z) {
                }

                @Override
                public void onMusicSelected(MusicDataItem musicDataBean) {
                    AppLog.log(TAG + " : music path = " + musicDataBean.filePath);
                    // Forwards with isSound false, under the same path and file-existence checks
                    // as the tab.
                    if (!TextUtils.isEmpty(musicDataBean.filePath) && FileUtils.isFileExisted(musicDataBean.filePath) && callback != null) {
                        callback.onMusicSelected(musicDataBean, false, favoriteShown);
                    }
                }

                @Override
                public void onDismiss() {
                    if (musicNewFragment != null) {
                        closeMusicNew();
                    }
                }
            });
            ft = ((FragmentActivity) getView().getContext()).getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(AnimRes.fragmentEnter, AnimRes.fragmentExit).add(ViewIds.fragmentMusicContinerId, musicNewFragment, null);
        } else {
            ft = ((FragmentActivity) getView().getContext()).getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(AnimRes.fragmentEnter, AnimRes.fragmentExit).show(musicNewFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Checks the explorer before the tab and closes at most one per call. Returns whether anything
     * was closed, which onBackPressed uses to consume the press.
     */
    public boolean closeOpenFragment() {
        if (musicNewFragment != null && musicNewFragment.isVisible()) {
            closeMusicNew();
            return true;
        }
        if (musicTabFragment != null && musicTabFragment.isVisible()) {
            closeMusicTab();
            return true;
        }
        return false;
    }

    /**
     * Removes the fragment synchronously with commitNow, so it is gone before the listener and
     * field are cleared. If the view or its context is gone, it returns early and leaves the
     * fragment cached.
     */
    private void closeMusicNew() {
        if (getView() == null || getView().getContext() == null) {
            return;
        }
        ((FragmentActivity) getView().getContext()).getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(AnimRes.fragmentEnter, AnimRes.fragmentExit)
                .remove(musicNewFragment)
                .commitNowAllowingStateLoss();
        musicNewFragment.setSelectListener(null);
        musicNewFragment = null;
    }

    public boolean isDenoiseShowing() {
        return currentView instanceof AudioDenoiseView && currentView.getVisibility() == View.VISIBLE;
    }

    /**
     * Loads the clip's volume and mute state first, so the new or reused view shows current
     * values. Each sub-panel is added once to the container, full width and aligned to the bottom,
     * and after that only made visible again.
     */
    private void showDenoise() {
        loadClipVolume();
        setHoverVisible(false);
        if (denoiseView == null) {
            denoiseView = new AudioDenoiseView(view.getContext(), this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            denoiseView.setVolumeCallback(seekListener);
            container.addView(denoiseView, layoutParams);
        } else {
            denoiseView.setVisibility(View.VISIBLE);
        }
        denoiseView.setVolume(currentVolume);
        denoiseView.updateIconState(clipMuted);
        currentView = denoiseView;
    }

    /**
     * Loads music effect values, then applies fade, loop, volume and the theme-music operate
     * state.
     */
    private void showEdit() {
        reloadEffectData();
        setHoverVisible(false);
        if (editView == null) {
            editView = new AudioEditView(view.getContext(), this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            editView.setVolumeCallback(seekListener);
            container.addView(editView, layoutParams);
        } else {
            editView.setVisibility(View.VISIBLE);
        }
        editView.updateState(fadeInEnabled, fadeOutEnabled, loopEnabled);
        editView.setVolume(currentVolume);
        editView.setOperateState(isThemeMusic());
        currentView = editView;
    }

    private void showControlBar() {
        reloadEffectData();
        setHoverVisible(false);
        if (controlBar == null) {
            controlBar = new AudioControlBar(view.getContext(), this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            controlBar.setVolumeCallback(seekListener);
            container.addView(controlBar, layoutParams);
        } else {
            controlBar.setVisibility(View.VISIBLE);
        }
        // The control bar gets only the fade switches, with no loop state.
        controlBar.setSwitches(fadeInEnabled, fadeOutEnabled);
        controlBar.setVolume(currentVolume);
        currentView = controlBar;
    }

    private void showTrack() {
        reloadEffectData();
        setHoverVisible(false);
        if (trackView == null) {
            trackView = new AudioTrackView(view.getContext(), this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            trackView.setVolumeCallback(seekListener);
            container.addView(trackView, layoutParams);
        } else {
            trackView.setVisibility(View.VISIBLE);
        }
        trackView.updateState(fadeInEnabled, fadeOutEnabled);
        trackView.setVolume(currentVolume);
        currentView = trackView;
    }

    /**
     * Reloads the project values and reapplies fade and loop to currentView even if it is hidden.
     * The denoise view and the volume are not refreshed here.
     */
    public void refreshCurrent() {
        reloadEffectData();
        if (currentView instanceof AudioEditView) {
            editView.updateState(fadeInEnabled, fadeOutEnabled, loopEnabled);
        } else if (currentView instanceof AudioControlBar) {
            controlBar.setSwitches(fadeInEnabled, fadeOutEnabled);
        } else if (currentView instanceof AudioTrackView) {
            trackView.updateState(fadeInEnabled, fadeOutEnabled);
        }
    }

    /**
     * Applies only when both project and callback are set and the selection is a ClipBean;
     * otherwise the previous volume and mute values stay.
     */
    public void loadClipVolume() {
        if (project == null || callback == null) {
            return;
        }
        TimelineItem2 timeLineItem = callback.getSelectedItem();
        if (!(timeLineItem instanceof ClipBean)) {
            return;
        }
        ClipBean clipBean = (ClipBean) timeLineItem;
        currentVolume = AudioBoardUtils.getClipVolumeOrMute(project, timeLineItem, clipBean.uniqueId);
        AppLog.log("LogClipVolume : mVolume = " + currentVolume + " , clipbean hashCode = " + clipBean.hashCode());
        // A negative result becomes full volume: for example, -1 from getClipVolumeOrMute sets
        // currentVolume to 100.
        if (currentVolume < 0) {
            currentVolume = 100;
        }
        clipMuted = AudioBoardUtils.isClipMuted(project, clipBean);
    }

    /**
     * Reads volume and fade flags only for a MusicTimelineItem selection, using the group id
     * returned by beanToGroupId. For any other selection the fields keep their previous values.
     */
    public void reloadEffectData() {
        if (project != null && callback != null) {
            TimelineItem2 musicBean = callback.getSelectedItem();
            AppLog.log("AudioBoardView : reloadEffectData currSelectedMusic = " +
                    (musicBean == null ? "null" :
                            (musicBean instanceof MusicTimelineItem ? "musicBean = " + ((MusicTimelineItem) musicBean).title : "not MusicBean")));

            if (musicBean != null && musicBean instanceof MusicTimelineItem) {
                MusicTimelineItem musicTimelineItem = (MusicTimelineItem) musicBean;
                int effectType = AudioBoardUtils.beanToGroupId(musicTimelineItem);
                currentVolume = AudioBoardUtils.getEffectVolume(project, musicTimelineItem.uniqueId, effectType);
                fadeInEnabled = AudioBoardUtils.isEffectFading(project, effectType, musicTimelineItem.uniqueId, true);
                fadeOutEnabled = AudioBoardUtils.isEffectFading(project, effectType, musicTimelineItem.uniqueId, false);
                // Loop is read only for group id 1; for other groups loopEnabled keeps its last
                // value.
                if (1 == effectType) {
                    loopEnabled = AudioBoardUtils.isMusicLooping(project, musicBean);
                }
                AppLog.log("AudioBoardView : reloadEffectData mVolume = " + currentVolume +
                        " , mFadeInEnable =  " + fadeInEnabled +
                        " , mFadeOutEnable = " + fadeOutEnabled +
                        " , mIsLoop = " + loopEnabled);
                if (currentVolume < 0) {
                    currentVolume = 100;
                }
            }
        }
    }

    /**
     * Hides the current sub-panel and shows the hover. The root view's check is posted to the next
     * loop pass, so when a show method follows synchronously (as in showBoard) the root view stays
     * hidden. getView must be non-null here.
     */
    public void resetCurrentView() {
        if (currentView != null) {
            currentView.setVisibility(View.GONE);
        }
        setHoverVisible(true);
        getView().post(new Runnable() {
            @Override
            public void run() {
                if (currentView == null || currentView.getVisibility() != View.VISIBLE) {
                    setRootVisible(true);
                    // The root view expands when AudioBoardUtils reports multiple effect layers in
                    // the project.
                    setOperateExpanded(AudioBoardUtils.hasMultipleEffectLayers(project));
                }
            }
        });
    }

    /**
     * The hover is shown exactly when no sub-panel is visible; nothing happens when there is no
     * hover callback.
     */
    public void refreshPanelState() {
        if (hoverCallback != null) {
            setHoverVisible(currentView == null || currentView.getVisibility() != View.VISIBLE);
        }
    }

    /**
     * Maps the active sub-panel to the (isBgm, type) pair sent with a released volume: denoise
     * (false, -1), edit (true, 1), control bar (true, 11), track (true, 4).
     */
    private void notifyCurrentVolume(int progress) {
        if (currentView == null || callback == null || progress < 0) {
            return;
        }
        if (currentView == denoiseView) {
            callback.onPopupVolume(false, -1, progress);
        } else if (currentView == editView) {
            callback.onPopupVolume(true, 1, progress);
        } else if (currentView == controlBar) {
            callback.onPopupVolume(true, 11, progress);
        } else if (currentView == trackView) {
            callback.onPopupVolume(true, 4, progress);
        }
    }

    @Override
    public void onClick(View clickedView) {
    }

    /**
     * Also sets the root view's expanded state from the project's effect layers, so a new project
     * takes effect at once.
     */
    public void setProject(EngineProject project) {
        this.project = project;
        applyOperateExpandedState(AudioBoardUtils.hasMultipleEffectLayers(project));
    }

    public void setCallback(AudioPanelCallback callback) {
        this.callback = callback;
    }
}
