package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Dimension resource ids by the names the code uses.
 */
public interface DimenIds {
    int dialogConfirmHeight = R.dimen.dialog_confirm_height;
    int dialogConfirmPadding = R.dimen.dialog_confirm_padding;
}
