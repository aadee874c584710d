package unnamed;

import android.graphics.Typeface;

/** Gives the timeline's current typeface to the views that draw text. */
public interface TypefaceProvider {
    Typeface getTypeface();
}
