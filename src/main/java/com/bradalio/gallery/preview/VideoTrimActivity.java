/*
 * Plays the video from the MediaModel in the launching intent, lets the user move trim handles,
 * rotate the picture by 90 degrees and drag an optional crop rectangle, then returns the edited
 * model as the activity result. onCreate runs its setup steps in a fixed order: views are found
 * before listeners bind, and the model is read before the player loads it and the trim controller
 * receives it. While the video plays, a 100 ms timer copies the player position onto the trim
 * controller and stops playback at the right edge of the range. Pauses, stops and completed seeks
 * all cancel that timer through the shared disposable field.
 */
package com.bradalio.gallery.preview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvanex.teldedex.common.AppLog;
import com.bradalio.gallery.model.GRange;
import com.bradalio.gallery.model.GSzie;
import com.bradalio.gallery.model.MediaModel;
import com.bradalio.gallery.widget.PlayerView;
import com.bradalio.gallery.widget.crop.CropImageView;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import unnamed.ClickBinder;
import unnamed.AppManager;
import unnamed.BaseActivity;
import unnamed.GalleryConfig;
import com.selvanex.mobile.component.utils.DensityUtils;
import unnamed.TrimGalleryController;
import unnamed.ContextUtils;
import unnamed.AppStringIds;
import unnamed.ToastUtils;
import unnamed.ViewIds;
import unnamed.LayoutIds2;
import unnamed.PlayerListener;

public class VideoTrimActivity extends BaseActivity implements View.OnClickListener, PlayerListener {

    /**
     * Shortest span in milliseconds that togglePlay tries to leave between its start position and
     * the right edge of the range.
     */
    private static final int LONG_PRESS_TIME = 2000;
    /**
     * Key for the model in the launching intent, and also the key under which saveAndFinish puts
     * the edited model into the result.
     */
    private static final String EXTRA_MEDIA_MODEL = "extrac_media_model";
    private static final String EXTRA_TRIM_OFF_FLAG = "extra_trim_off_flag";

    public ImageView btnBack;
    public PlayerView playerView;
    public ImageView playIcon;
    public ImageView btnDone;
    public AppCompatTextView watermarkView;
    public ConstraintLayout operationLayout;
    public LinearLayout rotateLayout, cropLayout;
    public ImageButton rotateButton, cropButton;
    public CropImageView cropView;

    /**
     * Holds the model read from the intent, with its range reset to the whole file; saveAndFinish
     * reads the model back from trimController instead of from this field.
     */
    public MediaModel mediaModel;
    public TrimGalleryController trimController;
    /**
     * When this is "Off", the trim container and the watermark are shown and rotate and crop are
     * hidden; any other value lets the config decide.
     */
    public String trimOffFlag;
    /**
     * Handle of the running position timer, or null when none runs; startTrimTimer only starts a
     * timer while this is null, so at most one runs at a time.
     */
    public Disposable disposable;
    /**
     * Receives handle moves from the trim controller and keeps the controller and the player on
     * the same position.
     */
    public TrimGalleryController.TrimCallback trimCallback = new TrimGalleryController.TrimCallback() {
        @Override
        public void onValueChanged(int position) {
            seekTo(position);
            AppLog.log("onTrimPosChange : position = " + position);
            if (playerView!=null){
                playerView.seekAndHideCover(position);
            }

        }

        @Override
        public void onDraggingChanged(boolean left) {
            if (playerView != null && playIcon != null) {
                playerView.pausePlay();
                playIcon.setSelected(false);
            }
        }

        @Override
        public void onTrimChanged(boolean changed, int duration) {
            seekTo(duration);
            ContextUtils.trackEvent(getApplicationContext(), "trim", "video");
        }
    };

    /**
     * Passes an empty flag, so rotate and crop follow the config rather than the "Off" layout.
     */
    public static void start(Activity activity, int reqCode, View shareElement, MediaModel mediaModel) {
        startWithTransition(activity, reqCode, shareElement, mediaModel, "");
    }

