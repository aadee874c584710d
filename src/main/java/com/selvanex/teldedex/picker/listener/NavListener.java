package com.selvanex.teldedex.picker.listener;

import android.view.View;

/** The picker host's navigation: its scrolling root and the way back out of the picker. */
public interface NavListener {
    View getCoordinatorRootView();

    void navigateBack();
}
