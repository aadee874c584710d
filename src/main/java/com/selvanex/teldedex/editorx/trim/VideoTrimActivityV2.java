/*
 * Lets the user choose a fixed-length window of a video, preview it, rotate it in 90-degree steps,
 * and hand back the edited MediaModel as the activity result. onCreate reads the intent, builds
 * the views, registers the thumbnail loader and starts loading the video. onPrepared then hides
 * the loading overlay and binds the timeline. While the handle is dragged, playback pauses; on
 * release, trimStart and the model's rangeInFile move, and playback restarts from there. During
 * playback a 100ms timer advances the progress bar and stops the video at trimStart +
 * durationLimit; rangeInFile and the rotation are the state returned on confirm.
 */
package com.selvanex.teldedex.editorx.trim;

import teldedex.utils.LogUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.editorx.board.advancepip.PipTrimProgressView;
import com.selvanex.teldedex.editorx.board.effect.ui.SimpleIconTextView;
import com.selvanex.teldedex.editorx.controller.timeline.ThumbnailDecoder;
import com.selvanex.teldedex.editorx.widget.LoadingOverlay;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.listener.TrimTimeLineListener;
import com.selvanex.teldedex.supertimeline.util.TimeFormatter;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailApi;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailListener;
import com.selvanex.teldedex.supertimeline.thumbnail.model.TimeLineBeanData;
import com.selvanex.teldedex.supertimeline.trim.BaseSuperTimeLineForTrim;
import com.selvanex.mobile.component.utils.AppContext;
import com.selvanex.mobile.component.utils.DensityUtils;
import com.bradalio.gallery.model.GRange;
import com.bradalio.gallery.model.MediaModel;
import com.bradalio.gallery.widget.PlayerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.PlayerListener;
import unnamed.ViewIds;

public class VideoTrimActivityV2 extends EventActivity implements View.OnClickListener, PlayerListener {

    // UI
    private RelativeLayout rootLayout; // 根布局
    private LoadingOverlay overlayHelper; // loading 蒙层
    private BaseSuperTimeLineForTrim timeLine; // 时间轴控件
    private AppCompatTextView durationText, positionText; // 时长文字，当前时间文字
    private PipTrimProgressView progressView; // 裁剪进度控件
    private PlayerView player; // 播放控件
    private ImageView cancelButton, confirmButton, playButton; // 取消按钮, 完成按钮, 播放按钮
    private LinearLayout toolsLayout, trimBarLayout; // 工具栏
    private SimpleIconTextView resetRotateIcon, rotateIcon, resetRotateText, rotateText;

    // 媒体数据
    private MediaModel mediaModel;
    // 时长限制
    private int durationLimit;
    // 裁剪起点
    private int trimStart;
    // 原始媒体旋转角度
    private int originalRotation;

    // 缩略图与数据
    private static final int thumbnailSize = DensityUtils.dpToPx(68);
    /**
     * Created in initView before the provider is registered, because loadBitmap dereferences it
     * without a null check.
     */
    private ThumbnailDecoder trimController;

    /**
     * Non-null exactly while the progress timer runs; startProgressTimer relies on it to avoid
     * starting a second timer.
     */
    private Disposable progressDisposable;

    /**
     * Supplies every bitmap the timeline thumbnails need, and is registered globally through
     * ThumbnailApi.setLoader. Both the placeholder and the frame bitmaps are scaled to a
     * thumbnailSize square.
     */
    private ThumbnailListener thumbnailProvider = new ThumbnailListener() {
        @Override
        public Bitmap getDefaultBitmap() {
            Bitmap defaultBmp;
            if (ClickGuard.isChineseLocale()) {
                defaultBmp = BitmapFactory.decodeResource(AppContext.getContext().getResources(), EditorDrawableIds.thumbPlaceholderAlt);
            } else {
                defaultBmp = BitmapFactory.decodeResource(AppContext.getContext().getResources(), EditorDrawableIds.thumbPlaceholder);
            }
            return Bitmap.createScaledBitmap(defaultBmp,
                    thumbnailSize, thumbnailSize, true);
        }

        @Override
        public Bitmap getBitmap(int resId) {
            Bitmap defaultBmp = BitmapFactory.decodeResource(AppContext.getContext().getResources(), resId);
            return Bitmap.createScaledBitmap(defaultBmp, thumbnailSize, thumbnailSize, true);
        }

        @Override
        public Bitmap loadBitmap(TimeLineBeanData clip, long frameTime) {
            // frameTime is narrowed from long to int before the decoder lookup.
            return trimController.getThumbnail(clip.filePath, (int) frameTime);
        }

        @Override
        public void releaseKey(String path) {
            if (trimController != null) {
                trimController.removeClip(path);
            }
        }

        @Override
        public long getFrameTime(TimeLineBeanData clip, long frameTime) {
            // Requested times are used as they are, with no snapping to nearby frames.
            return frameTime;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.activityVideoTrimV2);
        readIntent();
        // readIntent has already called finish when the model is missing; returning here keeps
        // initView and loadMedia away from a null model.
        if (mediaModel == null) return;
        initView();
        loadMedia();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stopPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopProgressTimer();
        // Playback stops fully only when the activity is going away, and is merely paused
        // otherwise. Either way the timer is stopped first, which also resets and hides the
        // progress bar.
        if (isFinishing()) {
            if (player != null) {
                player.stopPlay();
            }
        } else {
            if (player != null) {
                player.pausePlay();
            }
        }
    }

