/*
 * Feeds a ViewPager with the fragments of a list of page items, using each item's group code as
 * the id by which FragmentPagerAdapter tags and reuses fragments.
 */
package com.selvanex.teldedex.editor.slideshow.funny.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selvanex.teldedex.editor.slideshow.funny.view.FunnyTabView;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public class FunnyPagerAdapter extends FragmentPagerAdapter {

    public FunnyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    private List<FunnyPageItem> items = new ArrayList<>();
    /**
     * A NullPointerException thrown while the base class commits its fragment transaction is
     * printed and swallowed, so it never reaches the caller.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
    }

    /**
     * The adapter keeps its own copy, so later changes to the caller's list are not seen.
     */
    public void setItems(List<FunnyPageItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position).getFragment();
    }

    /**
     * Group codes must differ between pages, because FragmentPagerAdapter finds an existing
     * fragment by this id.
     */
    @Override
    public long getItemId(int position) {
        return items.get(position).getGroupCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2: position none, pages are always recreated on data change
        return -2;
    }

    public FunnyPageItem getPageItem(int pos) {
        if (items == null) {
            return null;
        }
        if (items.size() <= pos) {
            return null;
        }
        return items.get(pos);
    }

    public FunnyTabView getTabView(int pos) {
        return items.get(pos).getTabView();
    }
}
