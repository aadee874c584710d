package com.selvanex.teldedex.vip.floating;

import android.widget.PopupWindow;

/** One floating VIP panel that FloatingPanelManager showed: the purchase it offers and its window. */
public class FloatingPanelHandle {
    final PopupWindow window;
    final String from;
    final int requestCode;

    FloatingPanelHandle(PopupWindow window, String from, int requestCode) {
        this.window = window;
        this.from = from;
        this.requestCode = requestCode;
    }
}
