/*
 * Glide transformation for animated GIFs that runs a bitmap transformation on the drawable's first
 * frame only. transform wraps that frame in a pooled BitmapResource and passes it to the wrapped
 * transformation. It then hands both the transformation and its output to the drawable and returns
 * the original resource. Equality, hash and disk cache key all come from the wrapped
 * transformation alone, so instances wrapping equal transformations share cache entries.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * Applies a bitmap transformation to the first frame of a GifDrawable and stores the result
 * on that drawable.
 */
public class FrameBitmapTransformation implements Transformation<GifDrawable> {

    /**
     * Bitmap transformation run on the first frame and then stored on the drawable; never null, as
     * the constructor checks.
     */
    public final Transformation<Bitmap> wrappedTransformation;

    public FrameBitmapTransformation(Transformation<Bitmap> wrapped) {
        // A null transformation fails here with a NullPointerException instead of later inside
        // transform.
        this.wrappedTransformation = Preconditions.checkNotNull(wrapped);
    }

    @Override
    public Resource<GifDrawable> transform(Context context, Resource<GifDrawable> incoming, int outWidth,
                                          int outHeight) {
        GifDrawable frame = incoming.get();
        // The pool lets the wrapper return its bitmap to Glide's shared pool when it is recycled.
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Resource<Bitmap> bitmapResource = new BitmapResource(frame.getFirstFrame(),
                bitmapPool);
        Resource<Bitmap> transformed = wrappedTransformation.transform(context, bitmapResource, outWidth, outHeight);
        // A different result means the wrapper around the first frame is no longer needed. When
        // the same resource comes back, recycling it would release the bitmap still in use.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        Bitmap transformedBitmap = transformed.get();
        frame.setFrameTransformation(wrappedTransformation, transformedBitmap);
        // The drawable now holds the transformed first frame and the transformation, so the
        // incoming resource is returned as it is.
        return incoming;
    }

    /**
     * Equal exactly when the wrapped transformations are equal, which matches hashCode and the
     * disk cache key.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof FrameBitmapTransformation) {
            FrameBitmapTransformation that = (FrameBitmapTransformation) o;
            return wrappedTransformation.equals(that.wrappedTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrappedTransformation.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        wrappedTransformation.updateDiskCacheKey(messageDigest);
    }
}
