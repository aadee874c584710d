/*
 * Serves a fixed list of ThemeDetailFragment pages, supplied by the caller, to a ViewPager. The
 * list is held by reference, not copied, and both the page count and the page lookup read it
 * directly.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.picker.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvanex.teldedex.editor.preview.fragment.theme.content.ThemeDetailFragment;

import java.util.List;

public class ThemePagerAdapter extends FragmentPagerAdapter {
    private List<ThemeDetailFragment> fragments;

    public ThemePagerAdapter(FragmentManager fragmentManager, List<ThemeDetailFragment> fragmentList) {
        super(fragmentManager);
        this.fragments = fragmentList;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int index) {
        // The index must be within the list. FragmentPagerAdapter calls this only when it has no
        // fragment for that position yet.
        return this.fragments.get(index);
    }

}
