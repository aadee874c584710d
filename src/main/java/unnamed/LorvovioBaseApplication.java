package unnamed;

import android.app.Application;

/**
 * Base Application of the app shell; the video-maker application classes extend it.
 */
public class LorvovioBaseApplication extends Application {
}
