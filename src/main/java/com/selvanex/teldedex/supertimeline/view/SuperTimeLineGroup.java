package com.selvanex.teldedex.supertimeline.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The editor timeline with its header bar (add button, seek buttons, time strip) laid over it.
 */
public class SuperTimeLineGroup extends FrameLayout {
    private SuperTimelineView superTimeLine;
    private TimelineHeaderBar superTimeLineFloat;

    public SuperTimeLineGroup(Context context) {
        super(context);
        init();
    }

    public SuperTimeLineGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        superTimeLine = new SuperTimelineView(getContext());
        superTimeLineFloat = new TimelineHeaderBar(getContext());
        superTimeLine.setFloatView(superTimeLineFloat);
        addView(superTimeLine, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(superTimeLineFloat, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SuperTimelineView getSuperTimeLine() {
        return superTimeLine;
    }

    public TimelineHeaderBar getSuperTimeLineFloat() {
        return superTimeLineFloat;
    }

    public void setTypeFace(Typeface typeface) {
        superTimeLine.setTypeFace(typeface);
        superTimeLineFloat.setTypeFace(typeface);
    }
}
