package com.selvanex.teldedex.unit.view;

import java.util.List;

import androidx.lifecycle.Observer;

/**
 * Observer that passes each change to HomeCreateFragment's handler, with the value cast to List.
 */
public final /* synthetic */ class _$$Lambda$HomeCreateFragment$N3XzzoakcbuXf8v3_C_OpKz_WzA implements Observer {
    public final /* synthetic */ HomeCreateFragment f$0;

    public /* synthetic */ _$$Lambda$HomeCreateFragment$N3XzzoakcbuXf8v3_C_OpKz_WzA(HomeCreateFragment homeCreateFragment) {
        this.f$0 = homeCreateFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.f$0._lambda$onViewCreated$0$HomeCreateFragment((List) obj);
    }
}