    /**
     * With a shared element, the new screen scales up from the middle of that view's bottom edge,
     * starting at zero size; any exception while starting is only printed.
     */
    public static void startWithTransition(Activity activity, int reqCode, View shareElement, MediaModel mediaModel, String trimOffFlag) {
        Intent intent = new Intent(activity, VideoTrimActivity.class);
        intent.putExtra(EXTRA_MEDIA_MODEL, mediaModel);
        intent.putExtra(EXTRA_TRIM_OFF_FLAG, trimOffFlag);

        try {
            if (shareElement != null)
                ActivityCompat.startActivityForResult(activity, intent, reqCode, ActivityOptionsCompat.makeScaleUpAnimation(shareElement, shareElement.getWidth() / 2, shareElement.getHeight(), 0, 0).toBundle());
            else
                activity.startActivityForResult(intent, reqCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Rotates a crop rect given in 0..10000 normalized coordinates by the view rotation.
    public final RectF rotateRect(RectF rect, int rotation) {
        // Any value other than 90, 180 or 270 after the modulo, including 0 and negative values,
        // returns an unchanged copy.
        rotation = rotation % 360;
        RectF result = new RectF(rect);
        switch (rotation) {
            case 90:
                // Example: rect (1000, 2000, 3000, 4000) at 90 becomes left 2000, top 7000, right
                // 4000, bottom 9000, so left stays below right.
                result.left = rect.top;
                result.top = 10000.0f - rect.right;
                result.right = rect.bottom;
                result.bottom = 10000.0f - rect.left;
                break;
            case 180:
                // Mirrors both axes: the same rect at 180 becomes (7000, 6000, 9000, 8000).
                result.left = 10000.0f - rect.right;
                result.top = 10000.0f - rect.bottom;
                result.right = 10000.0f - rect.left;
                result.bottom = 10000.0f - rect.top;
                break;
            case 270:
                // The same rect at 270 becomes (6000, 1000, 8000, 3000).
                result.left = 10000.0f - rect.bottom;
                result.top = rect.left;
                result.right = 10000.0f - rect.top;
                result.bottom = rect.right;
                break;
        }
        return result;
    }

    /**
     * Resets the range to 0..duration, so the editor always starts untrimmed; a missing model
     * stays null, which loadVideo reports to the user.
     */
    public final void readIntent() {
        mediaModel = getIntent().getParcelableExtra(EXTRA_MEDIA_MODEL);
        if (mediaModel != null) {
            GRange range = new GRange(0, (int) mediaModel.getDuration());
            mediaModel.setRangeInFile(range);
        }
        trimOffFlag = getIntent().getStringExtra(EXTRA_TRIM_OFF_FLAG);
    }


    /**
     * onClick handles only back and done; toggling playback goes through the ClickBinder binding
     * and onPlayIconClick.
     */
    public final void bindListeners() {
        btnBack.setOnClickListener(this);
        playIcon.setOnClickListener(this);
        btnDone.setOnClickListener(this);

        ClickBinder.bindClick(this::onPlayIconClick, playIcon);

        ClickBinder.bindClick(this::onRotateClick, rotateLayout);

        ClickBinder.bindClick(this::onCutClick, cropLayout);
    }

    @Override
    public void onPrepared() {

    }

    /**
     * A selected icon means the video is playing; playback start also starts the position timer.
     */
    @Override
    public void onPlayStart() {
        if (playIcon != null) {
            playIcon.setSelected(true);
            startTrimTimer();
        }
    }

    /**
     * pauseTrim stops the timer and returns the player to the left edge of the range.
     */
    @Override
    public void onPlayPause() {
        pauseTrim();
        if (playIcon != null) {
            playIcon.setSelected(false);
        }
    }

    @Override
    public void onPlayStop() {
        pauseTrim();
        if (playIcon != null) {
            playIcon.setSelected(false);
        }
    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void onPlayProgress(int position) {

    }

    /**
     * The crop overlay is hidden while the picture rotates, because its size belongs to the old
     * orientation.
     */
    @Override
    public void onRotateStart() {
        cropView.setVisibility(View.GONE);
    }

    /**
     * The overlay comes back only in crop mode, and it is resized to the new display size first.
     */
    @Override
    public void onRotateEnd() {
        if (cropButton.isSelected()) {
            cropView.setVisibility(View.VISIBLE);
            updateCropSize();
        }
    }

    @Override
    public boolean isRotated90() {
        return false;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {

    }

    /**
     * Cancels the timer and clears the playing state, but unlike pauseTrim does not seek back, so
     * the player stays where the seek landed.
     */
    @Override
    public void onSeekComplete(int position,int duration) {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (trimController != null) {
            trimController.setPlaying(false);
        }
        if (playIcon != null) {
            playIcon.setSelected(false);
        }
    }

    public final void seekTo(int position) {
        if (trimController != null) {
            trimController.onSeek(position);
        }
    }


    /**
     * Must run before bindListeners and setupTrimGallery, which use the views found here.
     */
    public final void initView() {
        btnBack = findViewById(ViewIds.videoTrimBtnBack);
        playerView = findViewById(ViewIds.videoTrimPlayerviewId);
        operationLayout = findViewById(ViewIds.videoTrimLayoutOperation);
        playIcon = findViewById(ViewIds.videoTrimPlayIconId);
        btnDone = findViewById(ViewIds.videoTrimBtnDone);
        watermarkView = findViewById(ViewIds.videoTrimWaterImgId);
        cropView = findViewById(ViewIds.cropView);
        rotateLayout = findViewById(ViewIds.layoutRotate);
        rotateButton = findViewById(ViewIds.btnRotate);
        cropLayout = findViewById(ViewIds.layoutCropId);
        cropButton = findViewById(ViewIds.btnCrop);

        // Posting delays the crop sizing to a later pass of the UI thread instead of running it
        // during onCreate.
        playerView.post(new Runnable() {
            @Override
            public void run() {
                updateCropSize();
            }
        });

        GalleryConfig config = AppManager.getInstance().getConfig();
        boolean canCrop = config.isCropEnabled();
        boolean canRotate = config.isRotateEnabled();

        // setupTrimGallery sets these visibilities again from the flag.
        cropLayout.setVisibility(canCrop ? View.VISIBLE : View.GONE);
        rotateLayout.setVisibility(canRotate ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs operationLayout from initView and mediaModel from readIntent; the maximum duration is
     * passed as the child width, and the left offset is 32 dp in pixels.
     */
    public final void setupTrimGallery() {
        trimController = new TrimGalleryController(operationLayout, 0);
        trimController.setListener(trimCallback);
        trimController.setMediaModel(mediaModel);
        trimController.setChildWidth(getMaxDuration());
        trimController.setLeftOffset(DensityUtils.dpToPx(getApplicationContext(),32.0F));
        trimController.show();

        // With "Off", rotate and crop become INVISIBLE, which keeps their space. Any other value,
        // including null or the "" passed by start, shows each one the config enables.
        if ("Off".equals(trimOffFlag)) {
            trimController.setContainerVisible(true);
            rotateLayout.setVisibility(View.INVISIBLE);
            cropLayout.setVisibility(View.INVISIBLE);
        } else {
            trimController.setContainerVisible(false);
            GalleryConfig config = AppManager.getInstance().getConfig();
            rotateLayout.setVisibility(config.isRotateEnabled() ? View.VISIBLE : View.GONE);
            cropLayout.setVisibility(config.isCropEnabled() ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.equals(btnBack)) {
            finish();
        } else if (v.equals(btnDone)) {
            saveAndFinish();
        }
    }

    /**
     * The order matters: readIntent must come before loadVideo and setupTrimGallery, and
     * updateWatermarkVisibility needs trimOffFlag.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.galleryMediaActivityVideoTrim);
        initView();
        bindListeners();
        readIntent();
        loadVideo();
        setupTrimGallery();
        updateWatermarkVisibility();
    }

    /**
     * A finishing activity stops the player; otherwise it only pauses, so playback can continue on
     * return.
     */
    @Override
    public void onPause() {
        super.onPause();
        pauseTrim();
        if (isFinishing()) {
            if (playerView != null) {
                playerView.stopPlay();
            }
        } else {
            if (playerView != null) {
                playerView.pausePlay();
            }
        }
    }

    /**
     * The watermark is visible only for the "Off" flag.
     */
    public final void updateWatermarkVisibility() {
        boolean exported = "Off".equals(trimOffFlag);
        watermarkView.setVisibility(exported ? View.VISIBLE : View.GONE);
    }

    /**
     * A missing config or a zero maximum gives 100; otherwise the configured value is cast to int.
     */
    public final int getMaxDuration() {
        GalleryConfig config = AppManager.getInstance().getConfig();
        long maxTime = (config == null || 0 == config.getMaxDuration()) ?
                                    100 : config.getMaxDuration();
        return (int) maxTime;
    }

    /**
     * Without a trim controller no result is set, but the event is still recorded and the activity
     * still finishes.
     */
    public final void saveAndFinish() {
        if (trimController != null) {
            MediaModel mediaModel = trimController.getMediaModel();
            // isShown is true only when the overlay and its ancestors are visible, so a crop is
            // saved only in crop mode; the rect is turned by the current view rotation before it
            // is stored.
            if (cropView.isShown()) {
                mediaModel.setCropped(true);
                RectF rect = cropView.getCroppedRect();
                rect = rotateRect(rect, playerView.getViewRotation());
                mediaModel.setCropRect(rect);
            }
            // Reuses the launching intent, so the result carries the original extras, with the
            // model replaced by the edited one.
            Intent data = getIntent();
            Bundle bundle = new Bundle();
            bundle.putParcelable(EXTRA_MEDIA_MODEL, mediaModel);
            data.putExtras(bundle);
            setResult(Activity.RESULT_OK, data);
        }
        ContextUtils.trackTrimDone(this);
        finish();
    }

    /**
     * The player reports back to this activity through the PlayerListener methods.
     */
    public final void loadVideo() {
        if (mediaModel == null) {
            ToastUtils.show(getApplicationContext(), getApplicationContext().getResources().getString(AppStringIds.xyModuleMediaVideTrimPathError));
            return;
        }
        playerView.setVideoPath(mediaModel.getFilePath(), this);
    }

    /**
     * Flips crop mode, shows or hides the overlay to match, and resizes it.
     */
    public final void onCutClick(View view) {
        cropButton.setSelected(!cropButton.isSelected());
        boolean cropping = cropButton.isSelected();
        cropButton.setSelected(cropping);
        cropView.setVisibility(cropping ? View.VISIBLE : View.GONE);
        ContextUtils.trackEvent(getApplicationContext(), "cut", "video");

        updateCropSize();
    }

    public final void onRotateClick(View view) {
        rotateVideo();
        ContextUtils.trackRotate(getApplicationContext());
        ContextUtils.trackEvent(getApplicationContext(), "Rotate", "video");
    }

    /**
     * The interval fires at once and then every 100 ms, and each tick runs on the main thread.
     */
    public final void startTrimTimer() {

        if (disposable == null && trimController != null && playerView != null) {
            disposable = Flowable.interval(0L, 100L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // At or past the right edge, playback stops and rewinds; e.g. with
                            // range 1000..5000 and position 5030 it pauses and seeks to 1000.
                            if (trimController != null && trimController.getMediaModel() != null && trimController.getMediaModel().getRangeInFile() != null && playerView != null && playerView.getCurPosition() >= trimController.getMediaModel().getRangeInFile().getRightValue()) {
                                pauseTrim();
                                trimController.setPlaying(false);
                                playerView.pausePlay();
                                playerView.seekAndHideCover(trimController.getMediaModel().getRangeInFile().getLeftValue());
                                return;
                            }
                            // While the user scrolls the controller it is not marked as playing,
                            // but it still receives the player position.
                            if (!trimController.isScrolling()) {
                                trimController.setPlaying(true);
                            }
                            AppLog.log("startUpdateTrim : curPos = " + playerView.getCurPosition());
                            trimController.seekTo(playerView.getCurPosition());
                        }
                    });
        }

    }

    /**
     * Every pause and stop goes through here, so each one returns the player to the left edge of
     * the trim range.
     */
    public final void pauseTrim() {

        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        if (trimController != null) {
            trimController.setPlaying(false);
        }

        // The seek happens only when the controller has a model with a range.
        if (trimController != null && trimController.getMediaModel() != null && trimController.getMediaModel().getRangeInFile() != null) {
            playerView.seekAndHideCover(trimController.getMediaModel().getRangeInFile().getLeftValue());
        }
    }

    /**
     * The view rotation is stored modulo 360, so a view rotation of 450 is saved as 90.
     */
    public final void rotateVideo() {
        if (playerView == null) {
            return;
        }
        playerView.rotateBy90();
        if (trimController != null && trimController.getMediaModel() != null) {
            trimController.getMediaModel().setRotation(playerView.getViewRotation() % 360);
        }
    }

    /**
     * Does nothing when crop is disabled or the player has no display size yet.
     */
    public final void updateCropSize() {
        if (!AppManager.getInstance().getConfig().isCropEnabled()) {
            return;
        }
        GSzie size = playerView.getDisplaySize();
        if (size == null) {
            return;
        }
        // The smallest crop is one tenth of each side: a 1080 by 608 display gives 108 by 60, with
        // integer division.
        cropView.setMinCropSize(size.width / 10, size.height / 10);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cropView.getLayoutParams();
        lp.width = size.width;
        lp.height = size.height;
        cropView.setLayoutParams(lp);
    }

    public final void togglePlay() {
        playIcon.setSelected(!playerView.isPlaying());
        if (playerView == null) {
            return;
        }
        int curPos = playerView.getCurPosition();

        // A position before the left edge starts playback at the left edge.
        if (trimController != null && trimController.getMediaModel() != null && trimController.getMediaModel().getRangeInFile() != null && trimController.getMediaModel().getRangeInFile().getLeftValue() > curPos) {
            curPos = trimController.getMediaModel().getRangeInFile().getLeftValue();
        }

        // Near the end of the range, start far enough back to play at least LONG_PRESS_TIME ms.
        if (trimController != null && trimController.getMediaModel() != null && trimController.getMediaModel().getRangeInFile() != null &&
                (curPos >= trimController.getMediaModel().getRangeInFile().getRightValue() || trimController.getMediaModel().getRangeInFile().getRightValue() - curPos < LONG_PRESS_TIME)) {
            // Example: with range 1000..6000 and position 5000 only 1000 ms remain, so playback
            // starts at 4000; a range shorter than 2000 ms starts at its left edge.
            if (trimController.getMediaModel().getRangeInFile().getLength() < LONG_PRESS_TIME) {
                curPos = trimController.getMediaModel().getRangeInFile().getLeftValue();
            } else {
                curPos = trimController.getMediaModel().getRangeInFile().getRightValue() - LONG_PRESS_TIME;
            }
        }

        AppLog.log("startUpdateTrim : result curPos = " + curPos);
        // If the player is already playing, it pauses and pauseTrim rewinds it to the left edge.
        if (!playerView.isPlaying()) {
            playerView.startSeek(curPos);
        } else {
            playerView.pausePlay();
            pauseTrim();
        }
    }

    public final void onPlayIconClick(View view){
        togglePlay();
    }
}
