package com.selvanex.teldedex.app.homepage.pop;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import unnamed.AppConfig;

import com.selvanex.teldedex.app.util.InterstitialChecker;
import com.selvanex.teldedex.app.youngermode.YoungerModeSettings;
import com.selvanex.priority.queue.QueuedTask;

public class HomeInterstitialPopF extends QueuedTask {

    private HomeInterstitialLifeCycleObserver lifeCycleObserver = new HomeInterstitialLifeCycleObserver();

    /**
     * A fixed priority that the queue compares with the priorities of other pop tasks.
     */
    @Override
    public int getPriority() {
        return 94;
    }

    /**
     * The cheap refusals come first: blocked config, no lifecycle, younger mode.
     */
    @Override
    public boolean onStart(Activity activity) {
        if(AppConfig.getInstance().isBlocked()) {
            return false;
        }

        if(!(activity instanceof LifecycleOwner)) {
            return false;
        }

        if(YoungerModeSettings.getInstance().isEnabled()) {
            return false;
        }

        boolean canShow = InterstitialChecker.canShow(activity);

        // The observer is attached even when canShow is false and removed right after. It stays
        // registered only when the interstitial may show, and it ends the pop on the first
        // ON_RESUME after a pause.
        HomeInterstitialLifeCycleObserver.bindOwner(lifeCycleObserver, (LifecycleOwner) activity);
        // Binding lifecycle observer
        ((LifecycleOwner) activity).getLifecycle().addObserver(lifeCycleObserver);
        if(!canShow) { // Cancel this binding
            ((LifecycleOwner) activity).getLifecycle().removeObserver(lifeCycleObserver);
        }
        return canShow;
    }

    public static void dismissPopup(HomeInterstitialPopF popF) {
        popF.finish();
    }

    public class HomeInterstitialLifeCycleObserver implements LifecycleObserver {
        private boolean paused;
        HomeInterstitialPopF popup = HomeInterstitialPopF.this;
        private LifecycleOwner owner;

        private void setOwner(LifecycleOwner owner) {
            this.owner = owner;
        }

        public static void bindOwner(HomeInterstitialLifeCycleObserver forGdprLifeCycleObserver, LifecycleOwner owner) {
            forGdprLifeCycleObserver.setOwner(owner);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            this.paused = true;
        }

        // Unregisters itself and finishes the pop when the host resumes.
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // Only an ON_RESUME that follows an ON_PAUSE removes the observer and finishes the
            // pop.
            if (this.paused) {
                if (owner != null) {
                    owner.getLifecycle().removeObserver(this);
                }
                dismissPopup(popup);
            }
        }
    }
}
