package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Shows a popup below its anchor, skipping anchors that are no longer attached to a window (a
 * detached anchor would make PopupWindow throw).
 */
public final class PopupWindowHelper {
    private PopupWindowHelper() {
    }

    public static void showAsDropDown(PopupWindow popup, View anchor, int xOffset, int yOffset, int gravity) {
        if (popup == null || anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        popup.showAsDropDown(anchor, xOffset, yOffset, gravity);
    }
}
