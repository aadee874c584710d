/*
 * Shows and hides one reusable TipPopup anchored to a view, holding the Activity only through a
 * weak reference.
 */
package com.selvanex.teldedex.editor.preview.fragment.helper;

import android.app.Activity;
import android.view.View;

import com.selvanex.teldedex.xyui.TipPopup;

import java.lang.ref.WeakReference;

public class HintPopupHelper {
    private WeakReference<Activity> activityRef;
    private TipPopup tipPopup;

    public void dismiss() {
        if (this.tipPopup != null) {
            this.tipPopup.dismissImmediately();
        }
    }

    public void show(View anchorView, int position, String tipContent, boolean showClose, int xOffset, int yOffset) {
        // If the Activity has already been collected, show does nothing. Otherwise the popup is
        // created on the first call and reused afterwards, with its layout and text rebuilt for
        // each new anchor.
        Activity activity = this.activityRef.get();
        if (activity != null) {
            if (this.tipPopup == null) {
                this.tipPopup = new TipPopup(activity);
            }
            this.tipPopup.buildLayout(anchorView, position, showClose);
            this.tipPopup.setTipText(tipContent);
            this.tipPopup.showWithOffsets(xOffset, yOffset);
        }
    }

    public HintPopupHelper(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
