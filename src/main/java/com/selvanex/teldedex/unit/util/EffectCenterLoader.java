/*
 * Builds the fixed list of effect-center entries from one resource int array; loadData is empty
 * and never calls its callback.
 */
package com.selvanex.teldedex.unit.util;

import com.resouce.provider.ResUtils;
import com.selvanex.teldedex.unit.HomeViewModel;
import com.selvanex.teldedex.unit.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.EffectCenterItem;
import unnamed.UiUtils;

public class EffectCenterLoader implements DataLoader<List<BaseItem>> {

    @Override
    public void loadData(Callback callback) {
    }

    public static List<EffectCenterItem> buildEffectCenterList() {
        List<EffectCenterItem> data = new ArrayList<>();
        int[] titleEffectArray = ResUtils.TITLE_EFFECT_ARRAY;
        // The array holds nine title string ids followed by nine type values, so entry i takes its
        // title from index i and its type from index 9 + i (i = 0 reads indices 0 and 9); an array
        // shorter than 18 throws.
        for (int i = 0; i < 9; i++) {
            EffectCenterItem item = new EffectCenterItem();
            item.title = UiUtils.getApplication().getString(titleEffectArray[i]);
            item.type = titleEffectArray[9 + i];
            item.modelCode = HomeViewModel.EFFECT_CENTER_MAP.get(item.type);
            data.add(item);
        }
        return data;
    }
}
