package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class DisplayUtils {

  /**
   * -1 means the density is not read yet. The first call caches it; for example, density 2.0 turns
   * 16dp into 32px.
   */
  public static float density = -1;

  public static float dpToPx(final Context context, final float dp) {
    synchronized (DisplayUtils.class) {
      if (density < 0) {
        density = context.getResources().getDisplayMetrics().density;
      }
      return density * dp;
    }
  }

  public static int getScreenWidth(final Context context) {
    synchronized (DisplayUtils.class) {
      return context.getResources().getDisplayMetrics().widthPixels;
    }
  }

  public static int getScreenHeight(final Context context) {
    return context.getResources().getDisplayMetrics().heightPixels;
  }

  /** The screen's width and height in pixels. */
  public static int[] getScreenSize(final Context context) {
    return new int[]{getScreenWidth(context), getScreenHeight(context)};
  }

  /** The height of the status bar; 0 when the system has none. */
  public static int getStatusBarHeight(final Context context) {
    int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
  }

  /** Whether the context is an activity whose window hides the status bar. */
  public static boolean isFullScreenMode(final Context context) {
    if (!(context instanceof Activity) || ((Activity) context).getWindow() == null) {
      return false;
    }
    int flags = ((Activity) context).getWindow().getAttributes().flags;
    return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
  }
}
