package unnamed;

import android.content.Context;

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
}
