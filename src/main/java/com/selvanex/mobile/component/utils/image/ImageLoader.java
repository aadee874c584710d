/*
 * Loads images into an ImageView through Glide, using request options from ImageOptions. Each
 * entry point first skips a null view or one whose Activity is finishing or destroyed. The int
 * argument is a drawable resource id: loadResource uses it as the image itself, and the other
 * methods use it as the placeholder.
 */
package com.selvanex.mobile.component.utils.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    public static void loadResource(int i, ImageView imageView) {
        // Glide.with rejects a destroyed Activity, so this check has to run before that call.
        if (imageView != null && !ImageOptions.isActivityDestroyed(imageView.getContext())) {
            // Mode -1 maps to FitCenter. The inner call builds fresh RequestOptions with
            // FitCenter, and the outer call applies FitCenter again to those same options. The
            // result is a FitCenter load with automatic disk caching.
            Glide.with(imageView.getContext()).load(i).apply(ImageOptions.buildOptions(ImageOptions.buildOptions(null, -1, null), -1, null)).into(imageView);
        }
    }

    public static void loadUrlWithPlaceholder(int i, String str, ImageView imageView) {
        if (imageView != null && !ImageOptions.isActivityDestroyed(imageView.getContext())) {
            // Unlike the other loaders, this one sets no transformation, only automatic disk
            // caching and the placeholder.
            Glide.with(imageView.getContext()).load(str).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(i)).into(imageView);
        }
    }

    public static void loadUrlWithTransformAndPlaceholder(int i, String str, ImageView imageView, Transformation<Bitmap> transformation) {
        if (imageView != null && !ImageOptions.isActivityDestroyed(imageView.getContext())) {
            // Mode 999 keeps the given transformation. If that transformation is null, FitCenter
            // is used instead.
            Glide.with(imageView.getContext()).load(str).apply(ImageOptions.buildOptions(null, 999, transformation).placeholder(i)).into(imageView);
        }
    }

    public static void loadUrl(String str, ImageView imageView) {
        if (imageView != null && !ImageOptions.isActivityDestroyed(imageView.getContext())) {
            Glide.with(imageView.getContext()).load(str).apply(ImageOptions.buildOptions(ImageOptions.buildOptions(null, -1, null), -1, null)).into(imageView);
        }
    }

    public static void loadUrlWithTransform(String str, ImageView imageView, Transformation<Bitmap> transformation) {
        if (imageView != null && !ImageOptions.isActivityDestroyed(imageView.getContext())) {
            Glide.with(imageView.getContext()).load(str).apply(ImageOptions.buildOptions(null, 999, transformation)).into(imageView);
        }
    }
}
