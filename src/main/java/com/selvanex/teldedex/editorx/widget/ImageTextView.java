/*
 * A compound view showing an icon and a label taken from the imageTextView XML attributes. The
 * attributes are read first, then the layout is inflated into this view and filled in. Inflation
 * happens only when an AttributeSet is given, so a view built in code has no children and iconView
 * and textView stay null.
 */
package com.selvanex.teldedex.editorx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.AttrIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ImageTextView extends ConstraintLayout {
    private ImageView iconView;
    private Drawable icon;
    private String mText;
    private TextView textView;

    public ImageTextView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs){
        if(context == null || attrs == null){
            return;
        }

        // icon and mText must be set before inflateLayout runs, because that method applies them.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.imageTextView);
        icon = a.getDrawable(AttrIds.imageTextViewIcon);
        mText = a.getString(AttrIds.imageTextViewText);
        a.recycle();
        inflateLayout(context);

    }

    private void inflateLayout(Context context) {
        View v = LayoutInflater.from(context).inflate(LayoutIds2.imageTextViewLayout, this, true);
        iconView = v.findViewById(ViewIds.itvTopIvId);
        textView = v.findViewById(ViewIds.itvTextviewId);

        // A missing icon or empty text leaves whatever the inflated layout already defines.
        if(icon != null){
            iconView.setImageDrawable(icon);
        }
        if(!TextUtils.isEmpty(mText)){
            textView.setText(mText);
        }
    }
}
