package com.selvanex.teldedex.unit.view;

import com.selvanex.teldedex.unit.adapter.BaseContentAdapter;

import java.util.List;

import androidx.lifecycle.Observer;
import unnamed.EffectCenterItem;

/**
 * Observer that passes each list change, together with the captured param and adapter, to
 * HomeEffectCenterVH.
 */
public final /* synthetic */ class MaterialDataObserver implements Observer {
    public final /* synthetic */ EffectCenterItem effectCenterItem;
    public final /* synthetic */ BaseContentAdapter adapter;

    public /* synthetic */ MaterialDataObserver(EffectCenterItem materialParam, BaseContentAdapter baseContentAdapter) {
        this.effectCenterItem = materialParam;
        this.adapter = baseContentAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeEffectCenterVH.onMaterialDataChanged(this.effectCenterItem, this.adapter, (List) obj);
    }
}
