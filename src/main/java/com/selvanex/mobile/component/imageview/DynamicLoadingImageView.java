/*
 * Image view that loads pictures through Glide from string URIs, Uri objects or resource ids, and
 * inherits aspect ratio and corner clipping from ImageViewEx. Each load builds new RequestOptions
 * from pending fields: placeholder, error image, cache signature and transformation. Building the
 * options clears those fields, so a setting applies to one request. Loads are skipped while the
 * context is an Activity that is finishing or destroyed. A native library is loaded once in a
 * static block, and a latch lets setSignature wait for that attempt before passing the signature
 * to native code.
 */
package com.selvanex.mobile.component.imageview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.CountDownLatch;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.getkeepsafe.relinker.ReLinker;
import com.selvanex.teldedex.VideoMasterBaseApplication;

import unnamed.AttrIds;
import unnamed.FrameBitmapTransformation;

public class DynamicLoadingImageView extends ImageViewEx {
    /**
     * Counted down in both listener callbacks, so awaitLibrary returns once the load attempt ends
     * either way.
     */
    private static final CountDownLatch LIB_LATCH = new CountDownLatch(1);
    /**
     * Set to true only by the success callback, and read by awaitLibrary after the latch opens.
     */
    private static volatile boolean libLoaded = false;

    static {
        ReLinker.loadLibrary(VideoMasterBaseApplication.getBaseApplication(), "videox", new ReLinker.LoadListener() {
            @Override
            public void success() {
                libLoaded = true;
                LIB_LATCH.countDown();
            }

            @Override
            public void failure(Throwable t) {
                // The engine library ships only in device builds; as in VideoMaster, a failed
                // load is printed and image loading through Glide goes on without it.
                t.printStackTrace();
                LIB_LATCH.countDown();
            }
        });
    }

    /**
     * These values are matched against the integer in the first styled attribute. CUSTOM marks a
     * transformation given through setTransform.
     */
    private static final int TRANSFORM_TYPE_INVALID = -1;
    private static final int TRANSFORM_TYPE_CIRCLE = 2;
    private static final int TRANSFORM_TYPE_CROP = 3;
    private static final int TRANSFORM_TYPE_CENTER = 5;
    private static final int TRANSFORM_TYPE_CUSTOM = 999;
    private int transformType = TRANSFORM_TYPE_INVALID;
    private Transformation<Bitmap> transformation;
    private int failureImageRes = -1;
    private String signature = null;
    private int placeholderImageRes = -1;
    private Drawable placeholderImageDrawable = null;

    /**
     * This constructor reads no attributes, so every option starts at its default until a setter
     * runs.
     */
    public DynamicLoadingImageView(final Context context) {
        super(context);
    }

