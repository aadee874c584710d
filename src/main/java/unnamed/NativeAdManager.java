package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.module.ad.setup.AdInitializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Native ads by placement ("NT_HOME", "NT_LANGUAGE", ...). Preloads are queued and walk the loader
 * chain (primary, secondary, tertiary, fallback) one placement at a time; a filled ad is kept
 * until destroy() and drawn into the containers that ask for it. A container with no ad to show
 * is hidden. All state is touched on the main thread only; calls from other threads are posted.
 */
public final class NativeAdManager {

    private static final String TAG = "NativeAdManager";

    private static NativeAdManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<NativeLoaderBase> loaders = new ArrayList<>();
    private final ArrayDeque<String> preloadQueue = new ArrayDeque<>();
    private final Map<String, Context> queuedContexts = new HashMap<>();
    private final Map<String, NativeAd> readyAds = new HashMap<>();
    /** Run each time an ad for the placement has loaded. */
    private final Map<String, Function0<Unit>> loadedCallbacks = new HashMap<>();
    @Nullable
    private String loadingPlacement;

    private NativeAdManager() {
    }

    public static synchronized NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    private void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    /** Adds a step at the end of the chain; a second loader of the same kind is ignored. */
    public void addLoader(@NotNull NativeLoaderBase loader) {
        onMain(() -> {
            for (NativeLoaderBase added : loaders) {
                if (added.getClass() == loader.getClass()) {
                    return;
                }
            }
            loaders.add(loader);
        });
    }

    /**
     * Queues a load for the placement unless it is disabled (premium users), already filled,
     * loading or queued. A placement whose whole chain failed is tried again on its next preload.
     */
    public void preload(@NotNull Context context, @NotNull String placement) {
        Context appContext = context.getApplicationContext();
        onMain(() -> {
            if (!AdInitializer.isAdEnabled(placement) || loaders.isEmpty()) {
                return;
            }
            if (readyAds.containsKey(placement) || placement.equals(loadingPlacement) || preloadQueue.contains(placement)) {
                return;
            }
            preloadQueue.add(placement);
            queuedContexts.put(placement, appContext);
            loadNext();
        });
    }

    private void loadNext() {
        if (loadingPlacement != null || preloadQueue.isEmpty()) {
            return;
        }
        String placement = preloadQueue.poll();
        loadingPlacement = placement;
        loadWith(queuedContexts.remove(placement), placement, 0);
    }

    private void loadWith(Context context, String placement, int step) {
        if (step >= loaders.size()) {
            AdInitializer.logAdError(TAG, placement + ": no ad from any of " + loaders.size() + " loaders");
            loadingPlacement = null;
            loadNext();
            return;
        }
        NativeLoaderBase loader = loaders.get(step);
        Log.i(TAG, placement + ": loading with " + loader.getName());
        loader.load(context, placement, new NativeLoaderBase.Callback() {
            @Override
            public void onLoaded(NativeAd ad) {
                Log.i(TAG, placement + ": filled by " + loader.getName());
                NativeAd old = readyAds.put(placement, ad);
                if (old != null && old != ad) {
                    old.destroy();
                }
                loadingPlacement = null;
                Function0<Unit> callback = loadedCallbacks.get(placement);
                if (callback != null) {
                    callback.invoke();
                }
                loadNext();
            }

            @Override
            public void onFailed(String message) {
                Log.i(TAG, placement + ": " + loader.getName() + " failed, " + message);
                loadWith(context, placement, step + 1);
            }
        });
    }

    /** The callback runs each time an ad for the placement loads (replacing an earlier one). */
    public void setCallback(@NotNull String placement, @Nullable Function0<Unit> callback) {
        onMain(() -> {
            if (callback == null) {
                loadedCallbacks.remove(placement);
            } else {
                loadedCallbacks.put(placement, callback);
            }
        });
    }

    /**
     * Draws the placement's ad into the container, with its media when showMedia is set. With no
     * ad (or for premium users) the container is hidden, and a load is started for later.
     */
    public void showNativeAd(@NotNull String placement, @NotNull ViewGroup container, boolean showMedia) {
        onMain(() -> {
            NativeAd ad = readyAds.get(placement);
            if (ad == null || !AdInitializer.isAdEnabled(placement)) {
                container.removeAllViews();
                container.setVisibility(View.GONE);
                preload(container.getContext(), placement);
                return;
            }
            try {
                populate(container, ad, showMedia);
                container.setVisibility(View.VISIBLE);
            } catch (RuntimeException e) {
                e.printStackTrace();
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }
        });
    }

    private static void populate(ViewGroup container, NativeAd ad, boolean showMedia) {
        container.removeAllViews();
        View layout = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_native_admob, container, false);
        NativeAdView adView = layout.findViewById(R.id.native_ad_view);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        MediaView media = adView.findViewById(R.id.ad_media);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
        headline.setText(ad.getHeadline());
        body.setText(ad.getBody());
        body.setVisibility(ad.getBody() == null ? View.INVISIBLE : View.VISIBLE);
        callToAction.setText(ad.getCallToAction());
        callToAction.setVisibility(ad.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        NativeAd.Image image = ad.getIcon();
        if (image == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(image.getDrawable());
            icon.setVisibility(View.VISIBLE);
        }
        if (showMedia) {
            adView.setMediaView(media);
            media.setMediaContent(ad.getMediaContent());
            media.setVisibility(View.VISIBLE);
        } else {
            media.setVisibility(View.GONE);
        }
        adView.setNativeAd(ad);
        container.addView(layout);
    }

    /** Drops every held ad, pending load and callback (the home screen calls it when it closes). */
    public void destroy() {
        onMain(() -> {
            for (NativeAd ad : readyAds.values()) {
                ad.destroy();
            }
            readyAds.clear();
            loadedCallbacks.clear();
            preloadQueue.clear();
            queuedContexts.clear();
        });
    }
}
