/*
 * Demo screen that builds its timeline views in code inside the time_container RelativeLayout. It
 * adds a 286dp timeline group pinned to the bottom and left invisible, a 194dp multi-range trim
 * timeline, and a mode button placed just below the trim timeline. onCreate must assign
 * timeContainer before calling addSuperTimeLine and initMultiTrimTimeline, because both add views
 * to it and throw if it is null. The trim timeline spans 120000 with one editable range, and its
 * listener writes each dragged range back through setInnerRange, so the view follows the drag. The
 * button's click handler builds sample ranges.
 */
package com.selvanex.teldedex.timeline;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailApi;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailListener;
import com.selvanex.teldedex.supertimeline.thumbnail.model.TimeLineBeanData;
import com.selvanex.teldedex.supertimeline.view.SuperTimeLineGroup;
import com.selvanex.teldedex.supertimeline.view.SuperTimelineView;
import com.selvanex.teldedex.timeline.fixed.DragSide;
import com.selvanex.teldedex.timeline.fixed.TouchEvent;
import com.selvanex.teldedex.timeline.fixed.trim.EditRangeBean;
import com.selvanex.teldedex.timeline.fixed.trim.MultiTrimTimeline;
import com.selvanex.teldedex.timeline.fixed.trim.TimelineData;
import com.selvanex.teldedex.timeline.fixed.trim.TrimTimelineListener;

