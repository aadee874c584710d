package com.selvanex.teldedex.xyui.aexport;

import android.view.View;

/**
 * Told about a click on a view of a ContentDialogBuilder's content.
 */
public interface ContentClickCallback {
    void onClick(View view);
}
