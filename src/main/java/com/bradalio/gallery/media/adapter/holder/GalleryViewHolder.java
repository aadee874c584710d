package com.bradalio.gallery.media.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradalio.gallery.media.adapter.MediaItem2;
import com.bradalio.gallery.model.MediaModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.movisvideo.videomaker.videoeffect.pro.R;

import java.io.File;
import java.util.Locale;

/**
 * A row of the media grid: a day header, or a media cell with its thumbnail, the video length
 * and the pick order (empty when not picked).
 */
public class GalleryViewHolder extends BaseViewHolder {
    public GalleryViewHolder(View view) {
        super(view);
    }

    public void setData(MediaItem2<MediaModel> item) {
        if (item == null) {
            return;
        }
        if (item.getItemType() == MediaItem2.TYPE_HEADER) {
            TextView title = getView(R.id.header_title);
            if (title != null) {
                title.setText(item.getTitle());
            }
            return;
        }
        MediaModel model = item.getData();
        if (model == null) {
            return;
        }
        ImageView thumbnail = getView(R.id.imgview_thumbnail);
        if (thumbnail != null) {
            Object source = model.getFilePath() != null && model.getFilePath().startsWith("/")
                    ? new File(model.getFilePath()) : model.getFilePath();
            Glide.with(thumbnail).load(source).centerCrop().into(thumbnail);
        }
        TextView duration = getView(R.id.item_duration);
        if (duration != null) {
            boolean isVideo = model.getSourceType() == 0;
            duration.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            duration.setText(formatDuration(model.getDuration()));
        }
        View preview = getView(R.id.preview_icon);
        if (preview != null) {
            addOnClickListener(R.id.preview_icon);
        }
        updateOrder(model.getOrder());
    }

    /** Shows the pick order (1, 2, ...) or hides it for 0. */
    public void updateOrder(int order) {
        TextView orderView = getView(R.id.item_order);
        if (orderView == null) {
            return;
        }
        if (order > 0) {
            orderView.setVisibility(View.VISIBLE);
            orderView.setText(String.valueOf(order));
        } else {
            orderView.setVisibility(View.GONE);
        }
    }

    /** 65000 ms gives "01:05". */
    static String formatDuration(long durationMs) {
        long seconds = durationMs / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
