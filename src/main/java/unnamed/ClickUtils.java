package unnamed;

import android.view.View;

/** Click helper: runs an action when the view is clicked. */
public final class ClickUtils {
    private ClickUtils() {
    }

    public static void onClick(View view, Runnable action) {
        if (view == null || action == null) {
            return;
        }
        view.setOnClickListener(v -> action.run());
    }

    public static void bind(View view, Runnable action) {
        onClick(view, action);
    }

    public static void setOnClick(View view, Runnable action) {
        onClick(view, action);
    }
}
