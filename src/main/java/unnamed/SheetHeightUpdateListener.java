package unnamed;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

/**
 * Applies each frame of the folder sheet's snap animation through
 * FolderPopupWindow.onHeightAnimationUpdate.
 */
public final class SheetHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final FolderPopupWindow window;
    private final FrameLayout.LayoutParams params;

    public SheetHeightUpdateListener(FolderPopupWindow window, FrameLayout.LayoutParams params) {
        this.window = window;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        FolderPopupWindow.onHeightAnimationUpdate(window, params, animation);
    }
}
