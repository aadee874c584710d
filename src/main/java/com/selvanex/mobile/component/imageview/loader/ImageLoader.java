package com.selvanex.mobile.component.imageview.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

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

    /** What a path shows: a picture, or a video (its first frame). */
    public enum ImageType {
        IMAGE,
        VIDEO
    }

    /**
     * Loads a model (url, path, file, uri or drawable resource id) into the view with the default
     * options; the placeholder (a drawable or colour resource) shows while it loads when not 0,
     * the size overrides the decoded size when both are above 0, and a signature key, when not
     * null, makes a changed file under the same path load again.
     */
    private static void request(Context context, Object model, ImageView imageView, int placeholder,
                                ImageType type, int width, int height, Object signatureKey) {
        if (imageView == null) {
            return;
        }
        Context ctx = context != null ? context : imageView.getContext();
        if (ImageRequestHelper.isActivityDestroyed(ctx)) {
            return;
        }
        RequestOptions options = ImageRequestHelper.buildRequestOptions(null, -1, null);
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        if (type == ImageType.VIDEO) {
            options = options.frame(0);
        }
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        if (signatureKey != null) {
            options = options.signature(new ObjectKey(signatureKey));
        }
        Glide.with(ctx).load(model).apply(options).into(imageView);
    }

    public static void loadImage(int resId, ImageView imageView) {
        request(null, resId, imageView, 0, ImageType.IMAGE, 0, 0, null);
    }

    public static void loadImage(Context context, Object model, ImageView imageView) {
        request(context, model, imageView, 0, ImageType.IMAGE, 0, 0, null);
    }

    public static void loadImage(Context context, String url, ImageView imageView, Object signatureKey) {
        request(context, url, imageView, 0, ImageType.IMAGE, 0, 0, signatureKey);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int width, int height) {
        request(context, url, imageView, 0, ImageType.IMAGE, width, height, null);
    }

    public static void loadImage(Context context, int placeholder, String path, ImageView imageView) {
        request(context, path, imageView, placeholder, ImageType.IMAGE, 0, 0, null);
    }

    public static void loadImage(Context context, int placeholder, String path, ImageView imageView, ImageType type) {
        request(context, path, imageView, placeholder, type, 0, 0, null);
    }

    public static void loadWithPlaceholder(Context context, int placeholder, String path, ImageView imageView, ImageType type) {
        request(context, path, imageView, placeholder, type, 0, 0, null);
    }

    public static void load(Context context, Object model, ImageView imageView) {
        request(context, model, imageView, 0, ImageType.IMAGE, 0, 0, null);
    }

    public static void load(Context context, int placeholder, String path, ImageView imageView) {
        request(context, path, imageView, placeholder, ImageType.IMAGE, 0, 0, null);
    }

    public static void loadUrl(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public static void loadUrl(Context context, String url, ImageView imageView) {
        request(context, url, imageView, 0, ImageType.IMAGE, 0, 0, null);
    }

    public static void loadFile(File file, ImageView imageView) {
        request(null, file, imageView, 0, ImageType.IMAGE, 0, 0, null);
    }

    public static void loadResource(int resId, ImageView imageView) {
        loadImage(resId, imageView);
    }

    /** A loading animation (an animated drawable or GIF resource), played in the view. */
    public static void loadAnimation(int resId, ImageView imageView) {
        loadImage(resId, imageView);
    }

    /** A small thumbnail of a local file (picture or video) at the given size. */
    public static void loadThumbnail(Context context, String path, ImageView imageView, int width, int height) {
        request(context, path, imageView, 0, ImageType.IMAGE, width, height, null);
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

    /** Glide clears its disk cache only off the main thread. */
    public static void clearCache(Context context) {
        final Glide glide = Glide.get(context);
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                glide.clearDiskCache();
            }
        });
    }

    public static void pauseRequest(Context context) {
        Glide.with(context).pauseRequests();
    }

    public static void resumeRequest(Context context) {
        Glide.with(context).resumeRequests();
    }
}
