/*
 * Shows one clip slot in a story module row. An empty slot shows an add button. A filled slot
 * shows the thumbnail, a delete button and, for videos, a duration badge. Clicks on add, delete or
 * the content area are reported to a StoryItemCallback together with the slot index set by the
 * owning group. setMaterialData switches the slot between the filled and empty states.
 */
package com.selvanex.teldedex.editor.slideshow.story.clip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.editor.slideshow.story.callback.StoryItemCallback;
import com.selvanex.teldedex.common.MediaFileUtils2;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class StoryClipItemView extends RelativeLayout {

    public StoryClipItemView(Context context) {
        this(context, null);
    }

    public StoryClipItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoryClipItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Views are looked up before bindListeners runs, because the listeners attach to these fields.
     */
    private void initViews() {
        View containerView = LayoutInflater.from(getContext())
                .inflate(LayoutIds2.slideshowMaterialItemLayout, this, true);
        contentLayout = containerView.findViewById(ViewIds.contentLayout2);
        coverImgView = containerView.findViewById(ViewIds.materialCoverId);
        addView = containerView.findViewById(ViewIds.btnAdd);
        layoutVideoInfo = containerView.findViewById(ViewIds.layoutVideoInfoId);
        tvVideoDuration = containerView.findViewById(ViewIds.videoDuration);
        delView = containerView.findViewById(ViewIds.btnDeleteId);
        bindListeners();
    }

    /**
     * Wires this clip slot's inner controls to the item callback.
     */
    private void bindListeners() {

        addView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onAddClick(index);
                }
            }
        });

        delView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onDeleteClick(index);
                }
            }
        });

        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onContentClick(index);
                }
            }
        });
    }

    RelativeLayout contentLayout;
    ImageView coverImgView;
    ImageButton addView;
    ImageButton delView;
    RelativeLayout layoutVideoInfo;
    TextView tvVideoDuration;
    /** Slot index inside the owning group. */
    private int index;
    /**
     * Set by the owning group, which adds the group position before passing events on.
     */
    private StoryItemCallback callback;
    private TrimedClipItemDataModel materialData;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setInterCallback(StoryItemCallback callback) {
        this.callback = callback;
    }

    /**
     * Switches the slot between placeholder and thumbnail mode.
     *
     * @param clipItemDataModel Bound clip; null resets the slot to the placeholder state.
     */
    public void setMaterialData(final TrimedClipItemDataModel clipItemDataModel) {
        this.materialData = clipItemDataModel;

        // A bound clip hides the add button and shows delete.
        if (clipItemDataModel != null) {
            addView.setVisibility(View.GONE);
            delView.setVisibility(View.VISIBLE);
            // A null or recycled thumbnail is not set, because drawing a recycled Bitmap throws.
            // The cover then keeps the image it already had.
            if (null != clipItemDataModel.mThumbnail && !clipItemDataModel.mThumbnail.isRecycled()) {
                coverImgView.setImageBitmap(clipItemDataModel.mThumbnail);
            }

            boolean isGifPath = MediaFileUtils2.isGifPath(clipItemDataModel.mRawFilePath);

            // Only non-image, non-GIF clips show a duration. Images and GIFs hide the badge.
            if ((!clipItemDataModel.isImage && !isGifPath)) {
                int timeLength = clipItemDataModel.mVeRangeInRawVideo.getmTimeLength();
                // The trimmed length wins only when a trim range exists and is positive. For
                // example, raw 10000 with trim 4000 shows 4000, while trim 0 or no trim falls back
                // to raw 10000.
                if (clipItemDataModel.mTrimVeRange != null && clipItemDataModel.mTrimVeRange.getmTimeLength() > 0) {
                    timeLength = clipItemDataModel.mTrimVeRange.getmTimeLength();
                }

                layoutVideoInfo.setVisibility(View.VISIBLE);
                tvVideoDuration.setText(ClickGuard.formatDuration(timeLength));
            } else {
                layoutVideoInfo.setVisibility(View.GONE);
            }
        } else {
            resetState();
        }
    }

    /**
     * Restores the placeholder UI for an empty slot.
     */
    private void resetState() {
        addView.setVisibility(VISIBLE);
        delView.setVisibility(GONE);
        layoutVideoInfo.setVisibility(GONE);
        // Resource id 0 clears the cover, so no earlier thumbnail stays on an emptied slot.
        coverImgView.setImageResource(0);
    }
}
