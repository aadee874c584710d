package com.selvanex.mobile.component.imageview.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    // direct load from url into image view
    public static void loadImage(String url, ImageView imageView) {
        // A null view or a closing Activity starts no request.
        if (imageView == null || ImageRequestHelper.isActivityDestroyed(imageView.getContext())) {
            return;
        }

        // -1 matches no shape code, so the default transformation is applied.
        RequestOptions options = ImageRequestHelper.buildRequestOptions(null, -1, null);

        Glide.with(imageView.getContext())
                .load(url)
                .apply(ImageRequestHelper.buildRequestOptions(options, -1, null))
                .into(imageView);
    }

    /**
     * Dragging and idle resume loads; settling (2, a fling) pauses them.
     */
    public static void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (i == RecyclerView.SCROLL_STATE_DRAGGING || i == RecyclerView.SCROLL_STATE_IDLE) {
            resumeRequest(recyclerView.getContext());
        } else if (i == 2) {
            pauseRequest(recyclerView.getContext());
        }
    }

    public static void clearCache(Context context) {
        Glide.get(context).clearDiskCache();
    }

    public static void pauseRequest(Context context) {
        Glide.with(context).pauseRequests();
    }

    public static void resumeRequest(Context context) {
        Glide.with(context).resumeRequests();
    }
}
