/*
 * Singleton that polls on the main thread, while younger mode is enabled and marked active, to
 * decide when to push the lock screen. Activity pause and resume events call setForeground, which
 * restarts checkRunnable after 1 s. The runnable compares the foreground flag with the one it
 * acted on last and runs checkAndLaunch. That either reschedules the runnable or opens the setting
 * screen in lock mode 3 or 4, then stops polling and clears active. setActive(true) must be called
 * again before lifecycle events restart polling.
 */
package com.selvanex.teldedex.app.youngermode;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.selvanex.teldedex.common.ActionListener;
import com.selvanex.teldedex.router.AppRouter;
import com.selvanex.teldedex.time.TimeFormatter;

import java.util.Date;

public class YoungerModeManager {
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile YoungerModeManager instance;
    private Context context;
    private ActionListener callback;
    private Handler handler;
    private boolean enabled = false;
    /**
     * The foreground value the runnable last acted on; a difference from foreground marks a
     * transition.
     */
    private boolean locked = false;
    private boolean active = false;
    private boolean foreground;
    private Runnable checkRunnable;

    public static YoungerModeManager getInstance() {
        if (instance == null) {
            synchronized (YoungerModeManager.class) {
                if (instance == null) {
                    instance = new YoungerModeManager();
                }
            }
        }
        return instance;
    }

    public ActionListener getCallback() {
        return this.callback;
    }

    /**
     * If the last check was on an earlier day, the daily settings are reset and the check time is
     * restamped, so isShownToday starts false each day.
     */
    private void checkAndLaunch(int delay) {
        if (!TimeFormatter.isToday(new Date(YoungerModeSettings.getInstance().getLastCheckTime()))) {
            YoungerModeSettings.getInstance().reset();
            YoungerModeSettings.getInstance().setLastCheckTime(System.currentTimeMillis());
            YoungerModeSettings.getInstance().setShownToday(false);
        }
        // At night, with the shown-today flag still false, mode 4 opens; otherwise the snooze
        // result chooses between polling again after delay and opening mode 3.
        if (!YoungerModeHelper.isNightTime() || YoungerModeSettings.getInstance().isShownToday()) {
            if (YoungerModeSettings.getInstance().snooze(delay)) {
                this.handler.postDelayed(this.checkRunnable, delay);
                return;
            }
            AppRouter.startYoungerModeSetting(this.context, 3);
        } else {
            // Called here with 2,400,000 ms (40 minutes), and its result is ignored.
            YoungerModeSettings.getInstance().snooze(2400000L);
            AppRouter.startYoungerModeSetting(this.context, 4);
        }
        // Both launch paths end polling and clear active, so lifecycle events stop restarting the
        // timer.
        this.handler.removeCallbacks(this.checkRunnable);
        this.active = false;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
        // Any pending run is removed first so only one is queued.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.checkRunnable);
            this.handler.postDelayed(this.checkRunnable, 1000L);
        }
    }

    public void init(Context context) {
        this.context = context;
        // Starts polling at once only if both flags are already set; otherwise the resume callback
        // below starts it later.
        if (YoungerModeSettings.getInstance().isEnabled() && this.active) {
            setForeground(true);
        }
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (YoungerModeSettings.getInstance().isEnabled() && YoungerModeManager.this.active) {
                    YoungerModeManager.this.setForeground(false);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (YoungerModeSettings.getInstance().isEnabled() && YoungerModeManager.this.active) {
                    YoungerModeManager.this.setForeground(true);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }
        });
    }

    public void setCallback(ActionListener callback) {
        this.callback = callback;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    private YoungerModeManager() {
        this.checkRunnable = new Runnable() {
            @Override
            public void run() {
                // On resume foreground turns true while locked is false, so one check runs with a
                // 1 s retry and locked becomes true; later runs find both true and check with a 5
                // s retry. After a pause, the first run still checks once; the next finds both
                // false and stops.
                if (YoungerModeManager.this.foreground != YoungerModeManager.this.locked) {
                    YoungerModeManager.this.checkAndLaunch(1000);
                    YoungerModeManager youngerModeManager = YoungerModeManager.this;
                    youngerModeManager.locked = youngerModeManager.foreground;
                } else if (YoungerModeManager.this.foreground) {
                    YoungerModeManager.this.checkAndLaunch(5000);
                } else {
                    YoungerModeManager.this.handler.removeCallbacks(YoungerModeManager.this.checkRunnable);
                }
            }
        };
        // Main looper, so checks and screen launches run on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }
}
