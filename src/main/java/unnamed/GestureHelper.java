package unnamed;

import android.content.Context;
import android.view.ViewConfiguration;

/** The platform's touch thresholds for the kit timeline. */
public class GestureHelper {
    public final int touchSlop;

    public GestureHelper(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
