/*
 * Draws one square tile of the clip-sorting grid. The inflated layout supplies a rounded
 * thumbnail, a duration label, an image badge and an order number. bind fills these from a clip
 * record, and setIndexLabel sets the number on its own so it can be refreshed without reloading
 * the thumbnail.
 */
package com.selvanex.teldedex.editor.preview.clipsort;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.editor.preview.adapter.ThumbnailLoader;
import com.selvanex.teldedex.editor.preview.model.ClipItemInfo;
import com.selvanex.mobile.component.utils.widget.RoundCornerImageView;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ClipItemView extends RelativeLayout {

    RoundCornerImageView thumbnail;
    TextView durationText;
    ImageView typeBadge;
    TextView indexText;

    public ClipItemView(Context context) {
        this(context, null);
    }
    
    public ClipItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public ClipItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with attachToRoot true returns this view itself, so the child lookups below
        // all search this view's own subtree.
        View layout =
                LayoutInflater.from(getContext()).inflate(LayoutIds2.editorClipSortItemLayout,
                        this, true);
        this.thumbnail = (RoundCornerImageView) layout.findViewById(ViewIds.itemCover);
        this.durationText = (TextView) layout.findViewById(ViewIds.itemDuration);
        this.typeBadge = (ImageView) findViewById(ViewIds.ivItemMask);
        this.indexText = (TextView) layout.findViewById(ViewIds.itemOrder);

    }

    public void bind(int index, ClipItemInfo info, ThumbnailLoader loader) {

        // A cached bitmap that has already been recycled is skipped and the loader is asked
        // instead. With no bitmap and no loader, the tile keeps whatever image it showed before.
        if (info.bmpThumbnail != null && !info.bmpThumbnail.isRecycled()) {
            this.thumbnail.setImageBitmap(info.bmpThumbnail);
        }else if (loader != null) {
            loader.getThumbnail(thumbnail, index);
        }
        this.typeBadge.setVisibility(info.isImage ? View.VISIBLE : View.GONE);
        // The long duration is narrowed to int before it is formatted.
        this.durationText.setText(ClickGuard.formatDuration((int)info.lDuration));
    }

    /**
     * The number is shown exactly as given; the adapter passes a 1-based position.
     */
    public void setIndexLabel(boolean isVisible, int index) {
        this.indexText.setText(String.valueOf(index));
        this.indexText.setVisibility(isVisible ? View.VISIBLE : GONE);
    }
}
