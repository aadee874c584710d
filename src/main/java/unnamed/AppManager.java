package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The gallery module's state: the configuration and callback of the gallery being shown, the
 * folder picked in it, and the making of the gallery fragment inside a host activity.
 */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private GalleryConfig config = new GalleryConfig.Builder().build();
    private GalleryCallback callback;

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public GalleryConfig getConfig() {
        return config;
    }

    public void setConfig(GalleryConfig config) {
        this.config = config == null ? new GalleryConfig.Builder().build() : config;
    }

    public GalleryCallback getCallback() {
        return callback;
    }

    public void setCallback(GalleryCallback callback) {
        this.callback = callback;
    }

    /**
     * Puts a new gallery fragment into the activity's container and returns it.
     */
    public Fragment createFragment(FragmentActivity activity, int containerId) {
        GalleryFragment fragment = new GalleryFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, GalleryFragment.TAG)
                .commitNowAllowingStateLoss();
        return fragment;
    }
}
