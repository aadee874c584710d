/*
 * Runs the editor's background-music panel. It shows the storyboard's current music and lets the
 * user pick, trim, reset or remove it, and set the clip and music volumes. Clicks, seek bars, the
 * range bar, the picker fragment and EventBus events all lead into EffectUtils and ClipEditor
 * calls that change the storyboard. Those changes are then pushed to playerController and read
 * back into the views through updateMusicInfo, refreshMusicState and refreshMusicRange. Two fields
 * hold shared state: currentMusicPath records which file the range bar holds, and musicFragment is
 * non-null only while the picker exists. prepareUI registers with EventBus and EffectManager, and
 * onDestroyView removes both registrations.
 */
package com.selvanex.teldedex.editor.preview.fragment;

import teldedex.engine.base.QRange;
import teldedex.engine.base.QStyle;
import teldedex.engine.clip.QEffect;
import teldedex.engine.storyboard.QStoryboard;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.widget.Toast;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.app.config.AppConfig;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.MediaFileUtils2;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editor.base.BaseEditorActivity;
import com.selvanex.teldedex.editor.common.EditorCommonConfig;
import com.selvanex.teldedex.editor.effect.EffectManager;
import com.selvanex.teldedex.editor.effect.EffectType;
import com.selvanex.teldedex.editor.effect.model.ProjectEffect;
import com.selvanex.teldedex.editor.effect.model.ProjectEffectInfo;
import com.selvanex.teldedex.editor.player.items.EffectItem;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeFilter;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeStatistics;
import com.selvanex.teldedex.editor.preview.fragment.theme.event.ThemeChangedEvent;
import com.selvanex.teldedex.editor.preview.fragment.theme.event.ThemeResetEvent;
import com.selvanex.teldedex.editor.slideshow.analytics.SlideEventTracker;
import com.selvanex.teldedex.editor.widget.seekbar.IndicatorSeekBar;
import com.selvanex.teldedex.editor.widget.seekbar.IndicatorSeekListener;
import com.selvanex.teldedex.editor.widget.seekbar.SeekBarEvent;
import com.selvanex.teldedex.explorer.FileChooseEvent;
import com.selvanex.teldedex.explorer.listener.MusicSelectListener;
import com.selvanex.teldedex.explorer.navigation.ExplorerNavigator;
import com.selvanex.teldedex.explorer.utils.waveform.WaveformLoader;
import com.selvanex.teldedex.explorer.music.MusicExplorerFragment;
import com.selvanex.teldedex.explorer.music.event.MusicSelectedEvent;
import com.selvanex.teldedex.explorer.music.event.MusicUpdateEvent;
import com.selvanex.teldedex.explorer.ui.RangeLogicSeekBar;
import com.selvanex.teldedex.gallery.MediaGroup;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;
import com.selvanex.teldedex.router.explorer.ExplorerRouter;
import com.selvanex.teldedex.router.explorer.MusicDataItem;
import com.selvanex.teldedex.xyui.rangeseekbar.RangeSeekBarView;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.assets.EngineAssetPaths;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.CoverSubtitleUtil;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.bradalio.gallery.model.MediaModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnimRes;
import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class EditorMusicFragment extends BaseEditorToolFragment {
    /**
     * Volume used when applyMusicFile adds a new music effect; applyMusicItem then overwrites the
     * group volume with the music seek bar's progress.
     */
    private static final int DEFAULT_BGM_VOLUME = 50;

    private IndicatorSeekBar clipVolumeSeekBar;
    private IndicatorSeekBar bgmVolumeSeekBar;
    private ImageView clipVolumeIcon;
    private ImageView bgmVolumeIcon;
    private TextView musicNameView;
    private TextView modifyTextView;
    private TextView trimTextView;
    private FrameLayout containerLayout;
    private LinearLayout musicInfoLayout;
    private LinearLayout emptyMusicLayout;

    private ImageView defaultMusicIcon;

    private ImageView musicTagView;

    private LinearLayout rangeContainer;
    /**
     * Set by showMusicPicker and cleared by closeMusicPicker; onBackPressed and the file and media
     * event handlers branch on whether it is present or visible.
     */
    private MusicExplorerFragment musicFragment;
    private EffectManager.EffectListenerAdapter listenerAdapter;
    private RelativeLayout selectedMusicLayout;


    /**
     * Path the range bar was last loaded for. It is empty when nothing is loaded and is reset to
     * empty by clearMusic. refreshMusicRange compares it to skip reloading the same file.
     * applyMusicTrim re-adds this path whenever the range bar reports a final change.
     */
    private String currentMusicPath = "";
    private RangeLogicSeekBar rangeSeekBar;

    public EditorMusicFragment() {
        super();
        setEditorMode(3);
    }

    public static EditorMusicFragment newInstance() {
        return new EditorMusicFragment();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.editor_fragment_bgm;
    }


    /**
     * Finds the views, then syncs them to the storyboard. Non-MV projects get a placeholder music
     * effect if group 1 is empty. The range bar is collapsed when trimming is switched off. Seek
     * bar values come from the storyboard, and the VIP and free tags come from VipFuncStatusCache
     * for AUDIO_EXTRA.
     */
    @Override
    public void initUI() {
        emptyMusicLayout = (LinearLayout) rootView.findViewById(ViewIds.layoutEditorNoChooseMusic);
        selectedMusicLayout = (RelativeLayout) rootView.findViewById(ViewIds.layoutEditorChoosedMusicId);
        modifyTextView = (TextView) rootView.findViewById(ViewIds.txtviewAddMusic);
        trimTextView = (TextView) rootView.findViewById(ViewIds.txtviewExtracMusic);
        containerLayout = (FrameLayout) rootView.findViewById(ViewIds.layoutExtracMusic);
        clipVolumeSeekBar = (IndicatorSeekBar) rootView.findViewById(ViewIds.seekbarOldVolumeId);
        bgmVolumeSeekBar = (IndicatorSeekBar) rootView.findViewById(ViewIds.seekbarConfigMusic);
        clipVolumeIcon = (ImageView) rootView.findViewById(ViewIds.editorOldVolumeLeftIcon);
        bgmVolumeIcon = (ImageView) rootView.findViewById(ViewIds.editorConfigMusicLeftIcon);
        musicNameView = (TextView) rootView.findViewById(ViewIds.reservedViewId);
        musicInfoLayout = (LinearLayout) rootView.findViewById(ViewIds.llMusicEdit);
        defaultMusicIcon = rootView.findViewById(ViewIds.ivResetMusicId);
        musicTagView = rootView.findViewById(ViewIds.ivDelMusic);

        rangeSeekBar = rootView.findViewById(ViewIds.musicItemPlaySeekBar);
        rangeContainer = rootView.findViewById(ViewIds.relativelayoutMusicPanel);

        ImageView imageVipTagView = rootView.findViewById(ViewIds.ivVipResourceId);
        ImageView imageFreeTagView = rootView.findViewById(ViewIds.ivFreeForTimeLimitResourceId);

        // Enables or disables the music volume controls before any music info is shown.
        refreshMusicState();

        bindClickListeners();
        if (!editorContext.isMvProject()) {
            // Volume 0, so the placeholder added when group 1 has no effect stays silent.
            applyDummyMusic(0);
        }
        updateMusicInfo(null);
        if (!isMusicFeatureEnabled()) {
            setRangeVisible(false);
        }
        // Seek listeners are attached only after the bars have been given the storyboard's values.
        refreshSeekBarProgress();
        refreshMusicRange();
        boolean isMusicVisible = VipFuncStatusCache.isFreeOrUnlisted(IapProductType.AUDIO_EXTRA.getId());
        imageVipTagView.setVisibility(isMusicVisible ? View.VISIBLE : View.GONE);
        imageFreeTagView.setVisibility(VipFuncStatusCache.isTypeThree(IapProductType.AUDIO_EXTRA.getId()) ? View.VISIBLE : View.GONE);
        clipVolumeSeekBar.setOnSeekChangeListener(seekChangeListener);
        bgmVolumeSeekBar.setOnSeekChangeListener(seekChangeListener);
        // A non-empty "theme_music_download" parameter opens the picker on its own, 300 ms later
        // on the main thread, after the panel has been set up.
        if (intentInfo != null && !TextUtils.isEmpty(intentInfo.paramMap.get("theme_music_download"))) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    showMusicPicker();
                }
            }, 300, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Undoes the registrations made in prepareUI and detaches the seek listeners, so later events
     * and effect changes no longer reach views that have been destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clipVolumeSeekBar.setOnSeekChangeListener(null);
        bgmVolumeSeekBar.setOnSeekChangeListener(null);
        EventBus.getDefault().unregister(this);
        EffectManager.getInstance().removeListener(listenerAdapter);
    }

    /**
     * After a theme change, restores the placeholder if group 1 is empty. When AppConfig asks for
     * it, group 1's volume is set to 100. The two seek bars are always reset to 100 and 50.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ThemeChangedEvent event) {
        if (editorContext != null && !editorContext.isMvProject()) {
            applyDummyMusic(0);
        }
        if (AppConfig.getInstance().shouldResetBgmVolume()) {
            if (editorContext != null) {
                EffectUtils.setGroupVolume(editorContext.getStoryboard(), 1, 100);
            }
        }
        updateMusicInfo(null);
        clipVolumeSeekBar.setProgress(100f);
        bgmVolumeSeekBar.setProgress(50f);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ThemeResetEvent event) {
        if (editorContext != null && !editorContext.isMvProject()) {
            applyDummyMusic(0);
        }
        updateMusicInfo(null);
    }

    /**
     * Handles a pick coming through EventBus rather than through the picker's listener. It does so
     * only while EditorCommonConfig's request index is -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicSelectedEvent(MusicSelectedEvent event) {
        if (getActivity() == null || event == null || event.getMusicItem() == null) {
            return;
        }
        if (EditorCommonConfig.getInstance().getRequestIndex() != -1) {
            return;
        }
        applyMusicItem(event.getMusicItem());
    }

    /**
     * Only update events of type 2 cause a refresh; every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicUpdateEvent event) {
        if (event.getType() != 2) {
            return;
        }
        if (editorContext != null && !editorContext.isMvProject()) {
            applyDummyMusic(0);
        }
        updateMusicInfo(null);
    }

    /**
     * Opens the extract screen for the chosen file with index -1. It is skipped when a request
     * index is set or while the picker fragment is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileChooseEvent(FileChooseEvent event) {
        if (getActivity() == null || event == null || event.getFilePath() == null) {
            return;
        }
        if (EditorCommonConfig.getInstance().getRequestIndex() != -1) {
            return;
        }
        if (musicFragment != null && musicFragment.isVisible()) {
            return;
        }
        ExplorerRouter.launchVideoExtractActivity(getActivity(), event.getFilePath(), -1);
    }

    /**
     * Only the first media item of the group is passed to the extract screen; a null or empty list
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MediaGroup event) {
        if (getActivity() == null || event == null) {
            return;
        }
        if (EditorCommonConfig.getInstance().getRequestIndex() != -1) {
            return;
        }
        if (musicFragment != null && musicFragment.isVisible()) {
            return;
        }
        List<MediaModel> list = event.getMediaList();
        if (list != null && !list.isEmpty()) {
            MediaModel media = list.get(0);
            ExplorerRouter.launchVideoExtractActivity(getActivity(), media.getFilePath(), -1);
        }
    }

    /**
     * Showing the panel again reopens the range bar, but hiding it leaves the bar unchanged;
     * setRangeVisible still keeps the bar collapsed when trimming is off.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            setRangeVisible(true);
        }
    }

    private boolean isMusicFeatureEnabled() {
        return AppConfig.getInstance().isMusicTrimEnabled();
    }

    /**
     * Expands the range area to 50 dp and reloads its data only when asked to and trimming is
     * enabled. Otherwise the area collapses to wrap its content and the bar is hidden. The params
     * are set back so the new height takes effect.
     */
    private void setRangeVisible(boolean visible) {
        if (rangeSeekBar == null || rangeContainer == null) {
            return;
        }
        ViewGroup.LayoutParams params = rangeContainer.getLayoutParams();
        if (visible && isMusicFeatureEnabled()) {
            params.height = DimenUtils.dpToPx(50f);
            rangeSeekBar.setVisibility(View.VISIBLE);
            refreshMusicRange();
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rangeSeekBar.setVisibility(View.GONE);
        }
        rangeContainer.setLayoutParams(params);
    }

    /**
     * Loads the range bar from the group-1 effect's source range. The QRange holds start and
     * length, and a length of -1 means up to the file's end. Example: start 2000, length 5000
     * gives thumbs at 2000 and 7000. Start 2000, length -1 on a file of 180000 gives thumbs at
     * 2000 and 180000. The bar spans 0 to the file's duration.
     */
    private void refreshMusicRange() {
        if (!isMusicFeatureEnabled()) {
            return;
        }
        if (editorContext.getStoryboard() == null) {
            return;
        }
        boolean isCustom = EffectUtils.hasRealThemeMusic(editorContext.getStoryboard());
        QEffect audioEffect = EffectUtils.getEffect(editorContext.getStoryboard(), 1, 0);
        String audioPath = EffectUtils.getBgmPath(editorContext.getStoryboard());
        // The bar needs three things: an existing file, real theme music and a group-1 effect. If
        // any is missing, the bar is hidden; the false branch of setRangeVisible does not call
        // back here, so this cannot loop.
        if (!FileUtils.isFileExisted(audioPath) || !isCustom || audioEffect == null) {
            if (rangeSeekBar.getVisibility() == View.VISIBLE) {
                setRangeVisible(false);
            }
            return;
        }
        // Skips reloading the waveform when the same file is already shown.
        if (currentMusicPath.equals(audioPath) && rangeSeekBar.getVisibility() == View.VISIBLE) {
            return;
        }
        // Recorded before the waveform arrives, so a range change made meanwhile already trims
        // this file.
        currentMusicPath = audioPath;
        int maxLength = MediaFileUtils2.getDuration(currentMusicPath);
        QRange qRange = (QRange) audioEffect.getProperty(QEffect.PROP_EFFECT_SRC_RANGE);
        int minTime = qRange.get(0);
        int maxTime = qRange.get(1);
        if (maxTime == -1) {
            maxTime = maxLength;
        } else {
            maxTime += minTime;
        }
        final int finalMaxLength = maxLength;
        final int finalMinTime = minTime;
        final int finalMaxTime = maxTime;

        WaveformLoader.load(currentMusicPath, new WaveformLoader.WaveformListener() {
            @Override
            public void onWaveform(double[] waveform) {
                // A null or empty waveform leaves the bar's earlier data in place.
                if (waveform == null || waveform.length <= 0) {
                    return;
                }
                rangeSeekBar.setRangeData(0, finalMaxLength, 1000, waveform,
                        finalMinTime, finalMaxTime, true);
            }
        });
    }

    /**
     * One ClickHandler serves all five clickable views and tells them apart by identity; the range
     * bar gets its own listener.
     */
    private void bindClickListeners() {
        EditorMusicFragment.ClickHandler clickHandler = new EditorMusicFragment.ClickHandler();
        musicNameView.setOnClickListener(clickHandler);
        defaultMusicIcon.setOnClickListener(clickHandler);
        musicTagView.setOnClickListener(clickHandler);
        modifyTextView.setOnClickListener(clickHandler);
        trimTextView.setOnClickListener(clickHandler);
        rangeSeekBar.setOnRangeSeekBarChangeListener(rangeChangeListener);
    }

    /**
     * While the picker exists, back always pauses playback and is always consumed. It first hides
     * the search keyboard, then leaves search mode, then lets the picker handle back itself, and
     * finally closes the picker. Only when no picker exists does it fall through to the base
     * class.
     */
    @Override
    public boolean onBackPressed() {
        if (musicFragment != null) {
            playerController.onVideoPause();
            if (musicFragment.isSearching()) {
                if (musicFragment.isSearchKeyboardShown()) {
                    musicFragment.hideSearchInput();
                    return true;
                } else {
                    musicFragment.setSearchMode(false);
                    return true;
                }
            }
            if (musicFragment.onBackPressed()) {
                return true;
            }
            closeMusicPicker();
            return true;
        } else if (musicFragment != null) {
            playerController.onVideoPause();
            if (musicFragment.isSearching()) {
                musicFragment.setSearchMode(false);
                return true;
            } else {
                return musicFragment.onBackPressed();
            }
        }
        return super.onBackPressed();
    }

    /**
     * The first call after a close builds a new picker through ARouter, attaches its listener and
     * adds it under the tag "fragment_tag_bgm". While a picker already exists, the call only shows
     * it again. The commit allows state loss, so it does not throw after the activity has saved
     * its state.
     */
    private void showMusicPicker() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        playerController.onVideoPause();
        if (previewController != null && previewController.getHostActivity() instanceof BaseEditorActivity) {
            ((BaseEditorActivity) previewController.getHostActivity()).onMusicPanelShown();
        }

        FragmentTransaction fragmentTransaction;
        if (musicFragment == null) {
            // ARouter returns the built instance; the cast relies on the route giving a
            // MusicExplorerFragment.
            musicFragment = (MusicExplorerFragment) ARouter.getInstance().build("/Explorer/MusicNew").withString("extra_from", "配乐").navigation();
            musicFragment.setSelectListener(new MusicSelectListener() {
                @Override
                public void onMusicSelected(MusicDataItem item) {
                    // Picks from the picker go through the same path as a MusicSelectedEvent, but
                    // here the request index is not checked.
                    applyMusicItem(item);
                }

                @Override
                public void onStateChanged(boolean available) {
                }

                @Override
                public void onDismiss() {
                    // The guard keeps a dismiss that arrives after the picker has already closed
                    // from removing it a second time.
                    if (musicFragment != null) {
                        closeMusicPicker();
                    }
                }
            });
            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(
                    AnimRes.editor_slide_up_in,
                    AnimRes.editor_slide_down_out)
                    .add(ViewIds.fragmentContainerId, musicFragment, "fragment_tag_bgm");
        } else {
            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(
                    AnimRes.editor_slide_up_in,
                    AnimRes.editor_slide_down_out)
                    .show(musicFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Expects musicFragment to be set. The remove is committed at once, so the listener is cleared
     * and the field nulled only after the fragment is gone; later back presses then reach the base
     * class.
     */
    private void closeMusicPicker() {
        if (getActivity() == null) {
            return;
        }
        if (previewController != null && previewController.getHostActivity() instanceof BaseEditorActivity) {
            ((BaseEditorActivity) previewController.getHostActivity()).onMusicPanelHidden();
        }
        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(AnimRes.editor_slide_up_in, AnimRes.editor_slide_down_out)
                .remove(musicFragment)
                // At once: the library, closed from its own dismiss, then sees itself removing.
                .commitNowAllowingStateLoss();
        musicFragment.setSelectListener(null);
        musicFragment = null;
    }

    /**
     * Runs when the reset icon is tapped. It sets property 4128 to true on the group-1 effect
     * before CoverSubtitleUtil.enableFeature runs. The player, range bar and info are refreshed
     * only if that call returns true. The volume mode is always sent with false.
     */
    private void enableOriginalAudio() {
        QEffect audioEffect = EffectUtils.getClipEffect(editorContext.getStoryboard().getDataClip(), 1, 0);
        if (audioEffect != null) {
            audioEffect.setProperty(4128, true);
        }
        boolean retCode = CoverSubtitleUtil.enableFeature(editorContext.getStoryboard());
        if (retCode) {
            EffectItem item = new EffectItem().setIndex(3);
            playerController.updateEffect(item);
            setRangeVisible(true);
            updateMusicInfo(null);
        }
        updateMusicVolumeMode(false);
    }

    /**
     * Does nothing unless prepareStoryboardForWatermark returns 0 for group 1. On success the
     * player is sent index 0 and a placeholder is re-added at the clip seek bar's volume, or 0 if
     * that bar is missing. The range bar is hidden and currentMusicPath is emptied, so the next
     * load is not skipped.
     */
    private void clearMusic() {
        if (EffectUtils.prepareStoryboardForWatermark(editorContext.getStoryboard(), 1) == 0) {
            EffectItem item = new EffectItem().setIndex(0);
            playerController.updateEffect(item);
            int volume = 0;
            if (clipVolumeSeekBar != null) {
                volume = clipVolumeSeekBar.getProgress();
            }
            applyDummyMusic(volume);
            setRangeVisible(false);
            currentMusicPath = "";
            updateMusicInfo(null);
        }
    }

    /**
     * Shows the current music in three cases. With real theme music and an existing file, the
     * title is resolved off the main thread and applied on it, and the selected layout is shown.
     * With real music but no file, the no-music tip is shown. With no real music, the info row
     * stays visible only when the theme itself carries music, with the delete tag hidden.
     * musicName is only a hint passed to the template provider.
     */
    private void updateMusicInfo(String musicName) {
        if (editorContext == null || editorContext.getStoryboard() == null) {
            return;
        }
        refreshMusicState();
        if (EffectUtils.hasRealThemeMusic(editorContext.getStoryboard())) {
            musicInfoLayout.setVisibility(View.VISIBLE);
            musicTagView.setVisibility(View.VISIBLE);
            String audioPath = EffectUtils.getBgmPath(editorContext.getStoryboard());
            if (FileUtils.isFileExisted(audioPath)) {
                // observeOn(io) moves the title lookup, which reads theme and template data, onto
                // an IO thread; the second observeOn brings the result back to the views.
                Single.just(true)
                        .observeOn(Schedulers.io())
                        .map(new Function<Boolean, String>() {
                            @Override
                            public String apply(Boolean isSuccess) throws Exception {
                                // The theme's own default track is shown with the "change" string
                                // instead of a file title.
                                if (isThemeDefaultMusic(audioPath)) {
                                    return VideoMasterBaseApplication.getBaseApplication().getApplicationContext().getString(AppStringIds.strVeBgmChange);
                                }
                                return EngineHolder.getTemplateProvider().getMusicTitle(getContext().getApplicationContext(), audioPath, musicName);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String s) {

                                // An empty or null title clears the name view rather than leaving
                                // the old text; an error leaves the view as it was.
                                musicNameView.setText(TextUtils.isEmpty(s) ? "" : s);
                                changeSelectedMusicState(true);
                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }
                        });
            } else {
                musicNameView.setText(AppStringIds.strVeNoBgmTitleTip);
                changeSelectedMusicState(false);
            }
        } else {
            if (ThemeFilter.hasThemeMusic(editorContext.getStoryboard())) {
                musicTagView.setVisibility(View.GONE);
            } else {
                musicInfoLayout.setVisibility(View.GONE);
            }
            musicNameView.setText(AppStringIds.strVeNoBgmTitleTip);
            changeSelectedMusicState(false);
        }
        // The reset icon appears only when the theme has music and the current file is not the
        // theme's default track, so tapping it has something to restore.
        if (ThemeFilter.hasThemeMusic(editorContext.getStoryboard()) && !isThemeDefaultMusic(EffectUtils.getBgmPath(editorContext.getStoryboard()))) {
            defaultMusicIcon.setVisibility(View.VISIBLE);
        } else {
            defaultMusicIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the empty and the selected music layouts and enables the music volume
     * controls to match.
     */
    private void changeSelectedMusicState(boolean isChoosedMusic) {
        if (emptyMusicLayout == null || selectedMusicLayout == null) {
            return;
        }
        AppLog.log("Jack UseMusicLog : changeSelecteMusicState isChoosedMusic = " + isChoosedMusic);
        emptyMusicLayout.setVisibility(isChoosedMusic ? View.GONE : View.VISIBLE);
        selectedMusicLayout.setVisibility(isChoosedMusic ? View.VISIBLE : View.GONE);
        setBgmVolumeEnabled(isChoosedMusic);
    }

    /**
     * Compares the path with the first default music path of the current theme. A null or empty
     * path is false. When the default path lies in the theme asset directory, only the last path
     * segments are compared. Example: "a/b/song.mp3" against a default ending in "/song.mp3" gives
     * true, while "a/b/other.mp3" gives false.
     */
    private boolean isThemeDefaultMusic(String audioPath) {
        if (TextUtils.isEmpty(audioPath)) {
            return false;
        }
        String[] defaultMusicPaths = QStyle.getThemeDefaultMusicPaths(EngineHolder.getEngine(), ThemeFilter.getThemePath(editorContext.getStoryboard()));
        if (defaultMusicPaths != null && defaultMusicPaths.length > 0) {
            if (audioPath.equals(defaultMusicPaths[0])) {
                return true;
            } else if (defaultMusicPaths[0].contains("assets_android://teldedex/theme/")) {
                String[] pathSplit = audioPath.split("/");
                String[] filterSaveDirSplit = defaultMusicPaths[0].split("/");
                if (pathSplit.length > 0 && filterSaveDirSplit.length > 0) {
                    if (pathSplit[pathSplit.length - 1].equals(filterSaveDirSplit[filterSaveDirSplit.length - 1])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Adds the dummy.mp3 file from the engine files directory, but only when group 1 has no effect
     * at all. So repeated calls from initUI and the theme events never stack placeholders. It is
     * added at start 0, length -1 and range 0 to 1000 with the given volume.
     */
    private void applyDummyMusic(int volumeProgress) {
        if (editorContext == null || editorContext.getStoryboard() == null) {
            return;
        }
        boolean isCleared = EffectUtils.getEffectCountOf(editorContext.getStoryboard(), 1) == 0;
        if (isCleared) {
            String musicFilePath = EngineAssetPaths.getFilesDirPath() + "engine/ini/dummy.mp3";
            resolveEffectMode(editorContext.getStoryboard(), musicFilePath, 0, -1, 0, 1000, volumeProgress);
            QEffect audioEffect = EffectUtils.getClipEffect(editorContext.getStoryboard().getDataClip(), 1, 0);
            if (audioEffect != null) {
                EffectItem item = new EffectItem().setEffect(audioEffect).setIndex(3);
                playerController.updateEffect(item);
            }
        }
    }

    /**
     * Forwards to EffectUtils.addRangedEffect on the storyboard's data clip and returns its code;
     * every caller treats 0 as success.
     */
    private int resolveEffectMode(QStoryboard storyboard, String audioPath, int startTime, int length,
            int rangeStart, int rangeLength, int volume) {
        return EffectUtils.addRangedEffect(storyboard.getDataClip(), audioPath, startTime, length, rangeStart, rangeLength, volume);
    }

    /**
     * Pauses playback and sends the group-1 effect to the player, with index 4 when the original
     * audio is kept and 5 otherwise.
     */
    private void updateMusicVolumeMode(boolean isKeepOriginalAudio) {
        if (playerController == null || editorContext == null || editorContext.getStoryboard() == null) {
            return;
        }
        playerController.onVideoPause();
        QEffect audioEffect = EffectUtils.getEffect(editorContext.getStoryboard(), 1, 0);
        EffectItem item = null;
        if (isKeepOriginalAudio) {
            item = new EffectItem().setEffect(audioEffect).setIndex(4);
        } else {
            item = new EffectItem().setEffect(audioEffect).setIndex(5);
        }
        playerController.updateEffect(item);
    }

    /**
     * The icon's selected state stands for muted, and a toast is shown only when that state flips.
     * Example: dragging from 30 to 0 shows the mute toast once and selects the icon. Further 0
     * values show nothing, and the next value above 0 shows the unmute toast. The volume always
     * goes to the storyboard through ClipEditor.
     */
    private void applyClipVolume(final int volume) {
        if (clipVolumeIcon == null || clipVolumeSeekBar == null) {
            return;
        }
        if (clipVolumeIcon.isSelected() && volume > 0) {
            ToastUtils.show(getContext(), AppStringIds.strVeMsgStoryboardVideoSetOpenTip, Toast.LENGTH_SHORT);
            clipVolumeIcon.setSelected(false);
        } else if (!clipVolumeIcon.isSelected() && volume == 0) {
            ToastUtils.show(getContext(), AppStringIds.strVeMsgStoryboardVideoSetMuteTip, Toast.LENGTH_SHORT);
            clipVolumeIcon.setSelected(true);
        }
        ClipEditor.setClipVolume(editorContext.getStoryboard(), volume);
        ThemeStatistics.recordVolumeSwitch(getContext().getApplicationContext(), !clipVolumeIcon.isSelected());
    }

    /**
     * Same toggling and toast rules as applyClipVolume, but the value goes to every effect of
     * group 1 through setGroupVolume.
     */
    private void applyBgmVolume(final int volume) {
        if (bgmVolumeIcon == null || bgmVolumeSeekBar == null) {
            return;
        }
        if (bgmVolumeIcon.isSelected() && volume > 0) {
            ToastUtils.show(getContext(), AppStringIds.strVeMsgStoryboardBgmSetOpenTip, Toast.LENGTH_SHORT);
            bgmVolumeIcon.setSelected(false);
        } else if (!bgmVolumeIcon.isSelected() && volume == 0) {
            ToastUtils.show(getContext(), AppStringIds.strVeMsgStoryboardBgmSetMuteTip, Toast.LENGTH_SHORT);
            bgmVolumeIcon.setSelected(true);
        }
        EffectUtils.setGroupVolume(editorContext.getStoryboard(), 1, volume);
        ThemeStatistics.recordVolumeSwitch(getContext().getApplicationContext(), !bgmVolumeIcon.isSelected());
    }

    /**
     * Any bar other than the clip bar is treated as the music bar.
     */
    private void applySeekProgress(final int progress, final IndicatorSeekBar seekBar) {
        if (seekBar == null || editorContext == null || editorContext.getStoryboard() == null) {
            return;
        }
        if (seekBar == clipVolumeSeekBar) {
            applyClipVolume(progress);
        } else {
            applyBgmVolume(progress);
        }
    }

    /**
     * Ignores items with no file path. The action is recorded first, so it carries the old music's
     * path and mute state, as BGM_MODIFY when real music with an existing file is present and
     * BGM_APPLY otherwise. Next the file is applied and the range bar positioned. Last, the group
     * volume is set from the music seek bar, overriding DEFAULT_BGM_VOLUME, and the volume mode is
     * refreshed.
     */
    private void applyMusicItem(MusicDataItem musicDataItem) {
        if (musicDataItem == null || TextUtils.isEmpty(musicDataItem.filePath)) {
            return;
        }
        if (editorContext == null || editorContext.getStoryboard() == null || bgmVolumeSeekBar == null) {
            return;
        }
        boolean bgmMute = EffectUtils.hasRealThemeMusic(editorContext.getStoryboard());
        String audioPath = EffectUtils.getBgmPath(editorContext.getStoryboard());
        boolean audioFileExist = FileUtils.isFileExisted(audioPath);
        recordMusicAction(bgmMute && audioFileExist ? EffectType.BGM_MODIFY : EffectType.BGM_APPLY);
        if (editorContext.getProjectMgr() != null && editorContext.getProjectMgr().getCurrentProjectItem() != null) {
            editorContext.getProjectMgr().getCurrentProjectItem().setBGMMode(false);
        }
        applyMusicFile(musicDataItem.filePath, musicDataItem.title, musicDataItem.startTimeStamp, musicDataItem.stopTimeStamp);
        EffectUtils.fixAudioLayers(editorContext.getStoryboard());
        applyMusicRange(musicDataItem.filePath, MediaFileUtils2.getDuration(musicDataItem.filePath), musicDataItem.startTimeStamp, musicDataItem.stopTimeStamp);
        EffectUtils.setGroupVolume(editorContext.getStoryboard(), 1, bgmVolumeSeekBar.getProgress());
        updateMusicVolumeMode(false);
    }

    /**
     * Builds a ProjectEffectInfo for the current project from the storyboard's present music path.
     * Its enabled flag is true when the group-1, index-0 volume is 0. The info is handed to
     * EffectManager.
     */
    private void recordMusicAction(EffectType modifyTag) {
        String audioPath = EffectUtils.getBgmPath(editorContext.getStoryboard());
        boolean isMute = EffectUtils.getVolumeOfStoryboard(editorContext.getStoryboard(), 1, 0) == 0;
        ProjectEffectInfo effectInfo = new ProjectEffectInfo.Builder()
                .setProject(editorContext.getProjectMgr().getCurrentProjectItem())
                .setEnabled(isMute)
                .setPath(audioPath)
                .setType(modifyTag)
                .build();
        EffectManager.getInstance().apply(effectInfo);
    }

    /**
     * length is maxTime minus minTime, and duration takes length only when length is below -1.
     * Example: 1000 to 5000 gives length 4000 and duration -1. Any existing group-1 music is
     * removed before the new file is added at DEFAULT_BGM_VOLUME. The player is sent index 3 only
     * if the add returns 0. Info and playback from 0 are refreshed either way.
     */
    private void applyMusicFile(String bgmPath, String musicName, int minTime, int maxTime) {
        int length = (maxTime - minTime);
        int duration = -1 > length ? length : -1;
        if (EffectUtils.getEffectCountOf(editorContext.getStoryboard(), 1) > 0) {
            EffectItem effectItem = new EffectItem().setIndex(0);
            playerController.updateEffect(effectItem);
            EffectUtils.prepareStoryboardForWatermark(editorContext.getStoryboard(), 1);
        }
        int retCode = resolveEffectMode(editorContext.getStoryboard(), bgmPath, 0, duration, minTime, length, DEFAULT_BGM_VOLUME);
        if (retCode == 0) {
            EffectUtils.fixAudioLayers(editorContext.getStoryboard());
            QEffect audioEffect = EffectUtils.getClipEffect(editorContext.getStoryboard().getDataClip(), 1, 0);
            if (audioEffect != null) {
                EffectItem effectItem = new EffectItem().setEffect(audioEffect).setIndex(3);
                playerController.updateEffect(effectItem);
            }
        }
        updateMusicInfo(musicName);
        playerController.refreshPlayback(0, true);
    }

    /**
     * Re-adds the same file with a new source range. The volume comes from the music seek bar and
     * property 4128 is carried over from the old effect; with no old effect it is false. The
     * engine is marked modified, and the player is refreshed from position 0.
     */
    private void applyMusicTrim(String bgmPath, int minTime, int maxTime) {
        if (TextUtils.isEmpty(bgmPath)) {
            return;
        }
        if (editorContext.getProjectMgr() != null && editorContext.getProjectMgr().getCurrentProjectItem() != null) {
            editorContext.getProjectMgr().getCurrentProjectItem().setBGMMode(false);
        }
        EngineHolder.setModified(true);
        int length = (maxTime - minTime);
        int duration = -1 > length ? length : -1;
        QEffect audioEffect = EffectUtils.getClipEffect(editorContext.getStoryboard().getDataClip(), 1, 0);
        boolean keepOriginalAudio;
        if (audioEffect != null) {
            // Carry the original-audio flag over to the re-added effect
            keepOriginalAudio = (Boolean) audioEffect.getProperty(4128);
            EffectItem effectItem = new EffectItem().setIndex(0);
            playerController.updateEffect(effectItem);
            EffectUtils.prepareStoryboardForWatermark(editorContext.getStoryboard(), 1);
        } else {
            keepOriginalAudio = false;
        }
        // Uses the bar's current volume, so trimming keeps the level the user set rather than
        // resetting it to DEFAULT_BGM_VOLUME.
        int retCode = resolveEffectMode(editorContext.getStoryboard(), bgmPath, 0, duration, minTime, length, bgmVolumeSeekBar.getProgress());
        if (retCode == 0) {
            EffectUtils.fixAudioLayers(editorContext.getStoryboard());
            QEffect newEffect = EffectUtils.getClipEffect(editorContext.getStoryboard().getDataClip(), 1, 0);
            if (newEffect != null) {
                newEffect.setProperty(4128, keepOriginalAudio);
                EffectItem effectItem = new EffectItem().setEffect(newEffect).setIndex(3);
                playerController.updateEffect(effectItem);
            }
        }
        playerController.refreshPlayback(0, true);
        // Audio layers are fixed again after playback is refreshed, as well as right after the
        // add.
        EffectUtils.fixAudioLayers(editorContext.getStoryboard());
    }

    /**
     * When the same file is loaded and the bar's maximum equals the file's duration, only the
     * thumbs move to start and end. Otherwise the bar is shown again, which also reloads it
     * through refreshMusicRange. A waveform for this file then sets the range from 0 to
     * originDuration. A non-positive duration stops before the load.
     */
    private void applyMusicRange(String originPath, int originDuration, int start, int end) {
        if (!isMusicFeatureEnabled()) {
            return;
        }
        if (TextUtils.isEmpty(originPath)) {
            return;
        }
        // Both checks are needed, because the same path with a different maximum means the bar
        // holds stale data.
        if (currentMusicPath.equals(originPath) && rangeSeekBar.getAbsoluteMaxValue() == originDuration) {
            rangeSeekBar.setSelectedMinValue(start);
            rangeSeekBar.setSelectedMaxValue(end);
            rangeSeekBar.invalidate();
            return;
        }

        setRangeVisible(true);
        if (originDuration <= 0 || editorContext.getStoryboard() == null) {
            return;
        }

        final int maxDuration = originDuration;
        final int selectedMin = start;
        final int selectedMax = end;
        WaveformLoader.load(originPath, new WaveformLoader.WaveformListener() {
            @Override
            public void onWaveform(double[] waveform) {
                if (waveform == null || waveform.length <= 0) {
                    return;
                }
                rangeSeekBar.setRangeData(0, maxDuration, 1000, waveform,
                        selectedMin, selectedMax, true);
            }
        });
    }

    /**
     * Registration is guarded by isRegistered, and the old adapter is removed before a new one is
     * added, so repeated calls never register twice. A change rebuilds the stream only when the
     * relevant effect is a ProjectEffectInfo: the second argument for new configurations, the
     * first otherwise. Any other type returns before updateMusicInfo.
     */
    @Override
    public void prepareUI() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        EffectManager.getInstance().removeListener(listenerAdapter);
        listenerAdapter = new EffectManager.EffectListenerAdapter() {
            @Override
            public void onEffectChanged(boolean isNewConfigured, ProjectEffect f, ProjectEffect s, boolean isAddOp) {
                if (isNewConfigured) {
                    if (!(s instanceof ProjectEffectInfo)) {
                        return;
                    }
                    if (playerController != null) {
                        playerController.rebuildStream(0, 0);
                    }
                } else {
                    if (!(f instanceof ProjectEffectInfo)) {
                        return;
                    }
                    if (playerController != null) {
                        playerController.rebuildStream(0, 0);
                    }
                }
                updateMusicInfo(null);
            }
        };
        EffectManager.getInstance().addListener(listenerAdapter);
    }

    /**
     * The clip bar takes the focused clip's volume, or -1 when no clip has focus. The music bar
     * takes the group-1, index-0 volume. Without a storyboard the bars fall back to 100 and 50.
     */
    public void refreshSeekBarProgress() {
        if (editorContext != null && clipVolumeSeekBar != null && bgmVolumeSeekBar != null) {
            if (editorContext != null && editorContext.getStoryboard() != null) {
                int clipIndex = EditorCommonConfig.getInstance().getFocusIndex();
                int clipVolume = clipIndex >= 0 ? ClipEditor.getClipVolume(editorContext.getStoryboard(), clipIndex) : -1;
                int dummyVolume = EffectUtils.getVolumeOfStoryboard(editorContext.getStoryboard(), 1, 0);
                clipVolumeSeekBar.setProgress(clipVolume);
                bgmVolumeSeekBar.setProgress(dummyVolume);
            } else {
                clipVolumeSeekBar.setProgress(100f);
                bgmVolumeSeekBar.setProgress(50f);
            }
        }
    }

    /**
     * The music volume controls are enabled only for real theme music whose file exists; nothing
     * changes when there is no storyboard.
     */
    public void refreshMusicState() {
        if (editorContext != null && editorContext.getStoryboard() != null) {
            boolean isCustom = EffectUtils.hasRealThemeMusic(editorContext.getStoryboard());
            String audioPath = EffectUtils.getBgmPath(editorContext.getStoryboard());
            setBgmVolumeEnabled(isCustom && FileUtils.isFileExisted(audioPath));
        }
    }

    /**
     * Swaps the icon to its disabled drawable together with the enabled state, so the look matches
     * whether it can be used.
     */
    private void setBgmVolumeEnabled(boolean enabled) {
        if (bgmVolumeIcon == null || bgmVolumeSeekBar == null) {
            return;
        }
        bgmVolumeIcon.setEnabled(enabled);
        bgmVolumeIcon.setImageResource(enabled ? EditorDrawableIds.editor_selector_replace_music_icon : EditorDrawableIds.editor_selector_replace_music_unable_icon);
        bgmVolumeSeekBar.setEnabled(enabled);
    }

    /**
     * Writes the clip bar's value to the storyboard and sends the volume mode with the original
     * audio kept.
     */
    public void saveVolumeProgress() {
        if (editorContext != null && editorContext.getStoryboard() != null && clipVolumeSeekBar != null) {
            ClipEditor.setClipVolume(editorContext.getStoryboard(), clipVolumeSeekBar.getProgress());
            updateMusicVolumeMode(true);
        }
    }

    /**
     * The name row and the modify text both open the picker. Reset and delete record a BGM_MODIFY
     * action before changing the storyboard, so the record holds the state from before. Trim opens
     * the music extract screen with mode 1 and a source label.
     */
    public class ClickHandler implements View.OnClickListener {
        private ClickHandler() {
        }

        @Override
        public void onClick(View v) {
            if (v.equals(musicNameView)) {
                showMusicPicker();
            } else if (v.equals(defaultMusicIcon)) {
                recordMusicAction(EffectType.BGM_MODIFY);
                enableOriginalAudio();
                ThemeStatistics.recordMusicReset(getContext());
            } else if (v.equals(musicTagView)) {
                recordMusicAction(EffectType.BGM_MODIFY);
                clearMusic();
                ThemeStatistics.recordMusicDelete(getContext());
            } else if (v.equals(modifyTextView)) {
                showMusicPicker();
            } else if (v.equals(trimTextView)) {
                ExplorerNavigator.openExtractMusic(getActivity(), 1, "剪辑页");
            }
        }
    }

    /**
     * Applies each progress step while dragging and pauses playback when a drag starts. On release
     * it applies the final value again, sends the volume mode (kept original audio for the clip
     * bar only) and logs the value.
     */
    private IndicatorSeekListener seekChangeListener = new IndicatorSeekListener() {
        @Override
        public void onSeekProgress(SeekBarEvent event) {
            if (event == null) {
                return;
            }
            applySeekProgress(event.progress, event.seekBar);
        }

        @Override
        public void onSeekStart(IndicatorSeekBar seekBar) {
            playerController.onVideoPause();
        }

        @Override
        public void onSeekStop(IndicatorSeekBar seekBar) {
            if (seekBar == null || clipVolumeSeekBar == null || bgmVolumeSeekBar == null) {
                return;
            }
            applySeekProgress(seekBar.getProgress(), seekBar);
            updateMusicVolumeMode(seekBar == clipVolumeSeekBar);
            if (seekBar == clipVolumeSeekBar) {
                SlideEventTracker.recordClipVolume(getContext(), clipVolumeSeekBar.getProgress());
            } else {
                SlideEventTracker.recordBgmVolume(getContext(), bgmVolumeSeekBar.getProgress());
            }
        }
    };
    /**
     * Intermediate positions are ignored and only the final range re-adds the effect, so a drag
     * rebuilds it once. Toggling the range only records a statistic.
     */
    private RangeSeekBarView.RangeChangeListener<Integer> rangeChangeListener = new RangeSeekBarView.RangeChangeListener<Integer>() {
        @Override
        public void onRangeChanging(RangeSeekBarView<?> fakeSeekBar, Integer min, Integer max) {

        }

        @Override
        public void onRangeChanged(RangeSeekBarView<?> fakeSeekBar, Integer min, Integer max) {
            applyMusicTrim(currentMusicPath, min, max);
        }

        @Override
        public void onRangeEnabledChanged(RangeSeekBarView<?> fakeSeekBar, boolean enabled) {

            ThemeStatistics.recordTrimSwitch(EditorMusicFragment.this.getContext(), enabled);
        }
    };

}
