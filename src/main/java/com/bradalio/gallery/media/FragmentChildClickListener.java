/*
 * Forwards child-view clicks from a BaseQuickAdapter to the MediaFragment2 it was built with,
 * through that fragment's static dispatch method.
 */
package com.bradalio.gallery.media;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class FragmentChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final MediaFragment2 fragment;

    public FragmentChildClickListener(MediaFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Goes through the static method because handleItemChildClick is private to the fragment.
        MediaFragment2.dispatchItemChildClick(fragment, adapter, view, position);
    }
}
