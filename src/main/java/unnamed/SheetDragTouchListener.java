package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The folder sheet's drag handle listener: each touch resizes the sheet through
 * FolderPopupWindow.onDragTouch with the sheet's layout params.
 */
public final class SheetDragTouchListener implements View.OnTouchListener {
    private final FolderPopupWindow window;
    private final FrameLayout.LayoutParams params;

    public SheetDragTouchListener(FolderPopupWindow window, FrameLayout.LayoutParams params) {
        this.window = window;
        this.params = params;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return FolderPopupWindow.onDragTouch(window, params, view, event);
    }
}
