/*
 * Holds at most one Google Mobile Ads native ad for a given screen name and ad unit, and shows it
 * in a container. load starts a request only when nothing is loading and no ad is held. The ad
 * arrives through onNativeAdLoaded, which stores it and clears the loading flag. The AdListener
 * clears the flag on failure, passes click, load and failure events to the optional listener, and
 * logs impressions under the screen name. populate binds the held ad into an inflated layout, and
 * destroy releases it so that a later load can fetch a new one.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.movisvideo.videomaker.videoeffect.pro.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdHolder {

    /**
     * May be null, in which case events are dropped. It is read when each event fires, so
     * replacing it after load redirects later events.
     */
    @Nullable
    public AdEventListener listener;
    /**
     * Non-null from a successful load until destroy; both load and populate check it.
     */
    @Nullable
    public NativeAd nativeAd;
    /**
     * True from the start of load until the ad arrives or the request fails, which blocks
     * overlapping requests.
     */
    public boolean loading;
    /**
     * Sent as the parameter of the impression analytics event.
     */
    @NotNull
    public String screenName;
    @NotNull
    public String unitId;

    public NativeAdHolder(@NotNull String screenName, @NotNull String unitId, @Nullable AdEventListener listener) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        this.screenName = screenName;
        this.unitId = unitId;
        this.listener = listener;
    }

    /**
     * Called from the forNativeAd callback in load: it stores the ad and ends the loading state,
     * so populate can then use the ad.
     */
    public static final void onNativeAdLoaded(NativeAdHolder holder, NativeAd ad) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.nativeAd = ad;
        holder.loading = false;
    }

    /**
     * Destroys the SDK object before dropping the reference; afterwards hasAd is false and load
     * may run again. The loading flag is left unchanged.
     */
    public void destroy() {
        final NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        this.nativeAd = null;
    }

    @Nullable
    public AdEventListener getListener() {
        return listener;
    }

    @NotNull
    public String getScreenName() {
        return screenName;
    }

    @NotNull
    public String getUnitId() {
        return unitId;
    }

    public boolean hasAd() {
        return nativeAd != null;
    }

    public boolean isLoading() {
        return loading;
    }

    public void load(@NotNull final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A second call while a request is running, or once an ad is held, does nothing; destroy
        // must run first to get a fresh ad.
        if (loading || nativeAd != null) {
            return;
        }
        // Set before the request is sent, so any call made in the meantime returns early.
        loading = true;
        new AdLoader.Builder(context, getUnitId())
                .forNativeAd(ad -> onNativeAdLoaded(this, ad))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        final AdEventListener listener = getListener();
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NotNull LoadAdError p0) {
                        Intrinsics.checkNotNullParameter(p0, "p0");
                        super.onAdFailedToLoad(p0);
                        // Clearing the flag lets the next load call retry; nativeAd stays null, so
                        // populate does nothing until a later load succeeds.
                        NativeAdHolder.this.loading = false;
                        final AdEventListener listener = getListener();
                        if (listener != null) {
                            // The listener gets only the error message text, not the error code.
                            listener.onAdFailed(p0.getMessage());
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        // Impressions are only logged as an analytics event with the screen name;
                        // the listener is not told.
                        AnalyticsLogger.getInstance().logEvent("paid_ad_impression_value", getScreenName());
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        final AdEventListener listener = getListener();
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Replaces the container's children with the inflated ad layout, and showMedia decides whether the
     * media view is shown. With no ad loaded it returns early and leaves the container untouched.
     * Exceptions are printed and swallowed.
     */
    public void populate(@NotNull ViewGroup viewGroup, boolean showMedia) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        if (nativeAd == null) {
            return;
        }
        try {
            // Runs inside the try before inflation, so if any later step throws, the container is
            // left empty, because addView at the end is never reached.
            viewGroup.removeAllViews();
            // Inflated with no parent and not attached, so its layout params come from the addView
            // call at the end.
            final View adLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_native_admob, null, false);
            Intrinsics.checkNotNullExpressionValue(adLayout, "from(viewGroup.context).inflate(R.layout.layout_native_admob, null, false)");
            final NativeAdView nativeAdView = (adLayout.findViewById(R.id.native_ad_view));
            // Registering the asset views tells the SDK which view shows which asset, and this is
            // done before setNativeAd. A missing view id leads to a NullPointerException later,
            // which the catch prints.
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
            final MediaView adMedia = nativeAdView.findViewById(R.id.ad_media);
            if (showMedia) {
                adMedia.setVisibility(View.VISIBLE);
                // The media view is registered with the NativeAdView only when it is shown. When showMedia
                // is false it stays GONE and is not registered.
                nativeAdView.setMediaView(adMedia);
                MediaContent mediaContent = nativeAd.getMediaContent();
                // The media view was set just above, so this mainly guards against a null
                // MediaContent; media is shown only when the ad has some.
                if (mediaContent != null && nativeAdView.getMediaView() != null) {
                    MediaView mediaView = nativeAdView.getMediaView();
                    Intrinsics.checkNotNull(mediaView);
                    mediaView.setMediaContent(mediaContent);
                }
            } else {
                adMedia.setVisibility(View.GONE);
            }
            NativeAd nativeAd = this.nativeAd;
            Intrinsics.checkNotNull(nativeAd);
            // A missing body makes the view INVISIBLE, which keeps its space in the layout; a
            // missing icon below uses GONE, which frees that space.
            if (nativeAd.getBody() == null) {
                View bodyView = nativeAdView.getBodyView();
                Intrinsics.checkNotNull(bodyView);
                bodyView.setVisibility(View.INVISIBLE);
            } else {
                View bodyView2 = nativeAdView.getBodyView();
                Intrinsics.checkNotNull(bodyView2);
                bodyView2.setVisibility(View.VISIBLE);
                View bodyView3 = nativeAdView.getBodyView();
                Intrinsics.checkNotNull(bodyView3);
                ((TextView) bodyView3).setText(nativeAd.getBody());
            }
            NativeAd nativeAd2 = this.nativeAd;
            Intrinsics.checkNotNull(nativeAd2);
            CharSequence callToAction = nativeAd2.getCallToAction();
            // The call-to-action follows the same rule: INVISIBLE when absent, otherwise shown
            // with the ad's text.
            if (callToAction == null) {
                View callToActionView = nativeAdView.getCallToActionView();
                Intrinsics.checkNotNull(callToActionView);
                callToActionView.setVisibility(View.INVISIBLE);
            } else {
                View callToActionView2 = nativeAdView.getCallToActionView();
                Intrinsics.checkNotNull(callToActionView2);
                callToActionView2.setVisibility(View.VISIBLE);
                View callToActionView3 = nativeAdView.getCallToActionView();
                Intrinsics.checkNotNull(callToActionView3);
                ((TextView) callToActionView3).setText(nativeAd.getCallToAction());
            }
            NativeAd nativeAd3 = this.nativeAd;
            Intrinsics.checkNotNull(nativeAd3);
            NativeAd.Image icon = nativeAd.getIcon();
            if (icon == null) {
                View iconView = nativeAdView.getIconView();
                Intrinsics.checkNotNull(iconView);
                iconView.setVisibility(View.GONE);
            } else {
                View iconView2 = nativeAdView.getIconView();
                Intrinsics.checkNotNull(iconView2);
                NativeAd.Image icon2 = nativeAd.getIcon();
                Intrinsics.checkNotNull(icon2);
                ((ImageView) iconView2).setImageDrawable(icon2.getDrawable());
                View iconView3 = nativeAdView.getIconView();
                Intrinsics.checkNotNull(iconView3);
                iconView3.setVisibility(View.VISIBLE);
            }
            NativeAd nativeAd4 = this.nativeAd;
            Intrinsics.checkNotNull(nativeAd4);
            // Called only after every asset view has been filled in.
            nativeAdView.setNativeAd(nativeAd4);
            // The ad spans the container's width and its height wraps its content.
            viewGroup.addView(adLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception exception) {
            // Errors such as a ClassCastException from a layout view of the wrong type end up here
            // and are only printed.
            exception.printStackTrace();
        }
    }

}
