/*
 * Static helpers that each take a target view plus a value and apply it to that view's margins,
 * selection, text, typeface, colours or images. Images load either through Glide into a plain
 * ImageView or through DynamicLoadingImageView's own URI setters. Two helpers can also report the
 * view to EventLogger when a boolean flag is set.
 */
package com.selvanex.teldedex.binding;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvanex.teldedex.common.EventLogger;
import com.selvanex.teldedex.xyui.RoundedTextView;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ViewBindingAdapters {
    public static void setTopMargin(View v, int topMargin) {
        // Only RelativeLayout, FrameLayout and ConstraintLayout params get the margin; any other
        // params type, or null, leaves the margins unchanged.
        if (v.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams)v.getLayoutParams()).topMargin = topMargin;
        } else if (v.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams)v.getLayoutParams()).topMargin = topMargin;
        } else if (v.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams)v.getLayoutParams()).topMargin = topMargin;
        }
        // The margin field is changed in place on the existing params, so a layout pass is
        // requested for the new value to take effect. This call runs even when no branch matched.
        v.requestLayout();
    }

    public static void setBottomMargin(View v, int bottomMargin) {
        if (v.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams)v.getLayoutParams()).bottomMargin = bottomMargin;
        } else if (v.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams)v.getLayoutParams()).bottomMargin = bottomMargin;
        } else if (v.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams)v.getLayoutParams()).bottomMargin = bottomMargin;
        }
        v.requestLayout();
    }

    public static void setSelected(View v, boolean isSelected) {
        v.setSelected(isSelected);
    }

    /**
     * With enable false nothing is logged, and the view itself is never modified here.
     */
    public static void logView(View v, boolean enable) {
        if (enable)
            EventLogger.trackView(ViewBindingAdapters.class.getSimpleName(), v);
    }

    public static void setMinimumWidth(ViewGroup v, int width) {
        v.setMinimumWidth(width);
    }

    public static void setTextColor(TextView tv, int color) {
        tv.setTextColor(color);
    }

    public static void setImageResource(ImageView iv, int resId) {
        iv.setImageResource(resId);
    }

    public static void setHtmlText(TextView tv, String html) {
        tv.setText(Html.fromHtml(html));
    }

    public static void setImageUrl(ImageView iv, String url) {
        // Glide.with(iv) ties the request to the view's lifecycle, and into(iv) replaces any
        // earlier request on the same view.
        Glide.with(iv)
                .load(url)
                .into(iv);
    }

    public static void setStrokeColor(RoundedTextView tv, int strokeColor) {
        tv.setStrokeColor(strokeColor);
    }

    public static void setImageUrlWithOptions(ImageView iv, String url, int errorDrawable) {
        Glide.with(iv)
                .load(url)
                .apply(new RequestOptions()
                        .error(errorDrawable))
                .into(iv);
    }

    public static void setTextSize(TextView textView, int textSize) {
        // The size is read as scaled pixels, so 14 becomes 14sp and follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public static void setTypeface(TextView textView, String typefaceStyle) {
        // Any style other than exactly "bold", including null, falls back to 0, the normal style.
        int typefaceInt = 0;
        if ("bold".equals(typefaceStyle)) {
            typefaceInt = Typeface.BOLD;
        }
        // A null typeface keeps the default family and applies only the style.
        textView.setTypeface(null, typefaceInt);
    }

    public static void setUnderline(TextView textView, boolean underline) {
        // Passing false does not remove an underline set earlier.
        if (underline) {
            Paint textPaint = textView.getPaint();
            // This replaces any other paint flags
            textPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // Anti-aliasing is set again because the flags call above left only the underline flag
            // on.
            textPaint.setAntiAlias(true);
        }
    }

    public static void setSolidColor(RoundedTextView tv, int solidColor) {
        tv.setSolidColor(solidColor);
    }

    public static void setAspectRatio(DynamicLoadingImageView dlv, float aspectRatio) {
        dlv.setAspectRatio(aspectRatio);
    }

    public static void setImageUri(DynamicLoadingImageView dlv, String imageUri) {
        dlv.setImageURI(imageUri);
    }

    public static void setImageUriWithPlaceholder(DynamicLoadingImageView dlv, String imageUri, int placeholderImage) {
        // The same resource is used for loading and for failure, so a broken URI looks the same as
        // one that is still loading.
        dlv.setPlaceholderImage(placeholderImage);
        dlv.setFailureImage(placeholderImage);
        dlv.setImageURI(imageUri);
    }

    public static void setImageUriWithLog(DynamicLoadingImageView dlv, String imageUri, boolean logImageLoading) {
        // Tracking happens before the load starts, so it is recorded whether or not the image
        // loads.
        if (logImageLoading)
            EventLogger.trackView(ViewBindingAdapters.class.getSimpleName(), dlv);
        dlv.setImageURI(imageUri);
    }
}
