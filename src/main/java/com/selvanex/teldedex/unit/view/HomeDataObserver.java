package com.selvanex.teldedex.unit.view;

import java.util.List;

import androidx.lifecycle.Observer;

/**
 * Observer that passes each change to HomeCreateFragment's handler, with the value cast to List.
 */
public final /* synthetic */ class HomeDataObserver implements Observer {
    public final /* synthetic */ HomeCreateFragment fragment;

    public /* synthetic */ HomeDataObserver(HomeCreateFragment homeCreateFragment) {
        this.fragment = homeCreateFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.onHomeDataChanged((List) obj);
    }
}
