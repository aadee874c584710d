/*
 * A container that adds a LocalEffectFragment into effect_root_layout through the child fragment
 * manager when initView runs; it loads no data of its own.
 */
package com.selvanex.teldedex.explorer.music.audio;

import com.selvanex.teldedex.explorer.music.BaseEffectFragment;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class MusicContainerFragment extends BaseEffectFragment {
    @Override
    public void loadData() {
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.music_effect_local_fragment;
    }

    @Override
    public void initView() {
        getChildFragmentManager().beginTransaction().add(ViewIds.effect_root_layout, LocalEffectFragment.newInstance()).commit();
    }
}