    public DynamicLoadingImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
    }

    public DynamicLoadingImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
    }

    private void readAttributes(AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            // Indexes 0, 2 and 3 are positions in the styled attribute array.
            TypedArray a = getContext().obtainStyledAttributes(attrs, AttrIds.draweeAttrs, defStyle, 0);
            transformType = a.getInt(0, TRANSFORM_TYPE_INVALID);
            if (a.hasValue(2)) {
                failureImageRes = a.getResourceId(2, -1);
            }
            if (a.hasValue(3)) {
                placeholderImageRes = a.getResourceId(3, -1);
                if (placeholderImageRes != -1) {
                    // The placeholder is shown at once, and the field stays set, so the next
                    // request also uses it as Glide's placeholder.
                    setImageResource(placeholderImageRes);
                }
            }
            a.recycle();
        }

    }

    /**
     * Returns true when loading should be skipped. Contexts that are not an Activity never skip.
     */
    private boolean checkAc(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        return ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setImageURI(String uri) {
        if (checkAc(getContext())) {
            return;
        }
        // URIs that ResourceUriUtils accepts as resources are loaded by resolved id. Any other
        // string goes to Glide, and exceptions on that path are printed and swallowed.
        if (ResourceUriUtils.isResource(getContext(), uri)) {
            Glide.with(getContext()).load(ResourceUriUtils.getResourceId(getContext(), uri)).apply(getRequestOptions()).into(this);
        } else {
            try {
                Glide.with(getContext()).load(uri).apply(getRequestOptions()).into(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setImage(int resId) {
        if (checkAc(getContext())) {
            return;
        }
        Glide.with(getContext()).load(resId).apply(getRequestOptions()).into(this);
    }

    @Override
    public void setImageURI(Uri uri) {
        if (checkAc(getContext())) {
            return;
        }

        // A null Uri is ignored, which leaves the current image and all pending options untouched.
        if (uri != null) {
            String uriString = uri.toString();
            if (ResourceUriUtils.isResource(getContext(), uriString)) {
                Glide.with(getContext()).load(ResourceUriUtils.getResourceId(getContext(), uriString)).apply(getRequestOptions()).into(this);
            } else {
                Glide.with(getContext()).load(uri).apply(getRequestOptions()).into(this);
            }
        }
    }

    /**
     * Maps to the inherited circle clipping of the corner painter, not to a Glide transformation.
     */
    public void setOval(boolean oval) {
        setRoundAsCircle(oval);
    }

    /**
     * Kept until the next request builds its options, then reset to -1.
     */
    public void setFailureImage(int resId) {
        failureImageRes = resId;
    }

    public void setPlaceholderImage(int resId) {
        placeholderImageRes = resId;
    }

    public void setPlaceholderImage(Drawable drawable) {
        placeholderImageDrawable = drawable;
    }

    /**
     * A null transformation is ignored, leaving any earlier choice in place.
     */
    public void setTransform(Transformation<Bitmap> transformation) {
        if (transformation != null) {
            transformType = TRANSFORM_TYPE_CUSTOM;
            this.transformation = transformation;
        }
    }

    /**
     * The stored value becomes Glide's cache signature on the next request. The call blocks until
     * the library load attempt has finished.
     */
    public void setSignature(String signature) {
        this.signature = signature;
        // The native side receives the signature once the library load has finished, if it
        // succeeded. The Java copy is cleared by the next request.
        if (awaitLibrary()) {
            addSignal(signature);
        }
    }

    /**
     * On interrupt, the interrupt flag is restored and the current libLoaded value is returned,
     * which may still be false.
     */
    private static boolean awaitLibrary() {
        try {
            LIB_LATCH.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return libLoaded;
    }

    public native void load(ImageView imageView, String url);

    public native void addSignal(String sign);

    // Pending options are consumed by the next request and then reset.
    private RequestOptions getRequestOptions() {
        // Each pending field is reset right after use. A drawable placeholder is applied after a
        // resource placeholder, so it replaces it when both are set.
        BaseRequestOptions<?> requestOptions = new RequestOptions();
        if (placeholderImageRes != -1) {
            requestOptions = ((RequestOptions) requestOptions).placeholder(placeholderImageRes);
            placeholderImageRes = -1;
        }
        if (placeholderImageDrawable != null) {
            requestOptions = ((RequestOptions) requestOptions).placeholder(placeholderImageDrawable);
            placeholderImageDrawable = null;
        }

        if (failureImageRes != -1) {
            requestOptions = ((RequestOptions) requestOptions).error(failureImageRes);
            failureImageRes = -1;
        }

        if (!TextUtils.isEmpty(signature)) {
            requestOptions = ((RequestOptions) requestOptions).signature(new ObjectKey(signature));
            signature = null;
        }
        if (transformation == null || transformType != TRANSFORM_TYPE_CUSTOM) {
            transformation = createTransformation(transformType);
        }
        if (transformation != null) {
            // The same transformation applies to still bitmaps and, wrapped by
            // FrameBitmapTransformation, to GIF frames. Hardware bitmaps are turned off for these
            // requests.
            requestOptions = ((RequestOptions) requestOptions)
                    .transform(transformation)
                    .disallowHardwareConfig()
                    .transform(GifDrawable.class, new FrameBitmapTransformation(transformation));
        }
        transformation = null;
        return ((RequestOptions) requestOptions).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }


    /**
     * Maps a type to Glide's built-in transformations. Any other value, including INVALID and
     * CUSTOM, gets FitCenter.
     */
    private static Transformation<Bitmap> createTransformation(int type) {
        Transformation<Bitmap> center;
        switch (type) {
            case TRANSFORM_TYPE_CIRCLE:
                center = new CircleCrop();
                break;
            case TRANSFORM_TYPE_CROP:
                center = new CenterCrop();
                break;
            case TRANSFORM_TYPE_CENTER:
                center = new CenterInside();
                break;
            default:
                center = new FitCenter();
                break;
        }
        return center;
    }
}
