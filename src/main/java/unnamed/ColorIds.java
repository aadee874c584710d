package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Colour resources, named like the colour in camelCase (the same colours as ColorResources where both
 * name one).
 */
public final class ColorIds {
    public static final int historyTagText = R.color.explorer_history_tag_text;
    public static final int transparent = R.color.transparent;
    public static final int whiteP10 = R.color.white_p10;

    private ColorIds() {
    }
}
