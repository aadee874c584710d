package com.selvanex.teldedex.app.h5.plugin;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.H5Action;
import unnamed.H5CallContext;
import unnamed.H5Plugin;

/**
 * Downloads the "url" param into Downloads through the system DownloadManager; answers {"status", "id"}.
 */
@H5Action("downloadFile")
public class H5FileDownloadPlugin implements H5Plugin {
    @Override
    public boolean handleAction(H5CallContext ctx) throws JSONException {
        if (!"downloadFile".equals(ctx.getAction())) {
            return false;
        }
        JSONObject params = ctx.getParams();
        JSONObject result = new JSONObject();
        String url = params == null ? "" : params.optString("url");
        long id = -1;
        if (url.startsWith("http")) {
            DownloadManager manager = (DownloadManager) ctx.getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, safeFileName(params.optString("fileName", uri.getLastPathSegment())));
            id = manager.enqueue(request);
        }
        result.put("status", id != -1);
        result.put("id", id);
        ctx.respond(result);
        return true;
    }

    private static String safeFileName(String name) {
        if (name == null) {
            return null;
        }
        String base = new File(name).getName();
        return base.isEmpty() || ".".equals(base) || "..".equals(base) ? "download" : base;
    }
}
