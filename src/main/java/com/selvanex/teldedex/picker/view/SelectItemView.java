package com.selvanex.teldedex.picker.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvanex.teldedex.picker.PickerSelection;
import com.selvanex.teldedex.picker.model.MediaItem;
import com.selvanex.teldedex.picker.utils.ScreenUtils;

import java.util.Locale;

/**
 * A file cell: thumbnail, duration of a video, a focus frame, and the status button in the corner
 * that shows the pick order (empty while not picked).
 */
public class SelectItemView extends FrameLayout {
    private final ImageView thumbView;
    private final TextView durationView;
    private final TextView statusButton;
    private final GradientDrawable focusFrame = new GradientDrawable();

    public SelectItemView(Context context) {
        super(context);
        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbView.setBackgroundColor(Color.parseColor("#2B2B2B"));
        addView(thumbView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        durationView = new TextView(context);
        durationView.setTextColor(Color.WHITE);
        int pad = ScreenUtils.dpToPx(context, 4);
        durationView.setPadding(pad, pad, pad, pad);
        addView(durationView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        statusButton = new TextView(context);
        statusButton.setGravity(Gravity.CENTER);
        statusButton.setTextColor(Color.WHITE);
        int size = ScreenUtils.dpToPx(context, 24);
        LayoutParams lp = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
        lp.setMargins(pad, pad, pad, pad);
        addView(statusButton, lp);
        focusFrame.setStroke(ScreenUtils.dpToPx(context, 2), Color.parseColor("#FFC53D"));
        focusFrame.setColor(Color.TRANSPARENT);
    }

    private String path;

    public void bind(MediaItem item) {
        path = item.getPath();
        Glide.with(this).load(path).centerCrop().into(thumbView);
        if (item.getMediaType() == MediaItem.TYPE_VIDEO) {
            long seconds = item.getDuration() / 1000;
            durationView.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
            durationView.setVisibility(VISIBLE);
        } else {
            durationView.setVisibility(GONE);
        }
        refreshSelected(path);
        refreshFocused(path);
    }

    public void setStatusBtnClickListener(OnClickListener listener) {
        statusButton.setOnClickListener(listener);
    }

    /** Shows the pick order; 0 shows the empty (not picked) button. */
    public void updateOrder(int order, boolean animate) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        if (order > 0) {
            circle.setColor(Color.parseColor("#1677FF"));
            statusButton.setText(String.valueOf(order));
        } else {
            circle.setColor(Color.parseColor("#66000000"));
            circle.setStroke(ScreenUtils.dpToPx(getContext(), 1), Color.WHITE);
            statusButton.setText("");
        }
        statusButton.setBackground(circle);
        if (animate) {
            statusButton.setScaleX(0.7f);
            statusButton.setScaleY(0.7f);
            statusButton.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        }
    }

    /** Picks or drops the file in the shared selection; returns whether it is picked now. */
    public boolean toggleSelection(int mediaType, String path) {
        PickerSelection selection = PickerSelection.getInstance();
        if (selection.isSelected(path)) {
            selection.remove(path);
        } else {
            selection.add(path);
        }
        refreshSelected(path);
        return selection.isSelected(path);
    }

    public void refreshSelected(String path) {
        updateOrder(PickerSelection.getInstance().getOrder(path), false);
    }

    public void refreshFocused(String path) {
        setForeground(path != null && path.equals(PickerSelection.getInstance().getFocus()) ? focusFrame : null);
    }
}
