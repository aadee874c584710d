package com.selvanex.teldedex.explorer.music.tab;

import androidx.fragment.app.Fragment;

import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategory;

/**
 * The page of a catalogue category: its track list from the server.
 */
public class TabFragmentFactory {

    private TabFragmentFactory() {
    }

    public static Fragment createFragment(TemplateAudioCategory category, int sourceType) {
        return OnlineMusicFragment.newInstance(category, sourceType);
    }
}
