/*
 * Serves one page fragment per CategoryInfo in a list it owns, with titles and ids taken from each
 * category. setItems replaces the list and notifies, and getItemPosition answers POSITION_NONE so
 * the pager re-checks every page after such a change instead of keeping old positions.
 */
package com.selvanex.teldedex.explorer.music.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selvanex.teldedex.explorer.music.item.CategoryInfo;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public class MusicItemPagerAdapter extends FragmentPagerAdapter {

    private List<CategoryInfo> items = new ArrayList<>();

    public MusicItemPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (items == null || items.size() <= position || position < 0) {
            return null;
        }
        return items.get(position).getFragment();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter keys its fragments by this id, so pages are matched to categories
        // by index rather than by position.
        return Integer.valueOf(items.get(position).getIndex());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }

    /**
     * Returns the adapter's own list, so changes made through it reach the adapter without a
     * notification.
     */
    public List<CategoryInfo> getData() {
        return items;
    }

    /**
     * Copies newItems in; a null argument throws from addAll.
     */
    public void setItems(List<CategoryInfo> newItems) {
        this.items.clear();
        this.items.addAll(newItems);
        MusicItemPagerAdapter.this.notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            // A NullPointerException while committing the pending fragment transaction is caught
            // and printed, so the pager keeps running.
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
    }

    public CategoryInfo getMusicItem(int position) {
        if (items == null) {
            return null;
        }
        // A position past the end gives null rather than an exception.
        if (items.size() <= position) {
            return null;
        }
        return items.get(position);
    }
}
