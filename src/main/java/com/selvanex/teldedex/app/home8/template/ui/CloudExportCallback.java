/*
 * Turns the callbacks of a cloud media composition, started by the template detail screen, into UI
 * updates and navigation. Progress values go to the activity's progress dialog. A result closes
 * that dialog, fills an export model with the composed video's ttid, cover, local path, the user's
 * chosen media and the probed size and duration, asks the media scanner to index the file, opens
 * the export screen and finishes the activity. An error closes the dialog and, for positive codes,
 * shows a prompt whose reselect button restarts the activity's template-use flow. All state lives
 * in the activity and is read through its static accessors.
 */
package com.selvanex.teldedex.app.home8.template.ui;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selvanex.teldedex.common.analytics.AnalyticsTracker;
import com.selvanex.teldedex.editor.export.ExportReporter;
import com.selvanex.teldedex.editor.export.cloudcomposite.CloudCompositeManager;
import com.selvanex.teldedex.editor.export.cloudcomposite.CloudExportResult;
import com.selvanex.teldedex.router.editor.export.VMSExportRouter;
import com.selvanex.teldedex.router.editor.export.model.CloudExportBean;
import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;
import com.selvanex.teldedex.xyui.aexport.XYBottomDialog;
import com.bradalio.gallery.model.MediaModel;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

class CloudExportCallback implements CloudCompositeManager.CompositeCallback {
    final TemplateDetailAct activity;

    public CloudExportCallback(TemplateDetailAct templateDetailAct) {
        this.activity = templateDetailAct;
    }

    @Override
    public void onProgress(int progress) {
        // The dialog only exists after exportMedia has run, so progress arriving earlier is
        // dropped.
        if (TemplateDetailAct.getProgressDialog(this.activity) != null) {
            TemplateDetailAct.getProgressDialog(this.activity).setProgress(progress);
        }
    }

