package com.selvanex.teldedex.vip.floating;

import android.widget.PopupWindow;

/** One floating VIP panel that FloatingPanelManager showed: the purchase it offers and its window. */
public class FloatingPanelHandle {
    final PopupWindow window;
    final String from;
    final int requestCode;
    boolean locked;
    long templateId;

    FloatingPanelHandle(PopupWindow window, String from, int requestCode, boolean locked) {
        this.window = window;
        this.from = from;
        this.requestCode = requestCode;
        this.locked = locked;
    }
}
