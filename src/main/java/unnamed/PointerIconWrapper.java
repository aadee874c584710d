/*
 * Holds a system pointer icon as a plain Object, so the class loads below API 24, where
 * PointerIcon does not exist.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.PointerIcon;

public final class PointerIconWrapper {
    public Object platformIcon;

    public PointerIconWrapper(Object icon) {
        this.platformIcon = icon;
    }

    public static PointerIconWrapper ofSystem(Context context, int i) {
        // On API levels below 24, ofSystem wraps null, so callers must handle a null platform
        // icon.
        if (Build.VERSION.SDK_INT >= 24) {
            return new PointerIconWrapper(PointerIcon.getSystemIcon(context, i));
        }
        return new PointerIconWrapper((Object) null);
    }

    public Object getPlatformIcon() {
        return this.platformIcon;
    }
}
