/*
 * Shows a fixed set of MusicItemInfo tabs as pages nested in the given fragment through its child
 * FragmentManager, with getMusicItem supplying each page fragment and getText its title. The
 * constructor copies data, with null giving no tabs, and the list is not changed afterwards.
 * onHiddenChanged passes the parent's hidden state on to every tab's fragment.
 */
package com.selvanex.teldedex.explorer.music.adapter;

import androidx.fragment.app.Fragment;

import com.selvanex.teldedex.explorer.music.item.MusicItemInfo;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public class MusicTabPagerAdapter extends FragmentPagerAdapter {

    private List<MusicItemInfo> tabs;

    public MusicTabPagerAdapter(Fragment fragment, List<MusicItemInfo> data) {
        super(fragment.getChildFragmentManager());
        this.tabs = new ArrayList<>();
        if (data != null) {
            tabs.addAll(data);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).getMusicItem();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getText();
    }

    public void onHiddenChanged(boolean hidden) {
        for (MusicItemInfo fragment : tabs) {
            fragment.getMusicItem().onHiddenChanged(hidden);
        }
    }
}
