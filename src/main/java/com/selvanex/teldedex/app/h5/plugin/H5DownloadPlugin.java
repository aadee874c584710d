/*
 * Downloads a file named by an H5 page's "url" parameter, shows a progress dialog while it runs,
 * and answers the page with a JSON status and local path when it ends. handleAction stores the
 * call context and starts a FileDownloader whose listener drives the dialog. The dialog is created
 * on first use and reports cancellation back through onCancel, which cancels every downloader
 * still tracked in activeDownloaders. On success the file is also passed to the media scanner and
 * a success toast is shown; otherwise a failure toast is shown.
 */
package com.selvanex.teldedex.app.h5.plugin;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.selvanex.teldedex.app.privacy.DownloadProgressDialog;
import com.selvanex.teldedex.app.settings.FileDownloader;
import com.selvanex.teldedex.xyui.f.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.H5Action;
import unnamed.H5CallContext;
import unnamed.H5EventArgs;
import unnamed.H5Plugin;
import unnamed.ResourceIds;
import unnamed.StyleRes;

@H5Action(value = "download")
public class H5DownloadPlugin implements H5Plugin, DownloadProgressDialog.CancelListener {

    /**
     * Created on the first onStart and reused afterwards, so one dialog serves every download this
     * plugin starts.
     */
    private DownloadProgressDialog progressDialog;
    /**
     * Context of the most recent call; showProgressDialog and scanMediaFile take the activity from
     * it.
     */
    private H5CallContext context;
    /**
     * Holds only the latest call's downloader; earlier ones are reached through activeDownloaders.
     */
    private FileDownloader downloader;
    /**
     * Downloaders that have started and not finished; onFinish removes its own entry and onCancel
     * clears them all.
     */
    private final List<FileDownloader> activeDownloaders = new ArrayList<>();

    @Override
    public void handleEvent(H5EventArgs arg) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean onInterceptAction(H5CallContext ctx) throws JSONException {
        return false;
    }

    @Override
    public boolean handleAction(H5CallContext ctx) throws JSONException {
        this.context = ctx;
        String action = ctx.getAction();
        JSONObject params = ctx.getParams();
        // A wrong action, missing params, an empty url or a finishing activity returns true
        // without starting anything; org.json's getString throws JSONException when the "url" key
        // is absent.
        if (!"download".equalsIgnoreCase(action) || params == null || TextUtils.isEmpty(params.getString("url"))
                || this.context.getActivity().isFinishing()) {
            return true;
        }
        String url = params.getString("url");
        downloader = new FileDownloader();
        // Captured so the listener removes exactly its own downloader, even after the field is
        // replaced by a later call.
        FileDownloader current = downloader;
        activeDownloaders.add(current);
        H5DownloadPlugin self = this;
        downloader.download(this.context.getActivity().getApplicationContext(), url, new FileDownloader.DownloadListener() {
            @Override
            public void onStart(String downloadId, String downloadLink) {
                self.showProgressDialog();
            }

            @Override
            public void onProgress(String downloadId, String downloadLink, int progress, boolean isCancel) {
                if (self.progressDialog != null && self.progressDialog.isShowing()) {
                    // Progress callbacks flagged as cancelled leave the dialog's value unchanged.
                    if (!isCancel) {
                        self.progressDialog.setProgress(progress);
                    }
                }
            }

            @Override
            public void onFinish(String id, String filePath, boolean noMem, boolean isSuccess) {
                self.activeDownloaders.remove(current);
                // When no dialog was created the method stops here, so neither a response nor a
                // toast follows.
                if (self.progressDialog == null) return;
                self.progressDialog.dismiss();
                // The response looks like {"status":true,"path":"/x/y.mp4"}.
                ctx.respond(self.createResultJson(isSuccess, filePath));
                if (isSuccess) {
                    self.scanMediaFile(filePath);
                }
                Application app = ctx.getActivity().getApplication();
                if (isSuccess) {
                    ToastUtils.showToastRes(app, ResourceIds.xiaoying_str_watermark_remove_success);
                } else {
                    ToastUtils.showIconToastRes(app, ResourceIds.xiaoying_str_watermark_remove_failure);
                }
            }
        });

        return true;
    }

    @Override
    public void onCancel() {
        //取消下载
        for (FileDownloader d : new ArrayList<>(activeDownloaders)) {
            d.cancel();
        }
        activeDownloaders.clear();
    }

    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new DownloadProgressDialog(
                    context.getActivity(), StyleRes.DownloadDialog);
            progressDialog.setCancelListener(this);
        }
        progressDialog.show();
        // Reset to 0 because a reused dialog would still show the previous download's value.
        progressDialog.setProgress(0);
    }

    private JSONObject createResultJson(boolean result, String path) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", result);
            jsonObject.put("path", path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //让视频出现在相册中
    private void scanMediaFile(String path) {
        // Returns silently when no call has been handled yet or the activity is closing.
        if (this.context == null || this.context.getActivity().isFinishing()) {
            return;
        }
        Uri data = Uri.parse("file://" + path);
        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        scanIntent.setData(data);
        this.context.getActivity().sendBroadcast(scanIntent);
    }
}
