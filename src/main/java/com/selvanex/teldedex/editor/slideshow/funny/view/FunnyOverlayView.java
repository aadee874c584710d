package com.selvanex.teldedex.editor.slideshow.funny.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selvanex.teldedex.editor.slideshow.model.SlideSceneModel;

import java.util.List;

import teldedex.engine.base.QStyle.QSlideShowSceCfgItem;

/**
 * The edit panel of the funny editor that slides over the preview: one shortcut row per scene of
 * the template, with its thumbnail and the number of clips it shows. Tapping a row opens its
 * details; back closes them first.
 */
public class FunnyOverlayView extends RelativeLayout {

    private final LinearLayout rowsLayout;
    private boolean hidden = true;
    private View openedDetail;

    public FunnyOverlayView(Context context) {
        super(context);
        setBackgroundColor(0xEE1C1C1E);
        setClickable(true);
        ScrollView scrollView = new ScrollView(context);
        rowsLayout = new LinearLayout(context);
        rowsLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(rowsLayout);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** One row per scene; the config, when given, says how many clips each scene shows. */
    public void init(List<SlideSceneModel> scenes, QSlideShowSceCfgItem[] config) {
        rowsLayout.removeAllViews();
        if (scenes == null) {
            return;
        }
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        int thumbSize = (int) (56 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < scenes.size(); i++) {
            SlideSceneModel scene = scenes.get(i);
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            ImageView thumb = new ImageView(getContext());
            thumb.setBackgroundColor(0xFF48484A);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (scene.getThumbnail() != null) {
                thumb.setImageBitmap(scene.getThumbnail());
            }
            row.addView(thumb, new LinearLayout.LayoutParams(thumbSize, thumbSize));
            TextView label = new TextView(getContext());
            label.setTextColor(Color.WHITE);
            label.setPadding(pad, 0, pad, 0);
            int clips = config != null && i < config.length && config[i] != null ? config[i].mSceneCount : 1;
            label.setText("Scene " + scene.getIndex() + " \u00b7 " + clips + (clips == 1 ? " clip" : " clips"));
            row.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            final TextView detail = new TextView(getContext());
            detail.setTextColor(0xFFB0B0B0);
            detail.setPadding(thumbSize + 2 * pad, 0, pad, pad);
            detail.setText("Starts at " + (scene.getPreviewPos() / 1000f) + " s");
            detail.setVisibility(GONE);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDetail(detail);
                }
            });
            rowsLayout.addView(row);
            rowsLayout.addView(detail);
        }
    }

    private void showDetail(View detail) {
        if (openedDetail != null) {
            openedDetail.setVisibility(GONE);
        }
        openedDetail = detail == openedDetail ? null : detail;
        if (openedDetail != null) {
            openedDetail.setVisibility(VISIBLE);
        }
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /** True while the panel shows scene shortcuts. */
    public boolean isShortcutVisible() {
        return !hidden && rowsLayout.getChildCount() > 0;
    }

    /** Closes an opened scene detail; false when there is none, so the panel itself closes. */
    public boolean handleBackPressed() {
        if (openedDetail != null) {
            openedDetail.setVisibility(GONE);
            openedDetail = null;
            return true;
        }
        return false;
    }
}
