package com.bradalio.gallery.media.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bradalio.gallery.media.MediaFragment2;

import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public final class MediaFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<MediaFragment2> fragments;

    /**
     * Construct a pager adapter whose Fragments will be managed by
     * the given FragmentManager.
     *
     * @param fm           The FragmentManager that will manage this adapter's
     *                     fragments.
     * @param fragmentList the pages to show, in order
     */
    public MediaFragmentPagerAdapter(FragmentManager fm, List<? extends MediaFragment2> fragmentList) {
        super(fm);
        // The list is stored as given, not copied, so later changes to it change the pages and
        // getCount.
        this.fragments = (List<MediaFragment2>) fragmentList;
    }

    @Override
    public Fragment getItem(int index) {
        // The index must be from 0 to size minus 1, or List.get throws.
        return this.fragments.get(index);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
