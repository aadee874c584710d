/*
 * A ViewPager, built on RtlViewPager, that reads three XML attributes into fields when it is
 * constructed: auto_loop, loop_time and fit_in. Both constructors set a 2000 loop time and an
 * empty image list before reading attributes, so a view built in code keeps those defaults.
 */
package com.selvanex.teldedex.app.home8.discover.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.selvanex.teldedex.common.ui.RtlViewPager;

import java.util.ArrayList;

import unnamed.AttrIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * 带循环滚动效果的轮播图控件
 */
public final class LoopImageViewPager extends RtlViewPager {

    private final ArrayList<ImageView> imageList;

    private boolean autoLoop;

    // 循环滚动间隔时间
    private int loopTime;

    private boolean fitIn;

    /**
     * With a null attribute set nothing is read, and the fields keep their defaults: autoLoop and
     * fitIn are false and loopTime is 2000. The TypedArray is recycled after the three reads, so
     * it must not be used after that point.
     */
    private void readAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, AttrIds.LoopImageViewPager);
            autoLoop = typedArray.getBoolean(AttrIds.LoopImageViewPager_auto_loop, false);
            loopTime = typedArray.getInteger(AttrIds.LoopImageViewPager_loop_time, 2000);
            fitIn = typedArray.getBoolean(AttrIds.LoopImageViewPager_fit_in, false);
            typedArray.recycle();
        }
    }

    public LoopImageViewPager(Context context) {
        super(context);
        loopTime = 2000;
        this.imageList = new ArrayList<>();
        Intrinsics.checkNotNullParameter(context, "context");
        readAttributes(context, null);
    }

    public LoopImageViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        loopTime = 2000;
        this.imageList = new ArrayList<>();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        readAttributes(context, attributeSet);
    }
}
