package com.selvanex.mobile.component.utils.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import unnamed.AnimatedImage;
import unnamed.CacheStrategy;
import unnamed.DefaultLoadOptions;
import unnamed.DefaultTransformation;
import unnamed.FrameBitmapTransformation;
import unnamed.ImageTransformation;
import unnamed.LoadOptions;
import unnamed.ModeFiveTransformation;
import unnamed.ModeThreeTransformation;
import unnamed.ModeTwoTransformation;

public class ImageOptions {
    /**
     * Null options start from a fresh DefaultLoadOptions. With mode 999 but a null transformation,
     * createTransformation(999) supplies the default one.
     */
    public static LoadOptions buildOptions(LoadOptions options, int i, ImageTransformation<Bitmap> transformation) {
        if (options == null) {
            options = new DefaultLoadOptions();
        }
        // Mode 999 keeps the caller's transformation; any other mode picks a built-in one
        if (transformation == null || i != 999) {
            transformation = createTransformation(i);
        }
        // createTransformation never returns null, so this branch always runs.
        if (transformation != null) {
            // Animated images get the same transformation, applied frame by frame.
            options = options.transform(transformation).transformFor(AnimatedImage.class, new FrameBitmapTransformation(transformation));
        }
        return options.cacheStrategy(CacheStrategy.DEFAULT);
    }

    /**
     * Only an Activity can count as destroyed; any other context, including null, returns false.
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
     * Only modes 2, 3 and 5 are special. Every other value, including -1 and 999, gets
     * DefaultTransformation.
     */
    private static ImageTransformation<Bitmap> createTransformation(int i) {
        if (i == 2) {
            return new ModeTwoTransformation();
        }
        if (i == 3) {
            return new ModeThreeTransformation();
        }
        if (i != 5) {
            return new DefaultTransformation();
        }
        return new ModeFiveTransformation();
    }
}
