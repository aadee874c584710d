package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * Applies a bitmap transformation to the first frame of a GifFrameDrawable and stores the result
 * on that drawable.
 */
public class FrameBitmapTransformation implements ResourceTransformation<GifFrameDrawable> {

    public final ResourceTransformation<Bitmap> wrappedTransformation;

    public FrameBitmapTransformation(ResourceTransformation<Bitmap> wrapped) {
        this.wrappedTransformation = ArgumentChecks.checkNotNull(wrapped);
    }

    @Override
    public Resource<GifFrameDrawable> transform(Context context, Resource<GifFrameDrawable> incoming, int outWidth,
                                          int outHeight) {
        GifFrameDrawable frame = incoming.get();
        BitmapCachePool bitmapPool = ImageLoader2.get(context).getBitmapPool();
        Resource<Bitmap> bitmapResource = new PooledBitmapResource(frame.getFirstFrame(),
                bitmapPool);
        Resource<Bitmap> transformed = wrappedTransformation.transform(context, bitmapResource, outWidth, outHeight);
        // The temporary frame resource is recycled only when the wrapped transformation returned a
        // different resource, so a returned bitmap is never released.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        Bitmap transformedBitmap = transformed.get();
        frame.setFrameTransformation(wrappedTransformation, transformedBitmap);
        // The same incoming resource is returned, with its drawable changed.
        return incoming;
    }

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
