/*
 * Dialog operations, plus callbacks for button clicks and for a completed dismissal.
 */
package com.selvanex.teldedex.xyui.dialog;

public interface DialogControl {
    void dismiss();

    void dismissAnimated(Runnable runnable);

    public interface OnButtonClickListener {
        void onButtonClick(DialogControl dialogControl);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
