package com.selvanex.teldedex.unit.view;

import com.selvanex.teldedex.unit.adapter.BaseContentAdapter;

import java.util.List;

import androidx.lifecycle.Observer;
import unnamed.EffectCenterItem;

/**
 * Observer that passes each list change, together with the captured param and adapter, to
 * HomeEffectCenterVH.
 */
public final /* synthetic */ class _$$Lambda$HomeEffectCenterVH$WQB6_jLVn3pStXEPAvZwtAWH_hY implements Observer {
    public final /* synthetic */ EffectCenterItem f$0;
    public final /* synthetic */ BaseContentAdapter f$1;

    public /* synthetic */ _$$Lambda$HomeEffectCenterVH$WQB6_jLVn3pStXEPAvZwtAWH_hY(EffectCenterItem materialParam, BaseContentAdapter baseContentAdapter) {
        this.f$0 = materialParam;
        this.f$1 = baseContentAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeEffectCenterVH._lambda$bindView$0(this.f$0, this.f$1, (List) obj);
    }
}
