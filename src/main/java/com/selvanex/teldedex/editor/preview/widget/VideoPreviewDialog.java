/*
 * Previews a template video in a dialog and offers one action for it, such as watching a reward
 * ad, downloading or buying. The caller sets the URL and template id with setVideoInfo, the mode
 * with setState and the action with setClickListener, then calls show. show starts loading;
 * onPrepared hides the progress spinner and starts looping playback; onDismiss releases the player
 * and reports how the dialog was closed. closeReason, reportable, unlocked and isPaidPreview are
 * written by the buttons and by setState, and are read only in onDismiss.
 */
package com.selvanex.teldedex.editor.preview.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.common.analytics.AnalyticsTracker;
import com.selvanex.teldedex.helper.ProgressDialogHelper;
import com.selvanex.teldedex.module.ad.stats.AdPlatformNames;
import com.selvanex.teldedex.module.iap.IapHelper;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.template.download.TemplatePurchaseChecker;
import com.selvanex.teldedex.xyui.video.VideoView;
import com.selvanex.teldedex.xyui.video.VideoViewListener;
import com.selvanex.mobile.engine.util.EffectIdHelper;

import unnamed.AppStringIds;
import unnamed.ColorResources;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class VideoPreviewDialog extends Dialog implements VideoViewListener, DialogInterface.OnDismissListener {
    private View contentView;
    private Context hostContext;
    private ImageButton closeButton;
    private TextView introText;
    private View.OnClickListener clickListener;
    private boolean isPaidPreview = false;
    private RelativeLayout frameLayout;
    private RelativeLayout emptyLayout;
    private Button actionButton;
    private View maskView;
    private Button priceButton;
    /**
     * Starts as close and is changed only by the close and action buttons, so a tap on the mask
     * keeps whatever reason was set last.
     */
    private String closeReason = "close";
    /**
     * True in states 1 and 2; it decides whether onDismiss records the close through
     * AdPlatformNames.
     */
    private boolean reportable = false;
    private ImageButton playButton;
    private TextView titleText;
    private String videoUrl = null;
    private Long templateId = null;
    /**
     * Stays -1 until setState runs; resume reapplies it only when it is positive.
     */
    private int state = -1;
    private VideoView videoView;
    private MediaPlayer mediaPlayer;
    /**
     * Set only by state 1 and never cleared by setState, so switching from state 1 to state 2
     * still reports unlocked as true.
     */
    private boolean unlocked =false;

    public VideoPreviewDialog(final Context context) {
        super(context, ResStyle.previewDialog);
        // Full width and content height. The decor padding is cleared so the content reaches the screen edges.
        final int _w = ViewGroup.LayoutParams.MATCH_PARENT;
        final int _h = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = _w ;
        layoutParams.height = _h;
        getWindow().setAttributes(layoutParams);
        hostContext = context;
        // Inflated without a parent; it becomes the dialog content only at the end of the
        // constructor.
        contentView = LayoutInflater.from(context).inflate(LayoutIds2.xiaoying_template_preview, null);

        maskView = contentView.findViewById(ViewIds.mainViewId);
        maskView.setBackgroundResource(ColorResources.blackP40);
        final VideoPreviewDialog self = this;
        // Tapping the dimmed mask dismisses without changing closeReason.
        maskView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (self.isShowing()) {
                    self.dismiss();
                }
            }
        });

        frameLayout = (RelativeLayout) contentView.findViewById(ViewIds.layout_frame);
        // 此处ignore，作用：防止事件穿透，点击frameLayout不用dismiss dialog
        frameLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        emptyLayout = (RelativeLayout) contentView.findViewById(ViewIds.layoutPreview);

        actionButton = (Button) contentView.findViewById(ViewIds.btnDownload);
        actionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener runs before the reason becomes unlock. The dialog is dismissed
                // whether or not a listener exists; with no listener the reason stays as it was.
                if (getClickListener(self) != null) {
                    getClickListener(self).onClick(v);
                    setCloseReason(self,"unlock");
                }
                self.dismiss();
            }
        });

        // If the view is not a VideoView, the exception is logged and the constructor returns
        // here, before the remaining views are looked up and before setContentView.
        try {
            videoView = (VideoView) contentView.findViewById(ViewIds.videoView);
        }
        catch (ClassCastException e1) {
            IapModule.getInstance().logException(e1);
            return;
        }

        // This dialog receives the VideoViewListener callbacks, including onPrepared, which starts
        // playback after show.
        videoView.setVideoViewListener(self);
        // The play button reappears so playback can be restarted.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                getPlayButton(self).setVisibility(View.VISIBLE);
            }
        });

        priceButton = (Button) contentView.findViewById(ViewIds.template_iap_price);

        closeButton = (ImageButton) contentView.findViewById(ViewIds.imgbtn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setCloseReason(self, "close");
                if (self.isShowing()) {
                    self.dismiss();
                }
            }
        });

        playButton = (ImageButton) contentView.findViewById(ViewIds.btn_preview_play);
        playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The button keeps its space. Playback starts 500 ms
                // later, and the black background is cleared even when there is no URL.
                getPlayButton(self).setVisibility(View.INVISIBLE);
                getContentView(self).postDelayed(new Runnable() {

                    public void run() {
                        if (!TextUtils.isEmpty(getVideoUrl(self))) {
                            getVideoView(self).startPlay();
                        }
                        getVideoView(self).setBackgroundColor(0);
                    }
                }, 500);
            }
        });

        introText = (TextView) contentView.findViewById(ViewIds.preview_text_intro);
        titleText = (TextView) contentView.findViewById(ViewIds.preview_text_title);
        titleText.setVisibility(View.VISIBLE);

        // The dismiss listener is the dialog itself, so every path that dismisses it ends in
        // onDismiss.
        setOnDismissListener(self);
        setContentView(contentView);
    }

    /**
     * These static accessors let the anonymous listeners and runnables reach private fields.
     */
    public static VideoView getVideoView(VideoPreviewDialog dialog) {
        return dialog.videoView;
    }

    public static View getContentView(VideoPreviewDialog dialog) {
        return dialog.contentView;
    }

    public static String getVideoUrl(VideoPreviewDialog dialog) {
        return dialog.videoUrl;
    }

    public static  Context getHostContext(VideoPreviewDialog dialog) {
        return dialog.hostContext;
    }

    public static  View.OnClickListener getClickListener(VideoPreviewDialog dialog) {
        return dialog.clickListener;
    }

    public static ImageButton getPlayButton(VideoPreviewDialog dialog) {
        return dialog.playButton;
    }

    public static String setCloseReason(VideoPreviewDialog dialog,String reason){
        dialog.closeReason = reason;
        return reason;

    }

    /**
     * Restarts playback and reapplies the state so its texts and flags are set again; while state
     * is still -1, nothing is reapplied.
     */
    public void resume() {
        this.videoView.startPlay();
        if (this.state > 0) {
            setState(this.state);
        }
    }

    public void pause() {
        this.videoView.pause();
    }

    /**
     * Each call first resets to the default: flags off, intro and price hidden, action button
     * visible with its default background. Case 1 then sets the reward-ad texts and unlocked. Case
     * 2 sets the download texts. Case 3 sets the purchase intro and title. Any other value keeps
     * only the reset.
     */
    public void setState(int state) {
        this.state = state;
        this.isPaidPreview = false;
        this.introText.setVisibility(View.GONE);
        this.priceButton.setVisibility(View.GONE);
        this.actionButton.setVisibility(View.VISIBLE);
        this.actionButton.setBackgroundResource(EditorDrawableIds.v5XiaoyingComTemplateBtnPreviewDownloadSelector);
        switch (state) {
            case 1:
                this.unlocked = true;
                this.reportable = true;
                this.actionButton.setText(this.hostContext.getString(AppStringIds.strRewardVideoAdToWatch));
                this.titleText.setText(this.hostContext.getString(AppStringIds.strRewardVideoAdToUnlockMaterialTitle));
                return;
            case 2:
                this.reportable = true;
                this.actionButton.setText(this.hostContext.getString(AppStringIds.strTemplateStateDownload));
                this.titleText.setText(this.hostContext.getString(AppStringIds.strRewardVideoAdToLuckilyDownloadTitle));
                return;
            case 3:
                this.reportable = false;
                this.isPaidPreview = true;
                // The same visibilities as the reset above.
                this.actionButton.setVisibility(View.VISIBLE);
                this.priceButton.setVisibility(View.GONE);
                this.introText.setVisibility(View.VISIBLE);
                String price = "";
                String title = "";
                // Intro and title come from the purchase info for templateId; when none is found,
                // both texts are set empty.
                TemplatePurchaseChecker.PurchaseInfo infoModel = TemplatePurchaseChecker.getPurchaseInfo(this.templateId);
                if (infoModel != null) {
                    price = infoModel.intro;
                    title = infoModel.mTitle;
                }
                this.introText.setText(price);
                this.titleText.setText(title);
                return;
            default:
                return;
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setVideoInfo(String videoUrl, Long templateId) {
        this.videoUrl = videoUrl;
        this.templateId = templateId;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onPlayStateChanged(boolean finished) {
    }

    @Override
    public void onProgressUpdate(int total) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Order on dismiss: release the player, record the close if reportable, track analytics if
        // this was a paid preview, then clear and release the IAP helper.
        if (this.videoView != null) {
            this.videoView.release();
        }
        if (this.reportable) {
            AdPlatformNames.recordPreviewClose(String.valueOf(this.templateId), this.closeReason, this.unlocked);
        }
        if (this.isPaidPreview) {
            // The template id is formatted and lowercased to form the analytics code.
            String templateCode = EffectIdHelper.formatTemplateId(this.templateId).toLowerCase();
            AnalyticsTracker.trackDialogAction(this.closeReason, templateCode, "edit_theme");
            // A purchase event is tracked only when closeReason equals buy.
            if ("buy".equals(this.closeReason)) {
                AnalyticsTracker.trackPurchase("theme_dialog", templateCode, "edit_theme");
            }
        }
        IapHelper.setListener(null);
        IapHelper.release();
    }

    @Override
    public void show() {
        // Showing is skipped unless the host context is an Activity that is not finishing.
        if (!(this.hostContext instanceof Activity) || ((Activity) this.hostContext).isFinishing()) {
            return;
        }
        super.show();
        // The mask stays invisible while the video loads and becomes visible again in onPrepared.
        this.maskView.setVisibility(View.INVISIBLE);
        // With no URL, the preview area is hidden and the mask shown at once; no spinner is shown
        // and no video is loaded.
        if (TextUtils.isEmpty(this.videoUrl)) {
            this.emptyLayout.setVisibility(View.GONE);
            this.maskView.setVisibility(View.VISIBLE);
            return;
        }
        final VideoPreviewDialog self = this;
        // The spinner can be cancelled. Cancelling it closes both the spinner and the dialog
        // unless the activity is finishing, and an IllegalArgumentException raised there is
        // logged.
        ProgressDialogHelper.showProgress((Activity) this.hostContext, -1, new OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                try {
                    if (!((Activity) self.getHostContext(self)).isFinishing()) {
                        ProgressDialogHelper.dismissProgress();
                        self.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    IapModule.getInstance().logException(e);
                }
            }
        }, true);
        this.emptyLayout.setVisibility(View.VISIBLE);
        // Opaque black until playback begins. setVideoURI starts preparation, which ends in
        // onPrepared.
        this.videoView.setBackgroundColor(-16777216);
        this.videoView.setVideoURI(Uri.parse(this.videoUrl));
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.maskView.setVisibility(View.VISIBLE);
        ProgressDialogHelper.dismissProgress();
        if (this.videoView != null) {
            this.mediaPlayer = this.videoView.getmMediaPlayer();
            if (this.mediaPlayer != null) {
                // Looping is set on the underlying MediaPlayer only when the VideoView exposes
                // one.
                this.mediaPlayer.setLooping(true);
            }
            final VideoPreviewDialog self = this;
            // Playback starts 500 ms after preparation. The background is cleared to transparent
            // even without a URL, just as the play button's runnable does.
            this.contentView.postDelayed(new Runnable() {

                public void run() {
                    if (!TextUtils.isEmpty(self.getVideoUrl(self))) {
                        self.getVideoView(self).startPlay();
                    }
                    self.getVideoView(self).setBackgroundColor(0);
                }
            }, 500);
        }
    }
}
