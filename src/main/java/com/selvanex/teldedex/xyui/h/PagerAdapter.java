/*
 * A ViewPager adapter that shows a fixed list of views as pages, using each view as its own page
 * key.
 */
package com.selvanex.teldedex.xyui.h;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;


public class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    private List<String> titles;
    private ArrayList<View> views;

    public PagerAdapter(ArrayList<View> pageList) {
        this.views = pageList;
    }

    /**
     * Removes the list's view at this position, the same object that instantiateItem added and
     * returned.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.views.get(position));
    }

    public int getCount() {
        return this.views.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    /**
     * While titles is null, every page reports no title.
     */
    public CharSequence getPageTitle(int position) {
        return this.titles != null ? this.titles.get(position) : null;
    }

    /**
     * The view is added as is, so addView rejects a view that already has a parent.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        View view = this.views.get(position);
        container.addView(view);
        return view;
    }
}
