package com.selvanex.teldedex.explorer.music.category;

import android.os.Bundle;

import com.selvanex.teldedex.explorer.music.BaseEffectFragment;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategory;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * The downloaded tab of the sound effects: the stored tracks of every category.
 */
public class MusicDownloadProvider extends BaseEffectFragment {

    public static MusicDownloadProvider newInstance(int mediaType) {
        MusicDownloadProvider fragment = new MusicDownloadProvider();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_int_type", mediaType);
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

    @Override
    public void loadData() {
        int type = getArguments() == null ? 2 : getArguments().getInt("extra_int_type", 2);
        TemplateAudioCategory all = new TemplateAudioCategory();
        all.index = "";
        all.name = "Downloaded";
        getChildFragmentManager().beginTransaction()
                .replace(ViewIds.effect_root_layout, CategoryMusicFragment.newInstance(all, type))
                .commitAllowingStateLoss();
    }
}