import unnamed.BaseActivity;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineDemoActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);
    private SuperTimeLineGroup superTimeLineGroup;
    private SuperTimelineView superTimeLine;
    private RelativeLayout timeContainer;
    private MultiTrimTimeline multiTrimTimeline;

    /**
     * Static accessor that lets the anonymous listener read multiTrimTimeline through the activity
     * reference; it returns null until initMultiTrimTimeline has assigned the field.
     */
    public static final MultiTrimTimeline getMultiTrimTimeline(TimelineDemoActivity timelineDemoActivity) {
        return timelineDemoActivity.multiTrimTimeline;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds2.timelineDemoLayout);
        View view = findViewById(ViewIds.timeContainer);
        // checkNotNullExpressionValue throws if the id is not found in the inflated layout, before
        // the cast is attempted.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.time_container)");
        this.timeContainer = (RelativeLayout) view;
        // Children are added in this order: timeline group, then trim timeline, then button. A
        // RelativeLayout draws later children over earlier ones where they overlap.
        addSuperTimeLine();
        setupPlaceholder();
        initMultiTrimTimeline();
        Button button = new Button(this);
        button.setText("切换模式");
        // A 194dp top margin puts the button just under the 194dp-high trim
        // timeline.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = (int) com.selvanex.teldedex.supertimeline.util.DensityUtil.dpToPixel(this, 194.0f);
        RelativeLayout relativeLayout = this.timeContainer;
        // Every access to timeContainer repeats this check, which throws with the property name
        // "container" rather than the field name.
        if (relativeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
        }
        relativeLayout.addView(button, layoutParams);
        // Each click builds a fresh pair of sample ranges through SampleClipClickListener.
        button.setOnClickListener(new SampleClipClickListener());
    }

    /**
     * Creates the timeline group in code rather than inflating it, takes its timeline view, and
     * registers ThumbnailProvider as the thumbnail loader before adding the group to the
     * container.
     */
    private final void addSuperTimeLine() {
        SuperTimeLineGroup superTimeLineGroup = new SuperTimeLineGroup(this);
        this.superTimeLineGroup = superTimeLineGroup;
        Intrinsics.checkNotNull(superTimeLineGroup);
        this.superTimeLine = superTimeLineGroup.getSuperTimeLine();
        ThumbnailApi.setLoader(new ThumbnailProvider());
        SuperTimeLineGroup superTimeLineGroup2 = this.superTimeLineGroup;
        Intrinsics.checkNotNull(superTimeLineGroup2);
        superTimeLineGroup2.getSuperTimeLineFloat();
        // The view is MATCH_PARENT wide and 286dp high.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) com.selvanex.teldedex.supertimeline.util.DensityUtil.dpToPixel(this, 286.0f));
        // ALIGN_PARENT_BOTTOM pins the group to the container's bottom edge.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        RelativeLayout relativeLayout = this.timeContainer;
        if (relativeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
        }
        relativeLayout.addView(this.superTimeLineGroup, layoutParams);
        SuperTimeLineGroup superTimeLineGroup3 = this.superTimeLineGroup;
        Intrinsics.checkNotNull(superTimeLineGroup3);
        // The group keeps its layout space but is not drawn.
        superTimeLineGroup3.setVisibility(View.INVISIBLE);
    }

    private final void setupPlaceholder() {
    }

    /**
     * Creates the trim timeline with a total of 120000 and one range from 30000 to 80000, sets its
     * current time to 15000, installs the listener, and then adds the view 194dp high and full
     * width.
     */
    private final void initMultiTrimTimeline() {
        this.multiTrimTimeline = new MultiTrimTimeline(this);
        TimelineData timelineData = new TimelineData();
        timelineData.totalLength = 120000L;
        EditRangeBean editRangeBean = new EditRangeBean();
        // A start of 30000 plus a length of 50000 puts the range end at 80000, inside the 120000
        // total.
        editRangeBean.innerStartPos = 30000L;
        editRangeBean.minLength = 100L;
        editRangeBean.length = 50000L;
        MultiTrimTimeline multiTrimTimeline = this.multiTrimTimeline;
        Intrinsics.checkNotNull(multiTrimTimeline);
        multiTrimTimeline.setData(timelineData, editRangeBean, null);
        MultiTrimTimeline multiTrimTimeline2 = this.multiTrimTimeline;
        Intrinsics.checkNotNull(multiTrimTimeline2);
        multiTrimTimeline2.setCurrentTime(15000L);
        MultiTrimTimeline multiTrimTimeline3 = this.multiTrimTimeline;
        Intrinsics.checkNotNull(multiTrimTimeline3);
        multiTrimTimeline3.setListener(new TrimTimelineListener() {
            @Override
            public void onTimeChanged(long time) {
                StringBuilder sb = new StringBuilder();
                sb.append("An operation is not implemented: ");
                sb.append("not implemented");
                throw new NotImplementedError(sb.toString()) ;
            }

            @Override
            public void onIconClick() {
            }

            @Override
            public void onTouchTime(long time, TouchEvent touchEvent) {
            }

            // On each range change the listener passes start and end back to setInnerRange through
            // the static accessor and skips the update if the field is null.
            @Override
            public void onRangeChanged(EditRangeBean editRangeBean2, long start, long end, TouchEvent touchEvent, DragSide dragSide) {
                // Enum values print by name, so a log line reads like "TouchMoving,DragLeft" under
                // the tag TimelineDemoActivity.
                Log.d("TimelineDemoActivity", touchEvent + "," + dragSide);
                MultiTrimTimeline multiTrimTimeline4 = TimelineDemoActivity.getMultiTrimTimeline(TimelineDemoActivity.this);
                if (multiTrimTimeline4 != null) {
                    multiTrimTimeline4.setInnerRange(start, end);
                }
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) com.selvanex.teldedex.supertimeline.util.DensityUtil.dpToPixel(this, 194.0f));
        RelativeLayout relativeLayout = this.timeContainer;
        if (relativeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
        }
        relativeLayout.addView(this.multiTrimTimeline, layoutParams);
    }

    /**
     * Thumbnail loader whose bitmap methods return null, whose frame time is 0 and whose
     * releaseKey does nothing; the two methods taking TimeLineBeanData throw if that argument is
     * null.
     */
    public final class ThumbnailProvider implements ThumbnailListener {
        public ThumbnailProvider() {
        }

        @Override
        public Bitmap loadBitmap(TimeLineBeanData timeLineBeanData, long time) {
            Intrinsics.checkNotNullParameter(timeLineBeanData, "timeLineBeanData");
            return null;
        }

        @Override
        public long getFrameTime(TimeLineBeanData timeLineBeanData, long time) {
            Intrinsics.checkNotNullParameter(timeLineBeanData, "timeLineBeanData");
            return 0L;
        }

        @Override
        public Bitmap getBitmap(int index) {
            return null;
        }

        @Override
        public void releaseKey(String path) {
        }

        @Override
        public Bitmap getDefaultBitmap() {
            return null;
        }
    }

    /**
     * Companion holds no members; its public constructor takes a DefaultConstructorMarker and
     * delegates to the private no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
