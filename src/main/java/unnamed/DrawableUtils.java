package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable helpers: a tintable wrapper, and the touch ripple of buttons.
 */
public final class DrawableUtils {
    /** The ripple colour buttons use when none is given: white at 40%. */
    public static final int DEFAULT_RIPPLE_COLOR = 0x66FFFFFF;

    private DrawableUtils() {
    }

    /** A mutable, tintable copy of the drawable (changing it leaves others that share its state). */
    public static Drawable wrap(Drawable drawable) {
        return drawable == null ? null : DrawableCompat.wrap(drawable.mutate());
    }

    /**
     * A ripple of the colour over content (may be null), confined to the mask's shape (null: the
     * view's bounds).
     */
    public static RippleDrawable createRippleDrawable(Drawable content, Drawable mask, int rippleColor) {
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask);
    }
}
