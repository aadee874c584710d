/*
 * Shows a media file in a CropImageView set to a given width-to-height ratio, and returns the
 * cropped bitmap on request. A caller supplies the ratio and file with setData and reads the
 * result with getCropBitmap. When the layout's button is clicked, the caller is told through
 * CutCallback, and that click always reports false.
 */
package com.selvanex.teldedex.editorx.board.clip.cover;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.bradalio.gallery.model.MediaModel;

import unnamed.ClickBinder;
import unnamed.DurationFormatter;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class CoverPhotoCutView extends LinearLayout {
    private ConstraintLayout rootLayout;
    private CropImageView cropImage;
    private TextView confirmButton;
    private CutCallback callback;

    public interface CutCallback {
        void onCutChanged(boolean confirmed);
    }

    public CoverPhotoCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflating with attachToRoot true returns this LinearLayout itself, so the lookups below
        // search its newly inflated children.
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxCoverPhotoCutView, this, true);
        rootLayout = view.findViewById(ViewIds.coverCutRootLayoutId);
        cropImage = view.findViewById(ViewIds.coverCropImageView);
        confirmButton = view.findViewById(ViewIds.coverReplaceBtn);
        bindCancelButton();
    }

    private void bindCancelButton() {
        // The callback is looked up through getCallback at click time, so one set after
        // construction still receives the click. A click with no callback set does nothing.
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onViewClicked(Object view) {
                onClick((View) view);
            }

            public void onClick(View v) {
                if (getCallback(CoverPhotoCutView.this) != null) {
                    getCallback(CoverPhotoCutView.this).onCutChanged(false);
                }
            }
        }, confirmButton);
    }

    public void setData(VeMSize strokeSize, MediaModel info) {
        // A null model or an empty file path returns before either the ratio or the image is set.
        if (info == null || TextUtils.isEmpty(info.getFilePath())) {
            return;
        }
        AppLog.log("CoverPhotoCutView : setData veMSize width = " + strokeSize.width + " , height = " + strokeSize.height);
        // The ratio is width over height in float, so 1920 by 1080 gives about 1.78. It is set
        // before the image starts loading.
        cropImage.setStrokeScale(strokeSize.width / (float) strokeSize.height);
        DurationFormatter.loadImage(getContext(), cropImage, EditorDrawableIds.galleryDefaultPicCover, info.getFilePath());
    }

    public Bitmap getCropBitmap() {
        // Returns null when the crop view was not found in the inflated layout.
        return cropImage != null ? cropImage.getBitmap() : null;
    }

    public void setCallback(CutCallback callback) {
        this.callback = callback;
    }

    public static CutCallback getCallback(CoverPhotoCutView view) {
        return view.callback;
    }
}
