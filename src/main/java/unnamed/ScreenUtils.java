package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.VideoMasterBaseApplication;

/** Screen sizes and context helpers. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static Application getApplication() {
        return VideoMasterBaseApplication.getBaseApplication();
    }

    /** The activity behind a (possibly wrapped) context, or null when there is none. */
    public static FragmentActivity asFragmentActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Pixels per dp of the device screen. */
    public static float dpScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The top padding that keeps content clear of the status bar: its height. */
    public static int getPadding(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
