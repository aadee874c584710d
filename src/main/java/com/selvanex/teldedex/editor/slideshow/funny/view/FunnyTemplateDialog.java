/*
 * Shows a full-screen dialog anchored at the bottom that previews the video of the template whose
 * id comes from AppConfig, and lets the user download that template and open it in the funny
 * editor. onCreateView binds the views, then loadTemplateInfo either finds the template locally or
 * requests it through EventSender and waits for a reply event; the local path and a parsed reply
 * both end in loadPreview, which starts the video and registers the download listener. Download
 * callbacks drive the progress bar and button and record downloadState, which handleActionClick
 * reads to choose between opening, downloading or resuming. A handled download success opens the
 * editor and dismisses the dialog.
 */
package com.selvanex.teldedex.editor.slideshow.funny.view;

import teldedex.engine.base.QStyle;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.app.config.AppConfig;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.datacenter.BaseDataCenter;
import com.selvanex.teldedex.editor.slideshow.analytics.SlideshowStatistics;
import com.selvanex.teldedex.events.EventHandlers;
import com.selvanex.teldedex.events.EventManager;
import com.selvanex.teldedex.event.EventSender;
import com.selvanex.teldedex.module.util.DisplayUtils;
import com.selvanex.teldedex.router.slide.FunnySlideRouter;
import com.selvanex.teldedex.sdk.model.editor.TemplateItemData;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.template.download.TemplateManager2;
import com.selvanex.teldedex.template.effect.EffectManager;
import com.selvanex.teldedex.xyui.video.VideoView;
import com.selvanex.teldedex.xyui.video.VideoViewListener;
import com.selvanex.mobile.engine.util.EffectIdHelper;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppStringIds;
import unnamed.DrawableIds;
import unnamed.HashUtils;
import unnamed.LayoutIds;
import unnamed.ViewIds;

public class FunnyTemplateDialog extends DialogFragment {

    private String title;
    private String mFilePath;
    private String templateCode;
    private String templateId;
    private String downloadUrl;
    private String templateExtend;

    private TextView actionText;
    private ProgressBar progressBar;
    private RelativeLayout moreLayer;
    private RelativeLayout createLayer;
    private ImageView closeButton;
    private ImageView coverImage;
    private RelativeLayout previewLayer;
    private RelativeLayout loadingLayer;
    private VideoView videoView;

    /**
     * Starts at -1 before any callback for this template; set to 0 by progress and cancel
     * callbacks, 1 once success is handled and 2 on error, and handleActionClick routes a value of
     * 0 to resumeDownload.
     */
    private int downloadState = -1;//0:downloading 1:downloaded 2:downloadedfailed

