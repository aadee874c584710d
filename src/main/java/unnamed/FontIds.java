package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Font resources (res/font) under the names the views use; load them with
 * ResourcesCompat.getFont(context, id).
 */
public interface FontIds {
    int defaultFont = R.font.font_regular;
    int fontRegular = R.font.font_regular;
    int timelineFont = R.font.font_regular;
    int bubbleSeekBarFont = R.font.font_bold;
    int BOLD = R.font.font_bold;
}
