/*
 * Callback notified when something is shown and when it is hidden.
 */
package com.selvanex.teldedex.editor.panel;

public interface LifecycleCallback {

    void onShow();

    void onHide();

}
