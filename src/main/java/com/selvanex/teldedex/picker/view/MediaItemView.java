package com.selvanex.teldedex.picker.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvanex.teldedex.picker.model.MediaFolder;
import com.selvanex.teldedex.picker.utils.ScreenUtils;

/** A folder cell: cover, name with file count, and a dot while the folder has new files. */
public class MediaItemView extends FrameLayout {
    private final ImageView coverView;
    private final TextView titleView;
    private final View newFlagView;

    public MediaItemView(Context context) {
        super(context);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverView.setBackgroundColor(Color.parseColor("#2B2B2B"));
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(Color.parseColor("#80000000"));
        titleView.setSingleLine(true);
        int pad = ScreenUtils.dpToPx(context, 4);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        newFlagView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor("#FF4D4F"));
        newFlagView.setBackground(dot);
        int size = ScreenUtils.dpToPx(context, 8);
        LayoutParams lp = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
        lp.setMargins(pad, pad, pad, pad);
        addView(newFlagView, lp);
        newFlagView.setVisibility(GONE);
    }

    public void bind(MediaFolder folder) {
        titleView.setText(folder.getName() + " (" + folder.getCount() + ")");
        setNewFlag(folder.getNewCount() > 0);
        String cover = folder.getCoverPath();
        if (cover == null) {
            Glide.with(this).clear(coverView);
            coverView.setImageDrawable(null);
        } else {
            Glide.with(this).load(cover).centerCrop().into(coverView);
        }
    }

    public void setNewFlag(boolean show) {
        newFlagView.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // square cells
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
