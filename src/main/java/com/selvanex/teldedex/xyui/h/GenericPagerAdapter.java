/*
 * A ViewPager adapter whose pages are the views in a given list, each view serving as its own page
 * key.
 */
package com.selvanex.teldedex.xyui.h;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;


public class GenericPagerAdapter<T extends View> extends androidx.viewpager.widget.PagerAdapter {
    private ArrayList<T> views;

    public GenericPagerAdapter(ArrayList<T> pageList) {
        this.views = pageList;
    }

    public ArrayList<T> getViews(){
        return views;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.views.get(position));
    }

    public int getCount() {
        return this.views.size();
    }

    /**
     * instantiateItem returns the view itself, so an identity check matches a page to its key.
     */
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The base class returns POSITION_UNCHANGED, so editing the list and notifying does not move
     * or drop existing pages.
     */
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        View view = this.views.get(position);
        container.addView(view);
        return view;
    }

    /**
     * An index out of range, or a null list, gives null instead of throwing.
     */
    public T getViewAt(int idx){
        if (views != null && idx < views.size() && idx >= 0)
            return this.views.get(idx);
        return null;
    }
}
