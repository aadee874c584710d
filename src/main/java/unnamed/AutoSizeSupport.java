/*
 * Contract for views that set up text auto-sizing, either with explicit size bounds and step or
 * with platform defaults.
 */
package unnamed;

import android.os.Build;

public interface AutoSizeSupport {

  /**
   * Evaluated once, when the interface is initialized; true on API level 27 and above.
   */
  static final boolean SDK_27_OR_NEWER = Build.VERSION.SDK_INT >= 27;

  void setAutoSizeTextTypeUniformWithConfiguration(
      int autoSizeMinTextSize,
      int autoSizeMaxTextSize,
      int autoSizeStepGranularity,
      int unit)
      throws IllegalArgumentException;

  void setAutoSizeTextTypeWithDefaults(int autoSizeTextType);

}
