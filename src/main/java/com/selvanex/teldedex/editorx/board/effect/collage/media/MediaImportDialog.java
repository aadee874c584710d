/*
 * Imports one external video for the collage. A video file is first checked against the local
 * media lookup, and only a file with no local record is handed to the shared CollageMediaParser. A
 * full-screen progress dialog is shown while parsing runs. Dismissing that dialog, by any means,
 * cancels the parser through the shared dismiss listener.
 */
package com.selvanex.teldedex.editorx.board.effect.collage.media;

import android.content.Context;
import android.content.DialogInterface;

import com.bradalio.gallery.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.FullScreenProgressDialog;
import unnamed.ImageUtils;
import unnamed.MediaLookup;
import unnamed.ParseListener;

// 导入外部媒体并显示进度对话框
public class MediaImportDialog {


    /**
     * Created on the first showDialog and reused by every later import.
     */
    private FullScreenProgressDialog progressDialog;

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    public void setDialogProgress(int i) {
        if (progressDialog != null) {
            progressDialog.setProgress(i);
        }
    }
    private void showDialog(Context context) {
        if (progressDialog == null) {
            progressDialog = new FullScreenProgressDialog(context);
            progressDialog.setOnDismissListener(MediaDialogDismissListener.INSTANCE);
        }
        progressDialog.show();
    }
    public static void onDialogDismissed(DialogInterface dialog) {
        stopMediaImport(dialog);
    }

    // 从外部导入的的素材
    public boolean importMedia(MediaModel mediaModel, ParseListener importListener, Context context) {
        List<MediaModel> mediaModels = new ArrayList<>();
        // Files that are not video are rejected before any lookup.
        if (! ImageUtils.isVideoFile(mediaModel.getFilePath())) {
            return false;
        }

        // When a local record exists, the model adopts its paths but is not parsed, so the call
        // returns false and no dialog appears.
        MediaModel localMedia = MediaLookup.findVideoByPath(mediaModel.getFilePath());
        if (localMedia == null) {
            mediaModels.add(mediaModel);
        } else {
            // 已有本地记录时使用其路径。
            mediaModel.setFilePath(localMedia.getFilePath());
            mediaModel.setRawFilepath(localMedia.getRawFilepath());
        }
        boolean parseOK = false;
        if (!mediaModels.isEmpty()) {
            parseOK = CollageMediaParser.getInstance().parse(mediaModels, importListener);
        }

        // The dialog is shown only after the parser has accepted the list.
        if (parseOK) {
            showDialog(context);
            return true;
        } else {
            return false;
        }
    }

    public MediaImportDialog(Context context) {
        // The lookup is initialised here because importMedia relies on findVideoByPath.
        MediaLookup.init(context);
    }
    /**
     * Cancels the singleton parser whichever dialog was dismissed.
     */
    private static void stopMediaImport(DialogInterface dialog) {
        CollageMediaParser.getInstance().cancel();
    }
}
