/*
 * Runs a two-step preview of the video ring feature. In step 1 a background video plays, falling
 * back to an image on error, and the button opens the gallery. A picked video (request 4096) moves
 * to step 2, plays that file and shows an agreement checkbox and a privacy link. In step 2, with
 * the box checked, the button opens phone verification. A verified phone makes submitPhone start
 * the upload, pass its tid, name and phone to QRingH5Activity and close this screen. The listeners
 * share step, checked and videoPath, and applyState redraws the views from step and checked.
 */
package com.selvanex.mobile.component.videoring.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.mobile.component.videoring.VideoRingConfig;
import com.selvanex.mobile.component.videoring.VideoRingLauncher;
import com.selvanex.mobile.component.videoring.api.UploadRequest;
import com.selvanex.mobile.component.videoring.api.VideoUploadApi;
import com.selvanex.mobile.component.videoring.gallery.QRingGalleryActivity;
import com.selvanex.mobile.component.videoring.util.AutoDismissToast;
import com.selvanex.mobile.component.videoring.util.FileUtil;
import com.selvanex.mobile.component.videoring.util.LoadingToast;
import com.selvanex.mobile.component.videoring.util.Logger;
import com.selvanex.mobile.component.videoring.util.RingVideoView;

import java.io.File;
import java.util.HashMap;

