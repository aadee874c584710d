/*
 * A labelled option view with an icon, an optional background and a badge image, configured from
 * the selectTextView XML attributes. Its views exist only if the constructor received an
 * AttributeSet. Without them, the text and selection setters change nothing, since each checks
 * label first. The selected flag is kept in a field and copied onto the label's selected state.
 */
package com.selvanex.teldedex.editorx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.module.iap.IapManager3;

import unnamed.AttrIds;
import unnamed.FontIds;
import androidx.core.content.res.ResourcesCompat;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class SelectTextView extends FrameLayout {
    private String text;
    private boolean selected;
    private Drawable iconDrawable;
    private Drawable backgroundDrawable;
    private TextView label;
    private ImageView badgeView;

    public SelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.selectTextView);
            // These indices are positions in the AttrIds.selectTextView array (0 background, 1
            // icon, 2 selected, 3 text) and must follow that array's order.
            text = array.getString(3);
            selected = array.getBoolean(2, false);
            iconDrawable = array.getDrawable(1);
            backgroundDrawable = array.getDrawable(0);
            array.recycle();

            inflateViews();
        }
    }

    private void inflateViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(LayoutIds2.selectTextViewLayout, this, true);
        label = (TextView) contentView.findViewById(ViewIds.textView2);
        badgeView = contentView.findViewById(ViewIds.equityImg);
        ImageView iconView = (ImageView) contentView.findViewById(ViewIds.imageViewId);
        if (iconDrawable != null) {
            iconView.setImageDrawable(iconDrawable);
        }
        if (backgroundDrawable != null) {
            // The background is applied to the label, not to this frame.
            label.setBackgroundDrawable(backgroundDrawable);
        }
        label.setText(text);
        label.setSelected(selected);
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setSelect(boolean select) {
        if (label != null) {
            this.selected = select;
            label.setSelected(select);
        }
    }

    public void setTextStyled(String text, boolean isBold) {
        if (label == null) {
            return;
        }
        this.text = text;
        label.setText(text);
        if (isBold) {
            // Bold uses the FontIds.BOLD font resource, while plain sets the paint's typeface back
            // to null, the default; fake bold is off in both cases.
            label.getPaint().setTypeface(ResourcesCompat.getFont(getContext(), FontIds.BOLD));
            label.getPaint().setFakeBoldText(false);
        } else {
            label.getPaint().setTypeface(null);
            label.getPaint().setFakeBoldText(false);
        }
    }

    public void setText(String text) {
        if (label != null) {
            this.text = text;
            label.setText(text);
        }
    }

    public void showProBadge() {
        // Both badge methods make the badge visible with a drawable from IapManager3; nothing in
        // this class hides it again.
        if (badgeView != null) {
            badgeView.setVisibility(VISIBLE);
            badgeView.setImageDrawable(IapManager3.getInstance().getPaymentDrawable());
        }
    }

    public void showFreeBadge() {
        if (badgeView != null) {
            badgeView.setVisibility(VISIBLE);
            badgeView.setImageDrawable(IapManager3.getInstance().getPremiumIcon());
        }
    }
}
