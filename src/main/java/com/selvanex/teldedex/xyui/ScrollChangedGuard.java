/*
 * Wraps another scroll listener and passes each scroll change on to it only while a
 * reference-typed field, read by reflection from the given PopupWindow, is non-null and still
 * points at a live object; otherwise the event is dropped.
 */
package com.selvanex.teldedex.xyui;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

class ScrollChangedGuard implements ViewTreeObserver.OnScrollChangedListener {
    final PopupWindow popupWindow;
    final Field popupLayoutField;
    final ViewTreeObserver.OnScrollChangedListener originListen;
    final TipPopup owner;

    public ScrollChangedGuard(TipPopup owner, Field popupLayoutField,
                              PopupWindow popupWindow, ViewTreeObserver.OnScrollChangedListener originListen) {
        this.owner = owner;
        this.popupLayoutField = popupLayoutField;
        this.popupWindow = popupWindow;
        this.originListen = originListen;
    }

    @Override
    public void onScrollChanged() {
        // If reflection is refused, the error is logged and this scroll event is not forwarded;
        // later events try the read again.
        try {
            // 只有反射取得的引用仍然有效时才转发滚动事件
            Reference layoutRef =
                    (WeakReference) this.popupLayoutField.get(this.popupWindow);
            if (layoutRef != null && layoutRef.get() != null) {
                this.originListen.onScrollChanged();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
