/*
 * Previews a video and uploads it when the next button is pressed, reporting the outcome through
 * EventBus. Each listener and observer class in this package forwards to a static on* method here,
 * which calls a private instance method. startUpload shows a dialog and asks WatermarkViewModel to
 * check the file; a successful compress result triggers uploadVideo, and the upload result
 * dismisses the dialog, posts a HybridUploadResult and either finishes or shows a toast.
 * mVideoCurrentPos carries the playback position across pause, resume and recreation.
 */
package com.selvanex.teldedex.editor.export.watermark;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.lifecycle.ViewModelProvider;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.router.editor.export.model.HybridUploadResult;
import com.selvanex.teldedex.xyui.aexport.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class WatermarkVideoActivity extends EventActivity {

    private static final String TAG = "WatermarkVideoActivity";
    private static final String ARG_KEY_POS = "ARG_KEY_POS";

    private WatermarkViewModel viewModel;
    private VideoView mVideoView;
    private LoadingDialog mLoadingDlg;

    /**
     * Last playback position in milliseconds, captured in onPause, restored from saved state in
     * onCreate and sought to in onResume.
     */
    private int mVideoCurrentPos = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Taken from this activity's ViewModelStore, so the same WatermarkViewModel and its loaded
        // path survive configuration changes.
        viewModel = new ViewModelProvider(
                getViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())
        ).get(WatermarkViewModel.class);

        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }

        // Must run before setVideoPath below, because getVideoPath returns only what this call
        // read; with no extras the path stays null.
        viewModel.loadIntentExtras(intent);

        setContentView(LayoutIds2.activity_video_watermark);
        findViewById(ViewIds.image_back_id).setOnClickListener(new CloseClickListener(this));

        viewModel.getUploadLiveData().observe(this, new UploadResultObserver(this));
        viewModel.getCompressLiveData().observe(this, new CompressResultObserver(this));
        findViewById(ViewIds.btn_next_id).setOnClickListener(new UploadClickListener(this));

        ImageView imgPlay = findViewById(ViewIds.image_play_id);
        imgPlay.setOnClickListener(new ReplayClickListener(this));

        mVideoView = findViewById(ViewIds.video_view_id);
        mVideoView.setVideoPath(viewModel.getVideoPath());
        mVideoView.setOnCompletionListener(new CompletionListener(imgPlay));
        // The same play image is shared: hidden when the video is prepared or replay is clicked,
        // and shown again on completion.
        mVideoView.setOnPreparedListener(new PreparedListener(this, imgPlay));

        if (null != savedInstanceState) {
            mVideoCurrentPos = savedInstanceState.getInt(ARG_KEY_POS, 0);
        }
    }

    private void adjustVideoSize(ImageView coverView, MediaPlayer mp) {
        coverView.setVisibility(View.INVISIBLE);

        int videoW = mp.getVideoWidth();
        int videoH = mp.getVideoHeight();

        ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();
        // Integer division of width by height: 1920x1080 gives 1, so the width fills the parent,
        // while 1080x1920 gives 0, so the height fills it instead.
        int sizeType = videoW / videoH;
        if (sizeType >= 1) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        mVideoView.setLayoutParams(lp);
        Log.d(TAG, "[prepared] " + videoW + " " + videoH);
    }

    private static void showCover(ImageView coverView, MediaPlayer mp) {
        coverView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoView.suspend();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing before reading the position makes onResume and onSaveInstanceState see exactly
        // where playback stopped.
        mVideoView.pause();
        mVideoCurrentPos = mVideoView.getCurrentPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Seeking before starting continues playback where onPause left it, or from 0 on first
        // launch.
        mVideoView.seekTo(mVideoCurrentPos);
        mVideoView.start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ARG_KEY_POS, mVideoCurrentPos);
    }

    public static void onVideoCompletion(ImageView coverView, MediaPlayer mp) {
        showCover(coverView, mp);
    }

    private void closeActivity(View v) {
        finish();
    }

    public static void onCloseClicked(WatermarkVideoActivity activity, View v) {
        activity.closeActivity(v);
    }

    private void replayVideo(View v) {
        v.setVisibility(View.INVISIBLE);
        mVideoView.start();
    }

    public static void onReplayClicked(WatermarkVideoActivity activity, View v) {
        activity.replayVideo(v);
    }

    public static void onVideoPrepared(WatermarkVideoActivity activity, ImageView coverView, MediaPlayer mp) {
        activity.adjustVideoSize(coverView, mp);
    }

    /**
     * First step of the chain; the dialog stays up until a failed compress result or any upload
     * result arrives.
     */
    private void startUpload(View v) {
        showLoadingDialog();
        viewModel.compressVideo();
    }

    public static void onUploadClicked(WatermarkVideoActivity activity, View v) {
        activity.startUpload(v);
    }

    public static void onUploadResult(WatermarkVideoActivity activity, UploadResult result) {
        activity.applyUploadResult(result);
    }

    private void applyUploadResult(UploadResult result) {
        dismissLoadingDialog();
        // Posted before the branch, so subscribers receive the outcome on failure too, with a null
        // url.
        EventBus.getDefault().post(new HybridUploadResult(result.url, result.success));
        if (result.success) {
            finish();
        } else {
            showUploadError();
        }
    }

    public static void onCompressResult(WatermarkVideoActivity activity, CompressResult result) {
        activity.applyCompressResult(result);
    }

    private void applyCompressResult(CompressResult result) {
        // On success the path carried by the result is handed to uploadVideo and the dialog stays
        // open; on failure the chain ends here.
        if (result.success) {
            viewModel.uploadVideo(result.videoPath);
        } else {
            dismissLoadingDialog();
            showUploadError();
        }
    }

    private void showUploadError() {
        ToastUtils.show(this, getString(AppStringIds.xiaoying_str_watermark_remove_uploading_error), Toast.LENGTH_LONG);
    }

    private void showLoadingDialog() {
        mLoadingDlg = LoadingDialog.showCancelable(
                this,
                AppStringIds.xiaoying_str_watermark_remove_uploading_tip
        );
        // Non-cancelable so the user cannot dismiss it while the compress and upload steps are
        // running.
        mLoadingDlg.setCancelable(false);
    }

    private void dismissLoadingDialog() {
        if (null != mLoadingDlg) {
            mLoadingDlg.dismiss();
            mLoadingDlg = null;
        }
    }

}
