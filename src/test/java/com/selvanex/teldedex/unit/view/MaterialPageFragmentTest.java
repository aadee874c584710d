package com.selvanex.teldedex.unit.view;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayCate;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.unit.HomeViewModel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.EffectCenterItem;

/** A home tab page whose view is made anew (as when its tab is left and chosen again, and its tags load again) shows each tag once. */
@RunWith(RobolectricTestRunner.class)
public class MaterialPageFragmentTest {
    @Test
    public void aRecreatedViewShowsEachTagOnce() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EffectCenterItem stickers = new EffectCenterItem();
        stickers.modelCode = TemplateType.STICKER;
        MaterialPageFragment page = MaterialPageFragment.newInstance(stickers);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        for (int i = 0; i < 2; i++) {
            host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
            host.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        }
        TemplateDisplayCate tag = new TemplateDisplayCate();
        tag.title = "Love";
        // The new view gets the kept tags, then the reloaded ones.
        new ViewModelProvider(page).get(HomeViewModel.class).getTagData().setValue(Collections.singletonList(tag));
        new ViewModelProvider(page).get(HomeViewModel.class).getTagData().setValue(Collections.singletonList(tag));

        ViewGroup tags = page.requireView().findViewById(R.id.clTag);
        assertEquals(2, tags.getChildCount()); // the flow helper and the one tag
    }
}
