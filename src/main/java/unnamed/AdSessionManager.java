/*
 * Lazily created singleton that tracks app foreground state and device volume, and pushes each
 * volume change to every active ad session. init must run before startTracking or stopTracking,
 * because those call the tracker that init creates. startTracking registers this object with
 * AppForegroundMonitor before starting it, and starts the tree walker only when the app is already
 * in the foreground. The last volume reported is kept for getVolume.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public class AdSessionManager implements VolumeChangeListener, AppForegroundMonitor.Listener {
    public static AdSessionManager instance;
    public final DeviceVolumeObserverFactory trackerFactory;
    public final AudioSettingsProvider settingsProvider;
    public float volume;
    public DeviceVolumeObserver tracker;
    public AdSessionRegistry sessionHolder;

    public AdSessionManager(DeviceVolumeObserverFactory trackerFactory, AudioSettingsProvider settingsProvider) {
        // Volume reads 0.0 until the tracker first reports a change.
        this.volume = 0.0F;
        this.trackerFactory = trackerFactory;
        this.settingsProvider = settingsProvider;
    }

    public static AdSessionManager getInstance() {
        // Built on the first call with a default provider and factory; later calls return that
        // same instance.
        if (instance == null) {
            AudioSettingsProvider settingsProvider = new AudioSettingsProvider();
            DeviceVolumeObserverFactory trackerFactory = new DeviceVolumeObserverFactory();
            instance = new AdSessionManager(trackerFactory, settingsProvider);
        }
        return instance;
    }

    public void init(Context context) {
        AudioSettings settings = this.settingsProvider.get();
        // The Handler is made on the calling thread, so init needs a thread with a Looper.
        this.tracker = this.trackerFactory.create(new Handler(), context, settings, this);
    }

    public void startTracking() {
        AppForegroundMonitor.getInstance().setListener(this);
        AppForegroundMonitor.getInstance().start();
        if (AppForegroundMonitor.getInstance().isForeground()) {
            AdTreeWalker.getInstance().start();
        }
        this.tracker.start();
    }

    public void stopTracking() {
        AdTreeWalker.getInstance().stop();
        AppForegroundMonitor.getInstance().stop();
        this.tracker.stop();
    }

    /**
     * The registry is looked up once and then cached in sessionHolder.
     */
    public final AdSessionRegistry getSessionState() {
        if (this.sessionHolder == null) {
            this.sessionHolder = AdSessionRegistry.getInstance();
        }
        return this.sessionHolder;
    }

    @Override
    public void onVolumeChanged(float volume) {
        // Stored before the loop, so getVolume already returns the new value while the sessions
        // are being updated.
        this.volume = volume;
        for (AdSession context : this.getSessionState().getActiveSessions()) {
            context.getPublisher().setVolume(volume);
        }
    }

    public float getVolume() {
        return this.volume;
    }
}
