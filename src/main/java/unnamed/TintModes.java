package unnamed;

import android.graphics.PorterDuff;

/**
 * Reads a tintMode attribute value (the enum of android:tintMode) into a PorterDuff mode.
 */
public final class TintModes {
    private TintModes() {
    }

    /** Returns defaultMode for a value that names no mode. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}