import unnamed.EditorDrawableIds;
import com.bumptech.glide.Glide;
import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public final class QRingPreviewActivity extends QRingBaseActivity
{

    /**
     * Set once in the static block from the simple class name and read by other classes through
     * companion.
     */
    private static final String TAG;

    /**
     * Gives PreparedListener, CompletionListener, VideoErrorListener and UploadObserver the log
     * tag.
     */
    public static final QRingPreviewActivity.Companion companion = new QRingPreviewActivity.Companion();
    private RingVideoView bgVideoView;
    private ImageView bgImageView;
    private RelativeLayout rootLayout;
    /**
     * Starts checked and is flipped by ClickView1. It only gates the step 2 button.
     */
    private boolean checked = true;
    private TextView privacyText;
    private ImageView checkBox;
    private TextView bottomText;
    /**
     * 1 before a video is picked and 2 after; only onActivityResult changes it.
     */
    private int step = 1;
    private Button createNowButton;
    private LoadingToast loadingDialog;
    private AutoDismissToast tipView;
    private PhoneVerifyDialog loginDialog;
    /**
     * Null until the gallery returns a path; submitPhone does nothing while it is null.
     */
    private String videoPath;

    /**
     * Lets VideoErrorListener reach the background image.
     */
    public static final ImageView getBgImageView(QRingPreviewActivity activity)
    {
        return activity.bgImageView;
    }

    /**
     * Builds the upload from the picked file and its cover image from FileUtil.getCoverFile. The
     * tid is a fixed prefix plus phone, '-' and the current milliseconds, so phone "100" at
     * 1700000000000 gives the prefix followed by "100-1700000000000".
     */
    private final void submitPhone(String phone)
    {
        if (videoPath == null) {
            return;
        }
        UploadRequest uploadRequest = new UploadRequest();
        uploadRequest.phone = phone;
        uploadRequest.videoPath = videoPath;
        File imgFile = FileUtil.getCoverFile(this, uploadRequest.videoPath);
        uploadRequest.imagePath = imgFile.getPath();

        uploadRequest.tid = ("Acme" + phone + '-' + System.currentTimeMillis());

        String videoName = new File(videoPath).getName();
        uploadRequest.videoName = videoName;

        // The upload runs on its own while results are delivered on the main thread to
        // UploadObserver, which only reports them. Navigation does not wait for it, so the result
        // never changes what the user sees next.
        VideoUploadApi.upload(this, uploadRequest)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UploadObserver(uploadRequest));

        // The web page gets the same tid and video name as the upload, so both refer to one
        // submission.
        VideoRingParams videoRingParams = new VideoRingParams();
        videoRingParams.tid = uploadRequest.tid;
        videoRingParams.videoName = uploadRequest.videoName;
        videoRingParams.phone = phone;
        Intent intent = new Intent(this, QRingH5Activity.class);
        intent.putExtra("extra_key", videoRingParams);
        startActivity(intent);
        // Finishing here means back from the web page does not return to the preview.
        finish();
    }

    /**
     * The root layout is found first because the loading toast, tip toast and phone dialog attach
     * to it. VideoRingLauncher.getConfig() is read here without a null check, so a config has to
     * exist before this screen opens.
     */
    private final void initView()
    {
        LoadingToast loadingToast;
        AutoDismissToast autoDismissToast;

        rootLayout = (RelativeLayout) findViewById(ViewIds.q_video_preview_root_view);
        loadingToast = new LoadingToast(rootLayout);
        loadingDialog = loadingToast;
        autoDismissToast = new AutoDismissToast(rootLayout);
        tipView = autoDismissToast;

        TextView viewText = (TextView) findViewById(ViewIds.q_video_title_tv);
        viewText.setText(AppStringIds.q_video_ring_title_preview);
        PhoneVerifyDialog phoneVerifyDialog = new PhoneVerifyDialog(this, rootLayout, new LoginCallback(this));
        loginDialog = phoneVerifyDialog;
        View iconView = findViewById(ViewIds.q_video_title_back);
        iconView.setOnClickListener(new Click(this));

        Button createNowBtn = (Button) findViewById(ViewIds.q_video_preview_create_now);
        createNowButton = createNowBtn;
        createNowBtn.setOnClickListener(new ClickView(this));

        bottomText = (TextView) findViewById(ViewIds.q_video_preview_bottom_text);
        ImageView checkIv = (ImageView) findViewById(ViewIds.q_video_preview_bottom_check);
        checkBox = checkIv;
        checkIv.setOnClickListener(new ClickView1(this));
        TextView privateText = (TextView) findViewById(ViewIds.q_video_preview_bottom_privacy);
        privacyText = privateText;
        // The privacy link is optional in the layout; when present it is underlined and opens the
        // privacy page.
        if (privateText != null) {
            Paint paint = privateText.getPaint();
            paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
            Paint paint2 = privateText.getPaint();
            paint2.setAntiAlias(true);

            privateText.setOnClickListener(new Click1(this));
        }

        ImageView bgIV = (ImageView) findViewById(ViewIds.q_video_preview_image_bg);
        bgImageView = bgIV;
        if (bgIV != null) {
            // The background image is loaded up front, so VideoErrorListener only has to make it
            // visible.
            Glide.with(this).load(VideoRingLauncher.getConfig().imageUrl).into(bgIV);
        }
        RingVideoView ringVV = (RingVideoView) findViewById(ViewIds.q_video_preview_video_bg);
        bgVideoView = ringVV;
        if (ringVV != null) {
            Logger.d(TAG, "----->mBGVideoView start url=" + VideoRingLauncher.getConfig().videoUrl);
            // The prepared listener mutes and starts the video, the completion listener loops it,
            // and the error listener swaps it for the image.
            ringVV.setVisibility(View.VISIBLE);
            ringVV.setVideoURI(Uri.parse(VideoRingLauncher.getConfig().videoUrl));
            ringVV.setOnPreparedListener(PreparedListener.instance);
            ringVV.setOnCompletionListener(CompletionListener.instance);
            ringVV.setOnErrorListener(new VideoErrorListener(ringVV, this));
        }
    }

    /**
     * Renders the step. Step 1 hides the checkbox and privacy link; any other step shows them and
     * sets the checkbox icon from checked.
     */
    private final void applyState(int i)
    {
        ImageView checkBG;
        int IsChecked;
        // Step 1 shows only the create tip and button text; the agreement controls stay hidden.
        if (i == 1)
        {
            TextView bottomTV = bottomText;
            if (bottomTV != null) {
                bottomTV.setText(AppStringIds.q_video_ring_create_now_btn_bottom_tips);
            }
            checkBG = checkBox;
            if (checkBG != null) {
                checkBG.setVisibility(View.GONE);
            }
            View privacyTV = privacyText;
            if (privacyTV != null) {
                privacyTV.setVisibility(View.GONE);
            }
            TextView createNowBG = createNowButton;
            if (createNowBG != null) {
                createNowBG.setText(AppStringIds.q_video_ring_create_now_btn);
            }
        } else {
            TextView bottomTV = bottomText;
            if (bottomTV != null) {
                bottomTV.setText(AppStringIds.q_video_ring_setting_agree);
            }
            checkBG = checkBox;
            if (checkBG != null) {
                checkBG.setVisibility(View.VISIBLE);
            }
            TextView privacyTV = privacyText;
            if (privacyTV != null) {
                privacyTV.setVisibility(View.VISIBLE);
            }
            TextView createNowBG = createNowButton;
            if (createNowBG != null) {
                createNowBG.setText(AppStringIds.q_video_ring_setting_ring_set);
            }
            // The icon follows checked, so each toggle in ClickView1 redraws it through this
            // method.
            if (checked)
            {
                checkBG = checkBox;
                if (checkBG != null) {
                    IsChecked = EditorDrawableIds.q_ring_choose_p;
                    checkBG.setImageResource(IsChecked);
                }
            }
            else
            {
                checkBG = checkBox;
                if (checkBG != null) {
                    IsChecked = EditorDrawableIds.qRingChooseN;
                    checkBG.setImageResource(IsChecked);
                }
            }
        }
    }

    /**
     * On a successful pick the step becomes 2 and the same video view switches from the remote URL
     * to the local file. The listeners set in initView stay attached, so the new video also plays
     * muted and loops.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d(TAG, "onActivityResult requestCode=" + requestCode + ",resultCode=" + resultCode);
        // 4096 matches the gallery request in ClickView; a cancelled pick
        // leaves the step unchanged.
        if ((requestCode == 4096) && (resultCode == RESULT_OK))
        {
            String tag = null;
            if (data != null) {
                // With no data or no extra, videoPath stays null. The screen still moves to step
                // 2, but submitPhone will not upload.
                tag = data.getStringExtra("intent_extra_video_url");
            }
            step = 2;
            applyState(step);
            videoPath = tag;
            Logger.d(TAG, "url =" + tag);
            RingVideoView videoView = bgVideoView;
            if (videoView != null)
            {
                videoView.setVideoPath(tag);
                videoView.start();
            }
        }
    }

    /**
     * The layout must be set before initView looks up views, and applyState then draws step 1.
     */
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(LayoutIds2.q_ring_act_preview);
        initView();
        applyState(step);
    }

    public static final class Companion
    {


        public final String getTAG()
        {
            return TAG;
        }

        private Companion() {}
    }

    static {
        String simpleName = QRingPreviewActivity.class.getSimpleName();
        TAG = simpleName;
    }

    /**
     * Receives the phone dialog's results. onVerifyStart shows the loading toast, and onError
     * hides it, shows the message and reports the error code and message.
     */
    final class LoginCallback implements PhoneVerifyDialog.Callback{
        final QRingPreviewActivity self;

        public LoginCallback(QRingPreviewActivity self)
        {
            this.self = self;
        }

        @Override
        public void onError(int errorCode, String msg)
        {
            HashMap<String, String> localMap = new HashMap<>();
            localMap.put("errorCode", String.valueOf(errorCode));
            localMap.put("errorMsg", msg);
            VideoRingConfig config = VideoRingLauncher.getConfig();
            if (config != null && config.tracker != null) {
                config.tracker.trackEvent("Video_Ring_Login_Error", localMap);
            }
            LoadingToast localLoadingToast = loadingDialog;
            if (localLoadingToast != null) {
                localLoadingToast.dismiss();
            }
            AutoDismissToast localAutoDismissToast = tipView;
            if (localAutoDismissToast != null) {
                localAutoDismissToast.show(msg);
            }
        }

        @Override
        public void onPhoneVerified(String phone)
        {
            // submitPhone runs before the success event, and its finish does not stop the tracking
            // call that follows.
            submitPhone(phone);
            HashMap<String, String> localMap = new HashMap<>();
            localMap.put("phoneNumber", phone);
            VideoRingConfig config = VideoRingLauncher.getConfig();
            if (config != null && config.tracker != null) {
                config.tracker.trackEvent("Video_Ring_Login_Success", localMap);
            }
        }

        @Override
        public void onVerifyStart()
        {
            LoadingToast localLoadingToast = loadingDialog;
            if (localLoadingToast != null) {
                localLoadingToast.show(null);
            }
        }
    }

    /**
     * The title bar back button closes the screen.
     */
    final class Click implements View.OnClickListener {
        final QRingPreviewActivity self;
        public Click(QRingPreviewActivity self) {
            this.self = self;
        }

        @Override
        public final void onClick(View paramView)
        {
            self.finish();
        }
    }

    /**
     * In step 1 the button opens the gallery. In step 2 it opens the phone dialog if the box is
     * checked, or shows a prompt to agree if not.
     */
    final class ClickView implements View.OnClickListener {
        final QRingPreviewActivity self;

        public ClickView(QRingPreviewActivity self)
        {
            this.self = self;
        }

        @Override
        public final void onClick(View paramView)
        {
            if (step == 1)
            {
                VideoRingConfig config = VideoRingLauncher.getConfig();
                if (config != null && config.tracker != null) {
                    config.tracker.trackEvent("Video_Ring_Preview_Click", new HashMap<String, String>());
                }
                Intent intent = new Intent(self, QRingGalleryActivity.class);
                // Request code 4096 is the one onActivityResult checks for.
                self.startActivityForResult(intent, 4096);
            }
            else if (checked)
            {
                VideoRingConfig config = VideoRingLauncher.getConfig();
                if (config != null && config.tracker != null) {
                    config.tracker.trackEvent("Video_Ring_Show_Login", new HashMap<String, String>());
                }
                PhoneVerifyDialog dialog = loginDialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
            else
            {
                AutoDismissToast toast = tipView;
                if (toast != null) {
                    toast.show(self.getString(AppStringIds.q_video_ring_setting_agree_toast));
                }
            }
        }
    }

    final class ClickView1 implements View.OnClickListener {
        final QRingPreviewActivity self;

        public ClickView1(QRingPreviewActivity self)
        {
            this.self = self;
        }

        @Override
        public final void onClick(View paramView)
        {
            // XOR with true flips the flag, and applyState redraws the checkbox icon at once.
            checked ^= true;
            applyState(step);
        }
    }

    final class Click1 implements View.OnClickListener {
        final QRingPreviewActivity self;

        public Click1(QRingPreviewActivity self)
        {
            this.self = self;
        }

        @Override
        public final void onClick(View paramView)
        {
            Intent intent = new Intent(self, QRingPrivacyActivity.class);
            self.startActivity(intent);
        }
    }
}
