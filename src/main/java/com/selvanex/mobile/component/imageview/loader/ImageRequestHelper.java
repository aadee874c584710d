/*
 * Builds the Glide request options that the image loader applies to each load. A small integer
 * code picks a bitmap transformation, which is applied to still bitmaps and, through a frame
 * wrapper, to GIF frames; automatic disk caching is then set. It also lets callers skip a load
 * whose Activity is finishing or destroyed.
 */
package com.selvanex.mobile.component.imageview.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

import unnamed.FrameBitmapTransformation;

public class ImageRequestHelper {

    public static RequestOptions buildRequestOptions(RequestOptions requestOptions, int i, Transformation<Bitmap> transformation) {
        if (null == requestOptions) {
            requestOptions = new RequestOptions();
        }
        // A caller's transformation is kept only when it is non-null and the code is 999;
        // otherwise the code picks one, so buildRequestOptions(null, -1, null) ends up with
        // FitCenter.
        if (null == transformation || i != 999) {
            transformation = createTransformation(i);
        }
        if (null != transformation) {
            requestOptions = requestOptions.transform(transformation);
            // Registered for GifDrawable as well, so animated images get the same transformation
            // as still ones.
            requestOptions = requestOptions.transform(GifDrawable.class, new FrameBitmapTransformation(transformation));
        }
        requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        return requestOptions;
    }

    /**
     * Only an Activity context can report this; any other context, such as the application
     * context, yields false.
     */
    public static boolean isActivityDestroyed(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return true;
            } else if (activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    private static Transformation<Bitmap> createTransformation(int i) {
        Transformation<Bitmap> defaultTransformation = null;
        switch (i) {
            case 2:
                defaultTransformation = new CenterCrop();
                break;
            case 3:
                defaultTransformation = new CircleCrop();
                break;
            case 5:
                defaultTransformation = new CenterInside();
                break;
        }
        // Codes 2, 3 and 5 map to CenterCrop, CircleCrop and CenterInside; every other code, -1
        // included, falls back to FitCenter.
        if (defaultTransformation == null) {
            return new FitCenter();
        }
        return defaultTransformation;
    }
}
