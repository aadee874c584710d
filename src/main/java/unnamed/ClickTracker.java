package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Records a tap on a view as a "View_Click" event named after the view's id.
 */
public final class ClickTracker {
    private ClickTracker() {
    }

    public static void track(View view) {
        if (view == null) {
            return;
        }
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                name = String.valueOf(view.getId());
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("view", name);
        Analytics.recordEvent("View_Click", params);
    }
}
