/*
 * Reports whether views should lay out right to left. It returns true only when the app declares
 * RTL support and the default locale reads right to left.
 */
package com.selvanex.mobile.component.utils.widget.rtl;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.mobile.component.utils.AppContext;

import java.util.Locale;

public class RtlUtils {
    public static boolean isRtlLayout() {
        Context context = AppContext.getContext();
        boolean rtl = false;
        if (context == null) {
            return false;
        }
        // The application must declare RTL support
        if ((context.getApplicationInfo().flags & 4194304) != 4194304) {
            return false;
        }
        // 1 is View.LAYOUT_DIRECTION_RTL.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
            rtl = true;
        }
        return rtl;
    }
}
