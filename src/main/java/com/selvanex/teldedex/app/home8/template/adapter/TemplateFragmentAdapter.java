/*
 * Supplies a view pager with a fixed list of TemplateItemFragment pages held by reference, so
 * getCount and getItem read that list directly. Pages are never kept in place across data changes,
 * and no page state is saved for restore.
 */
package com.selvanex.teldedex.app.home8.template.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selvanex.teldedex.app.home8.template.ui.TemplateItemFragment;

import java.util.List;

public class TemplateFragmentAdapter extends FragmentStatePagerAdapter {
    private List<TemplateItemFragment

            > fragments;


    public TemplateFragmentAdapter(androidx.fragment.app.FragmentManager fm, List<TemplateItemFragment

            > fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return getGroupAt(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as gone whenever the data changes, so the pager
        // drops and re-creates each page from the list.
        return POSITION_NONE;
    }

    public TemplateItemFragment getGroupAt(int position) {
        return fragments.get(position);
    }

    @Override
    public Parcelable saveState() {
        // Null means no page state is written, so a restored pager starts its pages fresh.
        return null;
    }
}
