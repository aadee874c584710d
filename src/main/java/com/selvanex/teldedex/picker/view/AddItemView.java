package com.selvanex.teldedex.picker.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.selvanex.teldedex.picker.model.MediaLoader;

/** The extra cell after the folders, which leaves the folder grid for the given source. */
public class AddItemView extends TextView {
    public AddItemView(Context context, int sourceType) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#33404A"));
        setTextColor(Color.WHITE);
        setText(sourceType == MediaLoader.SOURCE_IMAGE ? "More photos" : sourceType == MediaLoader.SOURCE_VIDEO ? "More videos" : "More");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // square cells
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
