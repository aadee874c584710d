package com.selvanex.teldedex.explorer.music.tab;

import android.os.Bundle;

import com.selvanex.teldedex.explorer.music.BaseEffectFragment;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * The online tab of the sound effects: the catalogue's categories (MusicListFragment).
 */
public class MusicListProvider extends BaseEffectFragment {

    public static MusicListProvider newInstance(int mediaType, String categoryId) {
        MusicListProvider fragment = new MusicListProvider();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_int_type", mediaType);
        bundle.putString("extra_category_id", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.music_local_fragment;
    }

    @Override
    public void initView() {
    }

    /** Adds the category pages once the tab is first shown. */
    @Override
    public void loadData() {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        getChildFragmentManager().beginTransaction()
                .replace(ViewIds.effect_root_layout, MusicListFragment.newInstance(args.getInt("extra_int_type"), args.getString("extra_category_id")))
                .commitAllowingStateLoss();
    }
}