    @Override
    public void onResult(CloudExportResult cloudExportResult) {
        Log.i("TemplateDetailAct", "[onVideoReady]");
        // A result that arrives after the screen is closing is ignored entirely: no navigation, no
        // scan broadcast, no tracking.
        if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
            if (TemplateDetailAct.getProgressDialog(this.activity) != null) {
                TemplateDetailAct.getProgressDialog(this.activity).dismiss();
            }
            ExportActIntentModel exportActIntentModel = new ExportActIntentModel();
            exportActIntentModel.isVideoShowMode = true;
            exportActIntentModel.isTemplateSource = true;
            exportActIntentModel.isCloudComposite = true;
            exportActIntentModel.moduleType = 3;
            exportActIntentModel.ttid = cloudExportResult.getTtid();
            exportActIntentModel.videoCoverUrl = cloudExportResult.getCoverUrl();
            exportActIntentModel.localVideoPath = cloudExportResult.getLocalVideoPath();
            // 480 x 480 is only the fallback size; it stays when the metadata probe below fails.
            exportActIntentModel.videoWidth = 480;
            exportActIntentModel.videoHeight = 480;
            exportActIntentModel.cloudExportBean = new CloudExportBean();
            exportActIntentModel.cloudExportBean.todoEvent = TemplateDetailAct.getTodoParam(this.activity).mJsonParam;
            // Parallel arrays: mediaPaths[i] and sourceType[i] describe the same MediaModel at
            // index i, so both are sized from the same list.
            if (TemplateDetailAct.getMediaList(this.activity) != null) {
                exportActIntentModel.cloudExportBean.mediaPaths = new String[TemplateDetailAct.getMediaList(this.activity).size()];
                exportActIntentModel.cloudExportBean.sourceType = new int[TemplateDetailAct.getMediaList(this.activity).size()];
                for (int i = 0; i < TemplateDetailAct.getMediaList(this.activity).size(); i++) {
                    exportActIntentModel.cloudExportBean.mediaPaths[i] = ((MediaModel) TemplateDetailAct.getMediaList(this.activity).get(i)).getFilePath();
                    exportActIntentModel.cloudExportBean.sourceType[i] = ((MediaModel) TemplateDetailAct.getMediaList(this.activity).get(i)).getSourceType();
                }
            }
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(cloudExportResult.getLocalVideoPath());
                // Keys 18 and 19 are the video width and height, key 9 the duration in
                // milliseconds. Width is assigned before height is parsed, so if only the height
                // fails the model keeps the real width with the 480 height.
                exportActIntentModel.videoWidth = Integer.parseInt(mediaMetadataRetriever.extractMetadata(18));
                exportActIntentModel.videoHeight = Integer.parseInt(mediaMetadataRetriever.extractMetadata(19));
                // The report call is reached only when all three values parse; any failure skips
                // it and leaves the duration unset.
                int duration = Integer.parseInt(mediaMetadataRetriever.extractMetadata(9));
                exportActIntentModel.publishVideoInfo.videoDuration = duration;
                ExportReporter.report(exportActIntentModel.localVideoPath, "", duration, exportActIntentModel.videoWidth, exportActIntentModel.videoHeight);
            } catch (NumberFormatException e) {
                Log.e("TemplateDetailAct", "[onVideoReady] error when getting video width & height", e);
            } catch (IllegalArgumentException e) {
                Log.e("TemplateDetailAct", "[onVideoReady] video path is invalid", e);
            } catch (Exception e) {
                Log.e("TemplateDetailAct", "[onVideoReady] video path is invalid", e);
            } finally {
                // Release runs whatever happened above, and its own catch keeps a failing release
                // from escaping onResult and stopping the navigation that follows.
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                    Log.e("TemplateDetailAct", "[onVideoReady] error when releasing retriever", e);
                }
            }
            Log.i("TemplateDetailAct", "[onVideoReady] width: " + exportActIntentModel.videoWidth + " height: " + exportActIntentModel.videoHeight + " path: " + exportActIntentModel.localVideoPath);
            Uri fileUri = Uri.parse("file://" + exportActIntentModel.localVideoPath);
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(fileUri);
            this.activity.sendBroadcast(intent);
            VMSExportRouter.gotoExportActivity(this.activity, exportActIntentModel, null);
            if (TemplateDetailAct.getTodoParam(this.activity) != null) {
                AnalyticsTracker.trackCloudTemplateSave(TemplateDetailAct.getTodoParam(this.activity).getId(), TemplateDetailAct.getTodoParam(this.activity).getName(), "云端模板", "保存");
            }
            // The detail screen closes once the export screen has been started, so returning from
            // export does not land back on it.
            this.activity.finish();
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        Log.i("TemplateDetailAct", "[onFailure] " + message);
        if (TemplateDetailAct.getProgressDialog(this.activity) != null) {
            TemplateDetailAct.getProgressDialog(this.activity).dismiss();
        }
        // Zero or negative codes only close the dialog; only a positive code shows the prompt.
        if (errorCode > 0) {
            showCloudError(message);
        }
    }

    private void showCloudError(String message) {
        XYBottomDialog xYBottomDialog = new XYBottomDialog();
        // The message is inserted into the formatted string resource as its single argument.
        View inflate = LayoutInflater.from(this.activity).inflate(LayoutIds2.dialogCloudCompositeErrorPrompt, null);
        ((TextView) inflate.findViewById(ViewIds.textErrorContent)).setText(this.activity.getString(AppStringIds.xiaoying_str_cloud_fail_message, new Object[]{message}));
        inflate.findViewById(ViewIds.textCancel).setOnClickListener(view -> xYBottomDialog.dismiss());
        // Reselect closes the prompt and re-enters useTemplate, which uses the cached kit or
        // downloads it again for the template now shown.
        inflate.findViewById(ViewIds.textReselectId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xYBottomDialog.dismiss();
                CloudExportCallback.this.activity.useTemplate();
            }
        });
        xYBottomDialog.setContentView(inflate);
        xYBottomDialog.show(this.activity.getSupportFragmentManager(), "CloudError");
    }
}
