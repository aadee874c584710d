package com.selvanex.teldedex.explorer.music.audio;

import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategory;

/**
 * The list of local sound effects: an AudioListFragment of type 2 (audio effect) over the local
 * "-1" category, as LocalMusicFragment shows local music with type 1.
 */
public class LocalEffectFragment extends AudioListFragment {

    public static LocalEffectFragment newInstance() {
        TemplateAudioCategory category = new TemplateAudioCategory();
        category.index = "-1";
        category.name = "Local";
        LocalEffectFragment fragment = new LocalEffectFragment();
        fragment.setArguments(AudioListFragment.newInstance(category, 2).getArguments());
        return fragment;
    }
}
