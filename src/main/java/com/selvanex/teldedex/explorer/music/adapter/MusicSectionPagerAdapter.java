/*
 * Shows a fixed set of MusicSection fragments as pages nested in the given fragment, since it uses
 * that fragment's child FragmentManager. The constructor copies data, with null giving no pages,
 * and the list never changes afterwards, so getCount stays constant. onHiddenChanged hands the
 * parent's hidden state to every section's fragment, shown or not.
 */
package com.selvanex.teldedex.explorer.music.adapter;

import androidx.fragment.app.Fragment;

import com.selvanex.teldedex.explorer.music.item.MusicSection;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public class MusicSectionPagerAdapter extends FragmentPagerAdapter {

    private List<MusicSection> sections;

    public MusicSectionPagerAdapter(Fragment fragment, List<MusicSection> data) {
        super(fragment.getChildFragmentManager());
        this.sections = new ArrayList<>();
        if (data != null) {
            sections.addAll(data);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return sections.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sections.get(position).getTitle();
    }

    public void onHiddenChanged(boolean hidden) {
        for (MusicSection section: sections) {
            section.getFragment().onHiddenChanged(hidden);
        }
    }
}
