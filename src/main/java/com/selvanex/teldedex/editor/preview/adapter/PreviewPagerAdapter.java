/*
 * Supplies editor tool fragments to a FragmentPagerAdapter in the order of the given list, and
 * builds a label view for a page position. The list is stored without copying, so changes to it
 * change the pages.
 */
package com.selvanex.teldedex.editor.preview.adapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvanex.teldedex.editor.preview.fragment.BaseEditorToolFragment;
import com.selvanex.teldedex.editor.preview.widget.LabelIconView;

import java.util.List;

/**
 * Pager adapter over the preview fragments.
 * Also builds a label view for each page.
 */

public class PreviewPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<BaseEditorToolFragment> fragments;

    public PreviewPagerAdapter(Context context, FragmentManager fragmentManager, List<BaseEditorToolFragment> pages) {
        super(fragmentManager);
        this.context = context;
        this.fragments = pages;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return getPage(position);
    }

    /**
     * Each call returns a new LabelIconView whose mode is set to the page position.
     */
    public View createPageView(int position) {
        LabelIconView labelIconView = new LabelIconView(context);
        labelIconView.setMode(position);
        return labelIconView;
    }

    public BaseEditorToolFragment getPage(int position) {
        return fragments.get(position);
    }
}
