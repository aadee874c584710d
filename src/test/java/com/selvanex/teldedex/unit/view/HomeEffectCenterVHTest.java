package com.selvanex.teldedex.unit.view;

import static org.junit.Assert.assertEquals;

import android.util.Pair;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.galribex.videomaker.databinding.HomeEffectCenterComponentBinding;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.selvanex.teldedex.unit.HomeViewModel;
import com.selvanex.teldedex.unit.adapter.BaseContentAdapter;
import com.selvanex.teldedex.unit.model.BaseItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.EffectCenterItem;

/** The home effect-center row shows up to 8 distinct templates of its first entry in a grid. */
@RunWith(RobolectricTestRunner.class)
public class HomeEffectCenterVHTest {
    @Test
    public void rowShowsEightDistinctTemplatesOfTheLoadedMaterial() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeEffectCenterVH holder = new HomeEffectCenterVH(activity, new FrameLayout(activity));
        EffectCenterItem entry = new EffectCenterItem();
        entry.type = -1;
        holder.bindView(0, BaseItem.getItem(1, HomeEffectCenterVH.class, Collections.singletonList(entry)));
        ShadowLooper.idleMainLooper();

        List<TemplateDisplayItem> templates = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            TemplateDisplayItem t = new TemplateDisplayItem();
            t.tempCode = "0x" + i;
            templates.add(t);
        }
        new ViewModelProvider(activity).get(HomeViewModel.class).getMaterialData().setValue(templates);

        BaseContentAdapter grid = (BaseContentAdapter) ((HomeEffectCenterComponentBinding) holder.getItemBinding()).rvContent.getAdapter();
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < grid.getItemCount(); i++) {
            shown.add(((Pair<EffectCenterItem, TemplateDisplayItem>) grid.getItem(i).getData()).second.tempCode);
        }
        assertEquals(8, grid.getItemCount());
        assertEquals(8, shown.size());
    }
}
