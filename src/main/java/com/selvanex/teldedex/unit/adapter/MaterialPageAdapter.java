package com.selvanex.teldedex.unit.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvanex.teldedex.unit.view.MaterialPageFragment;

import java.util.List;

import unnamed.EffectCenterItem;

/**
 * One MaterialPageFragment per effect-center entry, titled with the entry's title.
 */
public class MaterialPageAdapter extends FragmentPagerAdapter {
    private final List<EffectCenterItem> items;

    public MaterialPageAdapter(FragmentManager fragmentManager, List<EffectCenterItem> items) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return MaterialPageFragment.newInstance(items.get(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }
}
