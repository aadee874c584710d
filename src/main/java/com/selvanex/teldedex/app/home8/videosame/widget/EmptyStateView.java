package com.selvanex.teldedex.app.home8.videosame.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * The empty or failed state of a list: an image, a tip and a retry button.
 */
public class EmptyStateView extends LinearLayout {
    private final ImageView imageView;
    private final TextView tipView;
    private final Button retryButton;

    public EmptyStateView(Context context) {
        this(context, null);
    }

    public EmptyStateView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        tipView = new TextView(context);
        tipView.setGravity(Gravity.CENTER);
        retryButton = new Button(context);
        retryButton.setText(R.string.retry);
        retryButton.setVisibility(View.GONE);
        addView(imageView);
        addView(tipView);
        addView(retryButton);
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    public void setImageRes(int resId) {
        imageView.setImageResource(resId);
    }

    public void setRetryListener(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
        retryButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
    }

    public void setLayoutHeight(int height) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }
}
