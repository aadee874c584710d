/*
 * Builds Glide request options from a numeric mode and reports whether a Context's Activity can
 * still take a load. buildOptions uses createTransformation to turn the mode into a bitmap
 * transformation, unless mode 999 supplies the caller's own. It then applies that transformation
 * to both still images and GIF frames.
 */
package com.selvanex.mobile.component.utils.image;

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
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import unnamed.FrameBitmapTransformation;

public class ImageOptions {
    public static BaseRequestOptions<?> buildOptions(BaseRequestOptions<?> options, int i, Transformation<Bitmap> transformation) {
        if (options == null) {
            options = new RequestOptions();
        }
        // Mode 999 keeps the caller's transformation; any other mode picks a built-in one
        if (transformation == null || i != 999) {
            transformation = createTransformation(i);
        }
        if (transformation != null) {
            // The same transformation is wrapped in FrameBitmapTransformation for GifDrawable
            // results, so animated images get the same shaping as static ones.
            options = options.transform(transformation).transform(GifDrawable.class, new FrameBitmapTransformation(transformation));
        }
        return options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    /**
     * Finishing counts as destroyed. Any Context that is not itself an Activity, such as the
     * application context, returns false.
     */
    public static boolean isActivityDestroyed(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return true;
            }
            return activity.isDestroyed();
        }
        return false;
    }

    /**
     * Mode 2 gives CircleCrop, 3 gives CenterCrop and 5 gives CenterInside. Every other value,
     * including -1 and 999, gives FitCenter, so this method never returns null.
     */
    private static Transformation<Bitmap> createTransformation(int i) {
        if (i == 2) {
            return new CircleCrop();
        }
        if (i == 3) {
            return new CenterCrop();
        }
        if (i != 5) {
            return new FitCenter();
        }
        return new CenterInside();
    }
}
