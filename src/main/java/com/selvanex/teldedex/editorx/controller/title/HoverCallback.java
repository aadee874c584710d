/*
 * Contract between the title controller and the popup and VIP code: a dismiss hook, title
 * visibility, the popup, an on-screen anchor point and opening help.
 */
package com.selvanex.teldedex.editorx.controller.title;

import com.selvanex.teldedex.editorx.widget.SpeechToTextView;

public interface HoverCallback {
    void attachCallback(DismissCallback callback);

    void detachCallback();

    SpeechToTextView getPopup();

    int[] getAnchorLocation();

    void openFaq();

    void setVisible(boolean isVisible);

    /**
     * The title controller runs this when its title bar's onUndo fires, but only while it is
     * attached through attachCallback.
     */
    public interface DismissCallback {
        void onDismiss();
    }
}
