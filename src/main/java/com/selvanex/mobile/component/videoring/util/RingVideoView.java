package com.selvanex.mobile.component.videoring.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Background video of the ring pages; it fills its whole area instead of keeping the video's
 * aspect ratio.
 */
public class RingVideoView extends VideoView {

    public RingVideoView(Context context) {
        super(context);
    }

    public RingVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
