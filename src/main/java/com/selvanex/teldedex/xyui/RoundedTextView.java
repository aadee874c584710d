package com.selvanex.teldedex.xyui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose background is a rounded rectangle with a solid fill and an optional stroke.
 * Each setter redraws the background.
 */
public class RoundedTextView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();
    private int solidColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;

    public RoundedTextView(Context context) {
        this(context, null);
    }

    public RoundedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background.setShape(GradientDrawable.RECTANGLE);
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
        applyBackground();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        applyBackground();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        applyBackground();
    }

    public void setCornerRadius(float radius) {
        background.setCornerRadius(radius);
        applyBackground();
    }

    /**
     * Radii in pixels, clockwise from the top left corner.
     */
    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        background.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        applyBackground();
    }

    private void applyBackground() {
        background.setColor(solidColor);
        background.setStroke(strokeWidth, strokeColor);
        setBackground(background);
    }
}
