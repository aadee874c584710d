package com.selvanex.teldedex.app.school.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;
import androidx.viewpager.widget.PagerAdapter;

import com.selvanex.teldedex.app.school.api.model.VideoLabelInfo;
import com.selvanex.teldedex.common.ui.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * One SchoolVideoListView page per video label, each loading that label's videos.
 */
public class SchoolVideoListViewPager extends NoScrollViewPager implements LifecycleObserver {
    private final List<SchoolVideoListView> pages = new ArrayList<>();

    public SchoolVideoListViewPager(Context context) {
        super(context);
    }

    public SchoolVideoListViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rebuilds the pages from the labels; each page starts loading its first page of videos. */
    public void setVideoLabels(List<VideoLabelInfo> labels, SchoolVideoListView.NetStateListener listener) {
        pages.clear();
        for (VideoLabelInfo label : labels) {
            SchoolVideoListView page = new SchoolVideoListView(getContext());
            page.setNetStateListener(listener);
            page.setCategory(label.getId().intValue(), false);
            pages.add(page);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** The page on screen; null before labels are set. */
    public View getCurPageView() {
        int current = getCurrentItem();
        return current >= 0 && current < pages.size() ? pages.get(current) : null;
    }

    public void refreshCurrentPage() {
        View page = getCurPageView();
        if (page instanceof SchoolVideoListView) {
            ((SchoolVideoListView) page).loadFirstPage();
        }
    }
}