    /**
     * Missing keys become empty strings through optString; a null object leaves every field
     * unchanged. Only templateCode, the preview path, the download url and the extend string are
     * read.
     */
    private void parseTemplateJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            templateCode = jsonObject.optString("b");
            mFilePath = jsonObject.optString("g");
            downloadUrl = jsonObject.optString("x");
            templateExtend = jsonObject.optString("templateExtend");
        }
    }

    private void loadTemplateInfo() {
        // Type and group code are both derived from the converted templateId and identify the
        // template in the lookup below and in the request sent when it is not found locally.
        String templateType = String.valueOf(QStyle.QTemplateIDUtils.getTemplateType(HashUtils.convertId(templateId)));
        String groupCode = EffectIdHelper.formatTemplateId(HashUtils.convertId(templateId));
        TemplateInfo templateInfo = TemplateManager2
                .getInstance().findTemplateInfo(VideoMasterBaseApplication.getBaseApplication(),templateType,groupCode);
        if (templateInfo != null) {
            mFilePath = templateInfo.strPreviewurl;
            downloadUrl = templateInfo.strUrl;
            templateExtend = templateInfo.templateExtend;
            loadPreview();
        } else {
            // The listener is registered before the request is sent so a quick reply is not
            // missed, and it unregisters itself on the first event so it handles one reply only.
            EventManager.getInstance().register("template.item.info", new EventHandlers.EventListener() {
                @Override
                public void onEvent(Context context, String type, int value, Bundle bundle) {
                    EventManager.getInstance().unregister("template.item.info");
                    // Only a value of 131072 is treated as a reply to parse; any other value
                    // closes the dialog.
                    if (131072 == value) {
                        try {
                            JSONObject jsonObject = new JSONObject(bundle.getString("VMSServerResponse"));
                            parseTemplateJson(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // Sitting in finally, loadPreview runs even when parsing fails; the
                            // fields then keep what they held, and with an empty path no video
                            // loads. post hands the call to createLayer's message queue, so the
                            // views are touched on the UI thread.
                            createLayer.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadPreview();
                                }
                            });
                        }
                    } else {
                        dismissAllowingStateLoss();
                    }
                }
            });
            EventSender.send(VideoMasterBaseApplication.getBaseApplication(), templateType, groupCode);
        }

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Views are told apart by identity, since one listener serves all five clickable
            // views.
            if (view.equals(createLayer)) {
                SlideshowStatistics.report(VideoMasterBaseApplication.getBaseApplication(),"create");
                handleActionClick();
            } else if (view.equals(moreLayer)) {
                SlideshowStatistics.report(VideoMasterBaseApplication.getBaseApplication(),"more_template");
                dismissAllowingStateLoss();
            } else if (view.equals(closeButton)) {
                SlideshowStatistics.report(VideoMasterBaseApplication.getBaseApplication(),"close");
                dismissAllowingStateLoss();
            } else if (view.equals(coverImage)) {
                if (videoView != null) {
                    videoView.start();
                    coverImage.setVisibility(View.GONE);
                }
            } else if (view.equals(previewLayer)) {
                if (videoView != null) {
                    coverImage.setVisibility(View.VISIBLE);
                    videoView.pause();
                }
            }
        }
    };

    EffectManager.EffectListener downloadListener = new EffectManager.EffectListener() {
        @Override
        public void onDownloadStart(String templateCode) {

        }

        @Override
        public void onDownloadPaused() {

        }

        @Override
        public void onDownloadProgress(String templateCode, int value) {
            // Callbacks for other templates are ignored here and in the other handlers, so
            // templateId must be non-null by the time any callback arrives.
            if (templateId.equals(templateCode)) {
                // Progress updates are dropped once the download has finished.
                if (downloadState == 1) {
                    return;
                }

                // State 0 marks a download in progress, so a later tap on the create button
                // resumes rather than restarts it. At 45 the button reads the download string
                // followed by " 45%".
                downloadState = 0;
                actionText.setBackgroundColor(0x00000000);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(value);
                actionText.setText(getString(AppStringIds.strComMsgDownload) + " " + value + "%");
            }
        }

        @Override
        public void onDownloadQueued(String templateCode) {

        }

        @Override
        public void onDownloadCanceled(String templateCode) {
            if (templateId.equals(templateCode)) {
                // A canceled download is also marked 0, which makes the next create tap call
                // resumeDownload.
                downloadState = 0;
            }
        }

        @Override
        public void onDownloadStopped(String templateCode) {

        }

        @Override
        public void onDownloadSuccess(String templateCode) {
            if (templateId.equals(templateCode)) {
                // A repeated success callback is ignored once state 1 is set, so a repeat does not
                // open the editor a second time.
                if (downloadState == 1) {
                    return;
                }
                int templateStatus = getTemplateStatus(templateId);
                updateDownloadButton(templateStatus);
                downloadState = 1;
                // The editor is launched only while an activity is attached; the dialog is
                // dismissed either way.
                if (getActivity() != null) {
                    FunnySlideRouter.launchFunnyEdit(getActivity(), HashUtils.convertId(templateId), templateExtend, false);
                }
                dismissAllowingStateLoss();
            }
        }

        // Of these two failure callbacks, only the error callback changes downloadState.
        @Override
        public void onDownloadFailed(String templateCode) {
            if (templateId.equals(templateCode)) {
                progressBar.setVisibility(View.GONE);
                actionText.setText(AppStringIds.strFunnyTemplateCreate);
                actionText.setBackgroundResource(DrawableIds.editorShapeFunnyTemplateDetailCreate);
            }
        }

        @Override
        public void onDownloadError(String templateCode) {
            if (templateId.equals(templateCode)) {
                progressBar.setVisibility(View.GONE);
                actionText.setText(AppStringIds.strFunnyTemplateCreate);
                actionText.setBackgroundResource(DrawableIds.editorShapeFunnyTemplateDetailCreate);
                downloadState = 2;
            }
        }
    };
    private VideoViewListener videoListener = new VideoViewListener() {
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
        public void onPlayStateChanged(boolean hasFocus) {

        }

        @Override
        public void onProgressUpdate(int pos) {

        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // The cover returns only when the player reports position 0 at completion.
            if(mediaPlayer.getCurrentPosition()==0){
                coverImage.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean canSeek() {
            return false;
        }

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            return false;
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // Once the player is prepared the loading layer is hidden, the background cleared and
            // playback starts without a tap.
            setLoadingVisible(false);
            if (null != mediaPlayer) {
                videoView.setBackgroundColor(0x00000000);
                videoView.start();
            }
        }
    };

    /**
     * Sizes the preview for a 16:9 height over the screen width minus two margins of the value
     * dpIntToPx(84) returns: with a 1080-pixel screen and a margin of 252, height = (1080 - 504) *
     * 16 / 9 = 1024.
     */
    private void adjustPreviewHeight() {
        int screenWidth = ScreenMetrics.getInstance().width;
        int dp24 = DisplayUtils.dpIntToPx(84);
        ViewGroup.LayoutParams params = previewLayer.getLayoutParams();
        int height = (int) ((screenWidth - dp24 * 2) * (16 / 9f));
        params.height = height;
        previewLayer.setLayoutParams(params);
    }

    /**
     * Requires initViews to have run. With an empty path no URI is set, so the loading layer is
     * not shown.
     */
    private void loadPreview() {
        // The download listener is added here rather than in onCreateView, so download callbacks
        // reach this dialog only after a preview load has begun; it is removed in onDestroy.
        videoView.setVideoViewListener(videoListener);
        EffectManager.getInstance(VideoMasterBaseApplication.getBaseApplication())
                .addListener(downloadListener);
        if (!TextUtils.isEmpty(mFilePath)) {
            videoView.setVideoURI(Uri.parse(mFilePath));
        }
        setLoadingVisible(!TextUtils.isEmpty(mFilePath));
    }

    private void handleActionClick() {
        // 3: available locally, 1: needs download, 8: download in progress
        int status = downloadState == 0 ? 8 : getTemplateStatus(templateId);
        // A state-0 download skips the lookup and goes straight to resume; otherwise
        // getTemplateStatus, which returns only 3 or 1, decides, so an errored download (state 2)
        // is rechecked and can start again.
        switch (status) {
            case 3:
            SlideshowStatistics.report(VideoMasterBaseApplication.getBaseApplication(),"downloaded",templateId);
                if (getActivity() != null) {
                    FunnySlideRouter.launchFunnyEdit(getActivity(), HashUtils.convertId(templateId), templateExtend, false);
                }
                dismissAllowingStateLoss();
            break;

            case 1:
                SlideshowStatistics.report(VideoMasterBaseApplication.getBaseApplication(),"not_downloaded",templateId);
                // Without a network connection a long toast is shown and no download starts.
                if (!BaseDataCenter.isNetworkConnected(VideoMasterBaseApplication.getBaseApplication())) {
                    ToastUtils.showToast(VideoMasterBaseApplication.getBaseApplication(), AppStringIds.strComMsgNetworkInactive, Toast.LENGTH_LONG);
                    return;
                }
                startDownload();
                break;
            case 8:
                EffectManager.getInstance(VideoMasterBaseApplication.getBaseApplication())
                        .resumeDownload(templateId);

                break;
        }
    }

    private void startDownload() {
        // The size passed is 0 when no TemplateInfo is found for templateId.
        EffectManager.getInstance(VideoMasterBaseApplication.getBaseApplication())
        .download(templateId,templateCode,downloadUrl,getFilesize());
    }

    /**
     * Must run before loadTemplateInfo, because the lookup result and later callbacks write to
     * these views; the title comes from setTitle, which has to be called before the views are
     * created.
     */
    private void initViews(View root) {

        TextView mTitle = root.findViewById(ViewIds.applovinTitle);
        actionText = root.findViewById(ViewIds.create);
        createLayer = root.findViewById(ViewIds.createContainer);
        previewLayer = root.findViewById(ViewIds.videoContainer);
        moreLayer = root.findViewById(ViewIds.moreContainer);
        videoView = root.findViewById(ViewIds.video);
        coverImage = root.findViewById(ViewIds.videoPlayId);
        closeButton = root.findViewById(ViewIds.closeImage);
        progressBar = root.findViewById(ViewIds.downloadProgress);
        loadingLayer = root.findViewById(ViewIds.progressVideoLoading);
        adjustPreviewHeight();
        createLayer.setOnClickListener(clickListener);
        moreLayer.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        coverImage.setOnClickListener(clickListener);
        previewLayer.setOnClickListener(clickListener);
        mTitle.setText(title);
    }

    private int getFilesize() {
        TemplateInfo templateInfo = TemplateManager2.getInstance().findTemplateInfoById(VideoMasterBaseApplication.getBaseApplication(),templateId);
        return templateInfo != null ? templateInfo.nSize : 0;
    }

    private void setLoadingVisible(boolean visible) {
        loadingLayer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void updateDownloadButton(int downloadFlag) {
        // Only flags 1 or 3 reset the button to its create look and hide the progress bar; other
        // values leave it as it is.
        boolean isDownloaded = (downloadFlag == 1 || downloadFlag == 3);
        if (isDownloaded) {
            actionText.setText(AppStringIds.strFunnyTemplateCreate);
            actionText.setBackgroundResource(DrawableIds.editorShapeFunnyTemplateDetailCreate);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.editorDialogFunnytemplate,container,false);
        // Taps outside the window do not cancel the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        // templateId is assigned only here, before loadTemplateInfo, which needs it.
        templateId = AppConfig.getInstance().getDefaultTemplateId();
        initViews(root);
        loadTemplateInfo();
        return root;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply that has not come yet no longer reaches this dialog once its views are gone.
        EventManager.getInstance().unregister("template.item.info");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The download listener is removed only while an activity is still attached.
        if (getActivity() != null) {
            EffectManager.getInstance(getActivity().getApplicationContext())
                    .removeListener(downloadListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // When the activity is finishing the player is released and the field set to null, which
        // the null checks in the click handler and onResume rely on; otherwise playback is only
        // paused.
        if (getActivity() != null && getActivity().isFinishing()) {
            if (videoView != null) {
                videoView.release();
                videoView = null;
            }
        } else {
            if (videoView != null) {
                videoView.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts playback and hides the cover, including the first resume right
        // after creation.
        if (videoView != null) {
            videoView.setBackgroundColor(0x00000000);
            videoView.start();
            coverImage.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a dialog or window, as when the fragment is not shown as a dialog, the window
        // setup is skipped.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window dialogWindow = getDialog().getWindow();
        // Replaces the default window background with a transparent one; with MATCH_PARENT both
        // ways and BOTTOM gravity the window fills the screen, anchored at the bottom.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        Context context = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        WindowManager m =  (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);
        if (null != m) {
            m.getDefaultDisplay().getMetrics(dm);
        }
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);

    }

    /**
     * Returns 3 only when a local item exists, needs no online download and has nDelFlag other
     * than 1; a missing item or either other case gives 1.
     */
    public int getTemplateStatus( String templateId) {
        TemplateItemData templateItemData = TemplateManager.getInstance().getTemplateItem( HashUtils.convertId(templateId));
        if (templateItemData != null && !templateItemData.shouldOnlineDownload() && templateItemData.nDelFlag != 1) {
            return 3;
        }
        return 1;
    }
}
