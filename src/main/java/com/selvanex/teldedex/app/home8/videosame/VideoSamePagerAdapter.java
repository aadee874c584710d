/*
 * Serves a fixed list of fragments to the view pager. Item ids come from each fragment's hashCode,
 * and titles come from pageTitles when it covers the position; otherwise both fall back to the
 * base class.
 */
package com.selvanex.teldedex.app.home8.videosame;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import unnamed.FragmentPagerBase;

public class VideoSamePagerAdapter extends FragmentPagerBase {
    private List<Fragment> pages;
    private List<String> pageTitles;

    public VideoSamePagerAdapter(FragmentManager fm, List<Fragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    /**
     * When position is beyond the list, the base class supplies the id.
     */
    @Override
    public long getItemId(int position) {
        if (pages != null && pages.size() > position) {
            return pages.get(position).hashCode();
        }
        return super.getItemId(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (pageTitles != null && position < pageTitles.size()) {
            return pageTitles.get(position);
        }
        return super.getPageTitle(position);
    }
}
