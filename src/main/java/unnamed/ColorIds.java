package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Colour resources (R.color) under the names the code uses.
 */
public final class ColorIds {
    public static final int historyTagText = R.color.history_tag_text;
    public static final int transparent = R.color.transparent;
    public static final int whiteP10 = R.color.white_p10;

    private ColorIds() {
    }
}
