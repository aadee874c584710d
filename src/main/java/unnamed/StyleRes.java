package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Style resources of the download dialog and the full-screen VIP dialog.
 */
public final class StyleRes {
    public static final int DownloadDialog = R.style.DownloadDialog;
    public static final int FullScreenTheme = R.style.FullScreenTheme;

    private StyleRes() {
    }
}