    private void readIntent() {
        mediaModel = getIntent().getParcelableExtra("extrac_media_model");
        if (mediaModel == null) {
            finish();
            return;
        }
        originalRotation = mediaModel.getRotation();
        // -1 means no limit was passed, so the window becomes the whole video and the initial
        // range covers the full file.
        durationLimit = getIntent().getIntExtra("limit_duration", -1);
        if (durationLimit == -1) {
            durationLimit = (int) mediaModel.getDuration();
        }
        if (mediaModel != null) {
            // The starting window is [0, durationLimit]; for example, a 15000 limit gives
            // 0..15000.
            GRange range = new GRange(0, durationLimit);
            mediaModel.setRangeInFile(range);
        }
    }

    private void loadMedia() {
        player.setVideoPath(mediaModel.getFilePath(), this);
    }

    private void initView() {
        rootLayout = findViewById(ViewIds.rlRoot);
        overlayHelper = new LoadingOverlay(rootLayout);
        overlayHelper.show();
        trimController = new ThumbnailDecoder(thumbnailSize);
        // Registered after trimController exists, because the provider's loadBitmap uses it.
        ThumbnailApi.setLoader(thumbnailProvider);
        timeLine = findViewById(ViewIds.timelineForTrim);
        durationText = findViewById(ViewIds.tvLength);
        positionText = findViewById(ViewIds.tvCurtimeId);
        progressView = findViewById(ViewIds.piptrimprogress);
        confirmButton = findViewById(ViewIds.ivBarDoneId);
        cancelButton = findViewById(ViewIds.videoTrimBtnBack);
        playButton = findViewById(ViewIds.playIcon);
        player = findViewById(ViewIds.videoTrimPlayerviewId);
        toolsLayout = findViewById(ViewIds.layoutHor);
        trimBarLayout = findViewById(ViewIds.layoutVer);
        resetRotateIcon = findViewById(ViewIds.sitvReset);
        rotateIcon = findViewById(ViewIds.sitvRotate);
        resetRotateText = findViewById(ViewIds.sitvResetH);
        rotateText = findViewById(ViewIds.sitvRotateH);
        durationText.setText(TimeFormatter.formatTime((durationLimit)));
        // The timeline receives one clip spanning the whole file, plus the window length it should
        // allow selecting.
        timeLine.setTrimData(buildTimeLineData(), durationLimit);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        resetRotateIcon.setOnClickListener(this);
        rotateIcon.setOnClickListener(this);
        resetRotateText.setOnClickListener(this);
        rotateText.setOnClickListener(this);
    }

    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        // 这里不需要再做适配
    }

    private void bindTimeLine() {
        if (timeLine == null) {
            return;
        }
        // Bound only after onPrepared, so seeks and pauses caused by drags act on a prepared
        // player.
        timeLine.setTrimTimeLineListener(new TrimTimeLineListener() {
            @Override
            public void onTrimTimeChanged(int timeMs, boolean isUp) {
                positionText.setText(TimeFormatter.formatTime(timeMs));
                // The time label always updates, but a report at the current start changes
                // nothing, so releasing at the same spot does not restart playback.
                if (trimStart == timeMs) {
                    return;
                }
                try {
                    if (isUp) {
                        // 抬起的时候，播放视频
                        trimStart = timeMs;
                        applyTrimRange(trimStart);
                        playFromTrimStart();
                    } else {
                        pausePlayer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void applyTrimRange(int selectedStart) {
        if (mediaModel != null && mediaModel.getRangeInFile() != null) {
            mediaModel.getRangeInFile().setLeftValue(selectedStart);
            // The window end is capped at the video duration. For example, with a duration of
            // 20000, a limit of 15000 and a start of 8000, 23000 is over 20000, so the end becomes
            // 20000 and the window shrinks to 12000.
            mediaModel.getRangeInFile().setRightValue(
                    selectedStart + durationLimit > mediaModel.getDuration()
                            ? (int) mediaModel.getDuration()
                            : selectedStart + durationLimit);
        }
    }

    /** 从指定位置重新播放 */
    private void playFromTrimStart() {
        // Acts only when the player is idle, so a running playback is not restarted. Dragging
        // pauses the player first, so a release normally reaches startSeek.
        if (!player.isPlaying()) {
            playButton.setSelected(true);
            player.startSeek(trimStart);
        }
    }

    private void pausePlayer() {
        if (player.isPlaying()) {
            player.pausePlay();
            playButton.setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps on the same view within 500ms are dropped, keyed by the view's hashCode.
        if (ClickGuard.isFastClick(500, v.hashCode())) {
            return;
        }
        if (v.equals(cancelButton)) {
            finish();
        } else if (v.equals(confirmButton)) {
            // The returned model carries both the trimmed rangeInFile and the chosen rotation.
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_mediaModel", mediaModel);
            data.putExtras(bundle);
            setResult(RESULT_OK, data);
            finish();
        } else if (v.equals(playButton)) {
            if (player == null) {
                return;
            }
            if (!player.isPlaying()) {
                playFromTrimStart();
            } else {
                pausePlayer();
            }
        } else if (v.equals(resetRotateIcon) || v.equals(resetRotateText)) {
            resetRotation();
        } else if (v.equals(rotateIcon) || v.equals(rotateText)) {
            rotateToPlayerAngle();
        }
    }

    private void resetRotation() {
        if (player == null) return;
        player.restoreOriginRotation();
        // Brings back the rotation read from the intent, undoing every rotateBy90 step.
        mediaModel.setRotation(originalRotation);
    }

    private void rotateToPlayerAngle() {
        if (player == null) return;
        player.rotateBy90();
        // The modulo keeps the stored angle in 0..359; for example, a view rotation of 450 is
        // stored as 90.
        mediaModel.setRotation(player.getViewRotation() % 360);
    }

    @Override
    public void onPrepared() {
        LogUtils.d( "VideoTrimActivityV2", "onPrepared");
        overlayHelper.hide();
        timeLine.setVisibility(View.VISIBLE);
        // 视频准备完成后再绑定时间轴
        bindTimeLine();
    }

    public void onPlayerReady() {
        if (player == null) {
            return;
        }
        // Forwards to onVideoSizeChanged, which does nothing, so neither size callback has any
        // effect.
        onVideoSizeChanged(player.getDisplayWidth(), player.getDisplayHeight());
    }

    public void onPlayerSizeChanged(int width, int height) {
        onVideoSizeChanged(width, height);
    }

    @Override
    public void onPlayStop() {
        if (playButton != null) {
            playButton.setSelected(false);
        }

        stopProgressTimer();
    }

    @Override
    public void onPlayStart() {
        if (playButton != null) {
            playButton.setSelected(true);
        }

        // If the timer is already running, startProgressTimer returns at once, so repeated start
        // callbacks do not stack timers.
        progressView.setShow(true);
        startProgressTimer();
    }

    @Override
    public void onPlayPause() {
        stopProgressTimer();
    }

    @Override
    public void onSeekComplete(int duration, int curPosition) {}

    @Override
    public void onPlayEnd() {
        if (playButton != null) {
            playButton.setSelected(false);
        }

        stopProgressTimer();
    }

    public void onTimelineSeeking(int curPosMs) {}

    public boolean isSeekEnabled() {
        // Always reports that seeking is disabled.
        return false;
    }

    @Override
    public void onError(int what, int extra) {}

    private void startProgressTimer() {
        // Without the null check on player, the timer callback below could dereference a null
        // player.
        if (progressDisposable != null || player == null) {
            return;
        }
        // Ticks immediately and then every 100ms, and is delivered on the main thread because the
        // callback touches views and the player.
        progressDisposable = Flowable.interval(0, 100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        // For example, with trimStart 8000 and durationLimit 15000, playback is
                        // paused at 23000 and sought back to 8000 for the next run. If the file
                        // ends before that position, onPlayEnd stops the timer instead.
                        if (player.getCurPosition() >= trimStart + durationLimit) {
                            pausePlayer();
                            player.seekAndHideCover(trimStart);
                            stopProgressTimer();
                        } else if (progressView != null) {
                            progressView.setShow(true);
                            // The fraction of the window already played; for example, position
                            // 11000 with start 8000 and limit 15000 gives 0.2. The bar only moves
                            // forward, so small backward jitters in the position are ignored.
                            float progress = (player.getCurPosition() - trimStart) * 1.0f / durationLimit;
                            if (progress > progressView.getProgress()) {
                                progressView.setProgress(progress);
                            }
                        }
                    }
                });
    }

    /**
     * Disposing and clearing the field lets a later start create a new timer. The bar is reset to
     * 0 because the tick handler only ever raises it.
     */
    private void stopProgressTimer() {
        if (progressDisposable != null) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
        if (progressView != null) {
            progressView.setProgress(0f);
            progressView.setShow(false);
        }
    }

    public ClipBean buildTimeLineData() {
        // One timeline clip starting at 0 and spanning the full file, whatever the window length.
        ClipBean clipBean = new ClipBean();
        clipBean.duration = mediaModel.getDuration();
        clipBean.startTime = 0L;
        clipBean.filePath = mediaModel.getFilePath();
        return clipBean;
    }
}
