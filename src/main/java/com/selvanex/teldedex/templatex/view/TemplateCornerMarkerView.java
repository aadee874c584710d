/*
 * Compound LinearLayout that inflates a corner-mark layout into itself and shows one badge image.
 * A resource id from XML attributes sets the first image, and setState later swaps the badge by a
 * numeric state. In the attribute constructors readAttributes runs before init, because init
 * decides visibility from markerResId.
 */
package com.selvanex.teldedex.templatex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvanex.teldedex.module.iap.IapManager3;

import unnamed.AttrIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class TemplateCornerMarkerView extends LinearLayout {
    private ImageView markerImage;
    private View contentView;
    /**
     * Drawable resource id from the XML attribute, 0 meaning none; only the attribute constructors
     * set it, so a view made with the one-argument constructor starts with the image hidden.
     */
    private int markerResId;

    public TemplateCornerMarkerView(Context context) {
        super(context);
        init();
    }

    public TemplateCornerMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        init();
    }

    public TemplateCornerMarkerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        contentView = inflater.inflate(LayoutIds2.templatex_view_corner_mark, this, true);
        markerImage = contentView.findViewById(ViewIds.tcm_iv_id);

        if (markerResId != 0) {
            markerImage.setVisibility(View.VISIBLE);
            markerImage.setImageResource(markerResId);
        } else {
            markerImage.setVisibility(View.GONE);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArrays = getContext().obtainStyledAttributes(attrs, AttrIds.imageResAttrs);
        // Falls back to 0 when the attribute is absent, which leads init to hide the image.
        markerResId = typedArrays.getResourceId(AttrIds.imageResAttrs_imgResSrc, 0);
        // The TypedArray is recycled only after the id has been copied out.
        typedArrays.recycle();
    }

    // 1 shows the purchase badge, 2-6 a fixed badge, any other state hides the marker
    public void setState(int state) {
        // Returns without change if the inflated layout held no image with the expected id.
        if (markerImage == null) {
            return;
        }
        // Made visible first so every badge case shows; only the default branch hides it again.
        markerImage.setVisibility(View.VISIBLE);
        switch (state) {
            case 1:
                // The premium icon is fetched from the purchase manager on each call instead of
                // being a fixed resource.
                markerImage.setImageDrawable(IapManager3.getInstance().getPremiumIcon());
                break;
            case 2:
                markerImage.setImageResource(EditorDrawableIds.templatex_icon_corner_mark_free);
                break;
            case 3:
                markerImage.setImageResource(EditorDrawableIds.templatex_icon_corner_mark_hot);
                break;
            case 4:
                markerImage.setImageResource(EditorDrawableIds.templatex_icon_corner_mark_new);
                break;
            case 5:
            case 6:
                markerImage.setImageResource(EditorDrawableIds.templatex_icon_corner_mark_lock);
                break;
            default:
                markerImage.setVisibility(View.GONE);
                break;
        }
    }


}
