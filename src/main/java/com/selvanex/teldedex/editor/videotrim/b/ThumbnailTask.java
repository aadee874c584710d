/*
 * Produces a square thumbnail for one trimmed clip. The constructor opens a clip on the exported
 * file when that file exists, and on the raw file otherwise. generateThumbnail, reached through
 * doInBackground, applies the model's rotation and crop setting, grabs the frame, caches it and
 * releases the clip. deliverThumbnail, reached through onPostExecute, stores the bitmap on the
 * model and posts the model to the handler. The clip is opened once per task, so each instance
 * yields one thumbnail.
 */
package com.selvanex.teldedex.editor.videotrim.b;

import teldedex.engine.clip.QClip;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.selvanex.teldedex.common.BackgroundTask;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.sdk.effect.util.BitmapCache;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.ClipEngineUtils;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.geometry.SizeUtils;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;

public class ThumbnailTask extends BackgroundTask<Void, Bitmap> {
    private int thumbSize;
    private Handler handler;
    private QClip clip;
    private TrimedClipItemDataModel clipModel;
    /**
     * True when the model's exported file exists; the thumbnail is then taken from that file at
     * position 0 instead of from the raw file at the range start.
     */
    private boolean atStart;

    public ThumbnailTask(TrimedClipItemDataModel trimedClipItemDataModel, int thumbSize, Handler handler) {
        this.clip = null;
        this.atStart = false;
        this.thumbSize = 0;
        this.clipModel = trimedClipItemDataModel;
        this.atStart = FileUtils.fileExists(trimedClipItemDataModel.mExportPath);
        String sourcePath;
        if (this.atStart) {
            sourcePath = trimedClipItemDataModel.mExportPath;
        } else {
            sourcePath = trimedClipItemDataModel.mRawFilePath;
        }
        this.clip = ClipEditor.createClip(sourcePath);
        this.thumbSize = thumbSize;
        this.handler = handler;
    }

    public Bitmap generateThumbnail(Void... unused) {
        Bitmap transformBitmap;
        // With no model or no clip, the result is null and mThumbKey is left unchanged.
        if (this.clipModel == null || this.clip == null) {
            transformBitmap = null;
        } else {
            // mVeRangeInRawVideo and mRotate are read without null checks, so the model must have
            // both set.
            VeRange veRange = this.clipModel.mVeRangeInRawVideo;
            if (this.clipModel.mRotate.intValue() > 0) {
                this.clip.setProperty(QClip.PROP_CLIP_ROTATION, this.clipModel.mRotate.intValue());
            } else {
                this.clip.setProperty(QClip.PROP_CLIP_ROTATION, new Integer(0));
            }
            if (this.clipModel.bCrop) {
                this.clip.setProperty(12295, new Integer(65538));
            } else {
                this.clip.setProperty(12295, new Integer(1));
            }
            int thumbSide = SizeUtils.roundToMultiple(this.thumbSize, 4);
            int position = veRange.getmPosition();
            // 已导出的文件从第0帧取缩略图
            if (this.atStart) {
                position = 0;
            }
            transformBitmap = (Bitmap) ClipEngineUtils.getClipThumbnail(this.clip, position, thumbSide, thumbSide, true, false, 65538,
                    true, false);
            // The bitmap is stored in BitmapCache under the current time in milliseconds, and that
            // key is saved on the model.
            this.clipModel.mThumbKey = Long.valueOf(cacheThumbnail(transformBitmap));
        }
        // The clip is released after this one use, whichever file it was opened on.
        if (this.clip != null) {
            this.clip.unInit();
            this.clip = null;
        }
        return transformBitmap;
    }

    public void deliverThumbnail(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // The message below is sent even when no usable bitmap arrived, so the receiver gets the
        // model with whatever mThumbnail it already had.
        if (!(bitmap == null || this.clipModel == null || bitmap.isRecycled())) {
            this.clipModel.mThumbnail = bitmap;
        }
        if (this.handler != null) {
            Message obtainMessage = this.handler.obtainMessage(1048577);
            obtainMessage.obj = this.clipModel;
            this.handler.sendMessage(obtainMessage);
        }
    }

    private Long cacheThumbnail(Bitmap bitmap) {
        Long valueOf = Long.valueOf(System.currentTimeMillis());
        BitmapCache.getInstance().putBitmap(valueOf, bitmap);
        return valueOf;
    }

    @Override
    public Bitmap doInBackground(Void... unuseds) {
        return generateThumbnail(unuseds);
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        deliverThumbnail(bitmap);
    }
}
