/*
 * Shows native ads for ad position 9 in a full-screen activity and loads a fresh one each time the
 * refresh button is tapped. onCreate registers a load listener with AdManager, then requests the
 * first ad; on a successful load the listener posts message 1002 to ShuffleHandler three seconds
 * later, which fetches the view, places it and reports a show event, while a failed load posts
 * 1103 three seconds later to close the screen. The views, the handler and the shuffle counter are
 * shared by these steps, and onDestroy drops the handler and releases position 9.
 */
package com.selvanex.teldedex.module.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.ads.listener.AdEventListener;
import com.selvanex.teldedex.ads.position.AdPositionInfo;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.module.ad.report.AdPlatformNames;
import com.selvanex.teldedex.module.ad.report.AdReporter;
import com.selvanex.teldedex.module.ad.config.AdConfigStore;
import com.selvanex.teldedex.module.ad.manager.AdAnalytics;
import com.selvanex.teldedex.module.ad.manager.AdManager;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Shows native ads of ad position 9 and lets the user shuffle to another one.
 */
public class ShuffleAdActivity extends Activity implements View.OnClickListener {
    /**
     * Set to a ShuffleHandler in onCreate and cleared in onDestroy; the load listener checks it
     * for null to ignore results that arrive after destruction.
     */
    private Handler handler;
    private ImageView refreshButton;
    private DynamicLoadingImageView loadingView;
    private RelativeLayout adContainer;
    /**
     * Counts load requests, including the first one made from onCreate, so a value of 1 at stop
     * means the user never tapped refresh.
     */
    private int shuffleCount = 0;
    private View adView;
    private View closeButton;
    /**
     * True when the ad config store flag is_from_gif_box is set; it selects the extra Ad_Box_*
     * events tagged with type 910.
     */
    private boolean fromGifBox = false;

    /**
     * Hides the ad and all buttons behind the loading animation, then shows only the close button
     * after 3 seconds so the user can leave even if no ad arrives.
     */
    private void reloadAd() {
        adContainer.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        refreshButton.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        shuffleCount++;
        AdManager.getInstance().loadAd((Context) this, 9);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeButton.setVisibility(View.VISIBLE);
            }
        }, 3 * 1000);
    }


    /**
     * Holds the activity through a WeakReference so a pending delayed message does not keep a
     * finished activity in memory; messages arriving after it is collected are ignored.
     */
    public static class ShuffleHandler extends Handler {
        private WeakReference<ShuffleAdActivity> activityRef;

        public ShuffleHandler(ShuffleAdActivity activity) {
            activityRef = new WeakReference<ShuffleAdActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ShuffleAdActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1002: {
                    // Removes any further queued 1002 messages before handling this one.
                    removeMessages(1002);
                    AdManager adManager = AdManager.getInstance();
                    View view = adManager.obtainAdView(activity, 9);
                    // A view identical to the one already shown is neither re-added nor reported
                    // again.
                    if (view != null && activity.getAdView() != view) {
                        activity.setAdView(view);
                        activity.placeAdView(view);
                        activity.trackEvent("Ad_Shuffle_Native_Show", activity.getAdView().getTag());
                    }
                    break;
                }
                case 1103: {
                    activity.finish();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    private void scheduleRefresh() {
        handler.sendEmptyMessageDelayed(1002, 3000L);
    }

    private void placeAdView(View nativeAdView) {
        loadingView.setVisibility(View.GONE);
        refreshButton.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        adContainer.removeAllViews();
        // A View can have only one parent, so it is detached from any previous container first;
        // this clears all of that parent's children.
        final ViewGroup parent = (ViewGroup) nativeAdView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        adContainer.addView(nativeAdView);
    }

    /**
     * Buckets the count for reporting: 4 gives "4", 8 gives "6-10" and 12 gives ">10".
     */
    private String formatCount(int count) {
        return count < 6 ? String.valueOf(count) : (count < 11 ? "6-10" : ">10");
    }

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public Handler getHandler() {
        return handler;
    }

    private void bindViews() {
        this.refreshButton = findViewById(R.id.shuffle_ad_refresh);
        this.loadingView = findViewById(R.id.shuffle_ad_loading_view);
        ImageLoader.loadImage(R.drawable.iap_ad_bg_shuffle_gif_loading, loadingView);
        this.adContainer = findViewById(R.id.shuffle_ad_container);
        this.closeButton = findViewById(R.id.shuffle_ad_close_btn);
        adContainer.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.GONE);
        refreshButton.setVisibility(View.GONE);
        refreshButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    private void loadAd() {
        final ShuffleAdActivity activity = this;
        // listen for loading results of ad position 9
        AdManager.getInstance().setAdListener(9, new AdEventListener() {
            @Override
            public void onAdLoaded(AdPositionInfo adPositionInfo, boolean result, String errorCode) {
                // Results that arrive after finish() or after onDestroy has cleared the handler
                // are ignored.
                if (!activity.isFinishing() && activity.getHandler() != null) {
                    if (result) {
                        activity.scheduleRefresh();
                    } else {
                        activity.getHandler().sendEmptyMessageDelayed(1103, 3000L);
                    }
                }
            }

            @Override
            public void onAdStartLoad(AdPositionInfo adPositionInfo) {

            }
        });
    }

    /**
     * The platform name comes from an Integer tag via AdPlatformNames, from a String tag as is,
     * and is "Unknown" otherwise.
     */
    private void trackEvent(String eventName, Object tag) {
        String platform = "Unknown";
        if (tag instanceof Integer) {
            platform = AdPlatformNames.getName(tag);
        } else if (tag instanceof String) {
            platform = (String) tag;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("platform", platform);
        AdAnalytics.getInstance().reportEvent(eventName, map);
        String specialGifBoxEvent = null;
        switch (eventName) {
            case "Ad_Shuffle_Native_Show":
                specialGifBoxEvent = "Ad_Box_Native_Show";
                AdReporter.report(this, eventName, platform);
                break;
            case "Ad_Shuffle_Native_Clireck":
                specialGifBoxEvent = "Ad_Box_Native_Click";
                break;
            default:
                break;
        }

        // For the gif-box entry the same map gains type 910 and the Ad_Box_* counterpart event is
        // reported as well.
        if (this.fromGifBox) {
            map.put("type", String.valueOf(910));
            AdAnalytics.getInstance().reportEvent(specialGifBoxEvent, map);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(refreshButton)) {
            reloadAd();
        } else if (v.equals(closeButton)) {
            if (fromGifBox) {
                final HashMap<String, String> map = new HashMap<>();
                map.put("type", String.valueOf(910));
                AdAnalytics.getInstance().reportEvent("Ad_Box_Close", map);
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iap_ad_act_shuffle);
        this.fromGifBox = AdConfigStore.getInstance().getBoolean("is_from_gif_box", false);
        this.handler = new ShuffleHandler(this);
        bindViews();
        // The listener is registered before reloadAd issues the first load request, so that load's
        // result has a receiver.
        loadAd();
        reloadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Clearing the handler after removing pending refreshes makes late load results skip
            // their work.
            handler.removeMessages(1002);
            handler = null;
        }
        AdManager.getInstance().releaseAd(9);
    }

    /**
     * Reports the bucketed shuffle count every time the activity stops, not only when it is
     * closed.
     */
    @Override
    public void onStop() {
        super.onStop();
        final HashMap<String, String> map = new HashMap<>();
        map.put("count", formatCount(shuffleCount));
        AdAnalytics.getInstance().reportEvent("Ad_Shuffle_Icon_Click", map);
    }
}
