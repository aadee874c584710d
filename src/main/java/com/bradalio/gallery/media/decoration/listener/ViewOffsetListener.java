/*
 * Callback interface receiving a view's offset changes and its accumulated offsets on reset.
 */
package com.bradalio.gallery.media.decoration.listener;

import android.view.View;

public interface ViewOffsetListener {

    void onOffsetChanged(View view, int left, int top);

    void onOffsetReset(View view, int accumulatedLeft, int accumulatedTop);
}
