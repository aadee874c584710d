package com.selvanex.teldedex.xyui.aexport;

import android.view.View;

/**
 * Receives the clicks a ContentDialogBuilder's views report to it.
 */
public interface ContentClickCallback {
    void onClick(View view);
}
