/*
 * Supplies pager fragments and tab titles from two parallel lists, with each position indexing
 * both fragments and titleResIds. getItem returns null past the end of the fragment list, whereas
 * getPageTitle expects a title resource for every position it is asked about. createTabView
 * inflates the tab layout and writes that same title into it.
 */
package com.selvanex.teldedex.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selvanex.teldedex.picker.R;
import com.selvanex.teldedex.picker.fragment.BasePickerFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public class PickerTabAdapter extends FragmentPagerAdapter {
    private List<BasePickerFragment> fragments = new ArrayList();
    private Context mContext;
    private List<Integer> titleResIds;

    public PickerTabAdapter(Context context, List<Integer> titleResIds, FragmentManager fragmentManager, List<BasePickerFragment> fragments) {
        super(fragmentManager);
        this.titleResIds = new ArrayList();
        this.titleResIds = titleResIds;
        this.mContext = context;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return position < this.fragments.size() ? this.fragments.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.mContext.getString(this.titleResIds.get(position).intValue());
    }

    public View createTabView(int position) {
        // The view is inflated with no parent, so the caller must attach it to the tab.
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.picker_tab_item_layout, null);
        ((TextView) inflate.findViewById(R.id.picker_tab_mode_title)).setText(getPageTitle(position));
        return inflate;
    }
}
