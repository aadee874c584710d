/*
 * Draws a style cell from the same layout resource as FontItemView, but keeps no status of its
 * own: the caller picks visibilities through the single-view setters or through setDownloadStatus
 * with a code from 0 to 4. Code 0 shows the none icon, 1 the item with an optional download icon,
 * 2 the progress layout, 3 the item with the download icon only while selected, and 4 the refresh
 * layout with the failed icon. setProgress feeds the progress bar and switches to code 3 at 100.
 * setSelected swaps the background and the download icon's visibility without reapplying any code.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import unnamed.EditorDrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds2;

public class StyleItemView extends ConstraintLayout {
    private Context mContext;
    public ImageView noneIcon;
    public ImageView downloadIcon;
    public ImageView tagImage;
    public RelativeLayout refreshLayout;
    public RelativeLayout progressLayout;
    public ProgressBar progressBar;
    public DynamicLoadingImageView coverImage;
    public ConstraintLayout itemLayout;
    public ConstraintLayout backgroundLayout;

    public StyleItemView(Context context) {
        this(context, null);
    }

    public StyleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initViews();
    }

    /**
     * Leaves the refresh and progress layouts untouched, so callers that need them hidden must set
     * them separately.
     */
    public void hideAllIcons() {
        this.noneIcon.setVisibility(View.GONE);
        this.downloadIcon.setVisibility(View.GONE);
        this.tagImage.setVisibility(View.GONE);
        this.itemLayout.setVisibility(View.GONE);
    }

    public void setCoverImg(String url) {
        // A null or empty URL keeps whatever image was already shown.
        if (!TextUtils.isEmpty(url)) {
            this.coverImage.setImageURI(url);
        }
    }

    public void setCoverImgVisibility(boolean visible) {
        this.coverImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDownloadVisibility(boolean visible) {
        this.downloadIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setItemVisibility(boolean visible) {
        this.itemLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNoneVisibility(boolean visible) {
        // Clears the other icons first, so even a false argument hides the download icon, tag
        // image and item layout.
        hideAllIcons();
        this.noneIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setProgressVisibility(boolean visible) {
        this.progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRefreshVisibility(boolean visible) {
        this.refreshLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRefreshClickListener(View.OnClickListener listener) {
        this.refreshLayout.setOnClickListener(listener);
    }

    public void setProgress(int progress) {
        if (this.progressLayout.getVisibility() != View.VISIBLE) {
            this.progressLayout.setVisibility(View.VISIBLE);
        }
        this.progressBar.setProgress(progress);
        // Code 3 ignores the bgVisible flag, so the true passed here has no effect, and it hides
        // the progress layout this method just made visible.
        if (progress == 100) {
            setDownloadStatus(3, true);
        }
    }

    public void setTagImage(final Drawable drawable) {
        // A null drawable hides the tag and keeps its old background; any other drawable shows the
        // tag and is set as its background rather than its image.
        this.tagImage.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
        if (drawable != null) {
            this.tagImage.setBackgroundDrawable(drawable);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        applySelectedBackground(selected);
    }

    public void setDownloadStatus(int status, boolean bgVisible) {
        // Codes outside 0 to 4 fall through the switch and change nothing.
        switch (status) {
            case 0:
                // Hides the item layout along with the icons, and nothing later in this case shows
                // it again; the refresh and progress layouts keep their current visibility.
                hideAllIcons();
                // bgVisible decides the download icon's visibility only in codes 0 and 1; code 2
                // hides it, code 3 follows isSelected() and code 4 does not touch it.
                this.downloadIcon.setVisibility(bgVisible ? View.VISIBLE : View.GONE);
                this.noneIcon.setVisibility(View.VISIBLE);
                this.downloadIcon.setBackgroundResource(isSelected() ? EditorDrawableIds.editorx_text_typeface_loaded_icon : EditorDrawableIds.editorx_text_typeface_download_icon);
                break;
            case 1:
                this.noneIcon.setVisibility(View.GONE);
                this.downloadIcon.setVisibility(bgVisible ? View.VISIBLE : View.GONE);
                this.refreshLayout.setVisibility(View.GONE);
                this.progressLayout.setVisibility(View.GONE);
                this.itemLayout.setVisibility(View.VISIBLE);
                this.downloadIcon.setBackgroundResource(isSelected() ? EditorDrawableIds.editorx_text_typeface_loaded_icon : EditorDrawableIds.editorx_text_typeface_download_icon);
                break;
            case 2:
                this.noneIcon.setVisibility(View.GONE);
                this.downloadIcon.setVisibility(View.GONE);
                this.refreshLayout.setVisibility(View.GONE);
                this.progressLayout.setVisibility(View.VISIBLE);
                this.itemLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                this.noneIcon.setVisibility(View.GONE);
                this.downloadIcon.setVisibility(isSelected() ? View.VISIBLE : View.GONE);
                this.downloadIcon.setBackgroundResource(isSelected() ? EditorDrawableIds.editorx_text_typeface_loaded_icon : EditorDrawableIds.editorx_text_typeface_download_icon);
                this.refreshLayout.setVisibility(View.GONE);
                this.progressLayout.setVisibility(View.GONE);
                this.itemLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                this.noneIcon.setVisibility(View.GONE);
                // Only the drawable changes here; the download icon keeps whatever visibility it
                // had.
                this.downloadIcon.setBackgroundResource(EditorDrawableIds.editorx_text_typeface_failed_icon);
                this.refreshLayout.setVisibility(View.VISIBLE);
                this.progressLayout.setVisibility(View.GONE);
                this.itemLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void applySelectedBackground(boolean selected) {
        // Hides the download icon while selected and shows it otherwise, overriding any visibility
        // set by setDownloadStatus until the next call.
        setDownloadVisibility(!selected);
        if (selected) {
            this.backgroundLayout.setBackgroundResource(EditorDrawableIds.editorx_shape_effect_font_item_bg_choose_customize);
            // No status is replayed afterwards, unlike in FontItemView, so this drawable stays
            // until setDownloadStatus sets another.
            this.downloadIcon.setBackgroundResource(EditorDrawableIds.editorx_text_typeface_loaded_icon);
        } else {
            this.backgroundLayout.setBackgroundResource(EditorDrawableIds.editorx_shape_effect_font_item_bg_unchoose);
        }
    }

    private void initViews() {
        LayoutInflater.from(this.mContext).inflate(LayoutIds2.layout_font_item_view, this);
        this.backgroundLayout = (ConstraintLayout) findViewById(ViewIds.anim_item_root_layout_id);
        this.noneIcon = (ImageView) findViewById(ViewIds.anim_none_item);
        this.coverImage = (DynamicLoadingImageView) findViewById(ViewIds.anim_iv_item);
        this.itemLayout = (ConstraintLayout) findViewById(ViewIds.anim_item_layout_id);
        this.refreshLayout = (RelativeLayout) findViewById(ViewIds.anim_layout_refresh);
        this.progressLayout = (RelativeLayout) findViewById(ViewIds.rl_progress);
        this.tagImage = (ImageView) findViewById(ViewIds.iv_tag);
        this.downloadIcon = (ImageView) findViewById(ViewIds.anim_iv_download_flag);
        this.progressBar = (ProgressBar) findViewById(ViewIds.progressBar);
    }
}
