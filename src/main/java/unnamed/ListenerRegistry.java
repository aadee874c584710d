/*
 * Collects ad listeners before a RegisteredListeners object is built from them. Each add method
 * wraps a listener, together with the Executor it is meant to run on, in a ValueWithExecutor. It
 * puts the wrapper in the set for that kind and returns this, so calls chain. setConfig likewise
 * stores an optional RegistryConfig. build passes the registry itself to RegisteredListeners, and
 * the static getters give other code the live sets and config. HashSet is not synchronized, so
 * adds from several threads at once can corrupt a set.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzp;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerRegistry {
    /**
     * HashSet keeps no order, so listeners of one kind come back in no fixed order. Whether the
     * same listener added twice is kept once depends on the equals and hashCode of
     * ValueWithExecutor.
     */
    public final Set<ValueWithExecutor<AdStateListener>> adListeners = new HashSet<>();
    public final Set<ValueWithExecutor<AdEventHandler>> adEventListeners = new HashSet<>();
    public final Set<ValueWithExecutor<AdLoadHandler>> adLoadListeners = new HashSet<>();
    public final Set<ValueWithExecutor<AppEventHandler>> appEventListeners = new HashSet<>();
    public final Set<ValueWithExecutor<RewardHandler>> rewardListeners = new HashSet<>();
    public final Set<ValueWithExecutor<FullScreenHandler>> fullScreenListeners = new HashSet<>();
    public final Set<ValueWithExecutor<AdClickHandler>> adClickListeners = new HashSet<>();
    public final Set<ValueWithExecutor<AdImpressionHandler>> adImpressionListeners = new HashSet<>();
    public final Set<ValueWithExecutor<VideoHandler>> videoListeners = new HashSet<>();
    public final Set<ValueWithExecutor<OverlayHandler>> overlayListeners = new HashSet<>();
    public final Set<ValueWithExecutor<AdCloseHandler>> adCloseListeners = new HashSet<>();
    public final Set<ValueWithExecutor<PlaybackHandler>> playbackListeners = new HashSet<>();
    /**
     * Filled by addOverlayListener, which takes a zzp; addOverlayEventListener fills
     * overlayListeners instead.
     */
    public final Set<ValueWithExecutor<zzp>> overlayDismissListeners = new HashSet<>();
    /**
     * Stays null until setConfig is called, and getConfig returns null until then.
     */
    public RegistryConfig config;

    /**
     * A new wrapper is made on each call, and neither the listener nor the executor is checked for
     * null here.
     */
    public final ListenerRegistry addAdCloseListener(AdCloseHandler listener, Executor executor) {
        ((ListenerRegistry) this).adCloseListeners.add(new ValueWithExecutor(listener, executor));
        return this;
    }

    public final ListenerRegistry addAdClickListener(AdClickHandler listener, Executor executor) {
        ((ListenerRegistry) this).adClickListeners.add(new ValueWithExecutor(listener, executor));
        return this;
    }

    public final ListenerRegistry addAdEventListener(AdEventHandler listener, Executor executor) {
        ((ListenerRegistry) this).adEventListeners.add(new ValueWithExecutor(listener, executor));
        return this;
    }

    public final ListenerRegistry addAdImpressionListener(AdImpressionHandler listener, Executor executor) {
        ((ListenerRegistry) this).adImpressionListeners.add(new ValueWithExecutor(listener, executor));
        return this;
    }

    public final ListenerRegistry addAdLoadListener(AdLoadHandler listener, Executor executor) {
        ((ListenerRegistry) this).adLoadListeners.add(new ValueWithExecutor(listener, executor));
        return this;
    }

    public final ListenerRegistry addAppEventListener(AppEventHandler listener, Executor executor) {
        ((ListenerRegistry) this).appEventListeners.add(new ValueWithExecutor(listener, executor));
        return this;
    }

    public final ListenerRegistry addFullScreenListener(FullScreenHandler listener, Executor executor) {
        ((ListenerRegistry) this).fullScreenListeners.add(new ValueWithExecutor(listener, executor));
        return this;
    }

    /**
     * Adds to overlayDismissListeners, not to overlayListeners.
     */
    public final ListenerRegistry addOverlayListener(zzp listener, Executor executor) {
        ((ListenerRegistry) this).overlayDismissListeners.add(new ValueWithExecutor(listener, executor));
        return this;
    }

    public final ListenerRegistry addRewardListener(RewardHandler listener, Executor executor) {
        ((ListenerRegistry) this).rewardListeners.add(new ValueWithExecutor(listener, executor));
        return this;
    }

    public final ListenerRegistry addOverlayEventListener(OverlayHandler listener, Executor executor) {
        ((ListenerRegistry) this).overlayListeners.add(new ValueWithExecutor(listener, executor));
        return this;
    }

    public final ListenerRegistry addPlaybackListener(PlaybackHandler listener, Executor executor) {
        ((ListenerRegistry) this).playbackListeners.add(new ValueWithExecutor(listener, executor));
        return this;
    }

    /**
     * These static accessors return the field itself, so callers see later adds and can change the
     * set directly; the raw Set type drops the element type.
     */
    public static Set getOverlayDismissListeners(ListenerRegistry registry) {
        return registry.overlayDismissListeners;
    }

    public static Set getAdEventListeners(ListenerRegistry registry) {
        return registry.adEventListeners;
    }

    public static Set getAdLoadListeners(ListenerRegistry registry) {
        return registry.adLoadListeners;
    }

    public static Set getRewardListeners(ListenerRegistry registry) {
        return registry.rewardListeners;
    }

    public static Set getFullScreenListeners(ListenerRegistry registry) {
        return registry.fullScreenListeners;
    }

    public static Set getAppEventListeners(ListenerRegistry registry) {
        return registry.appEventListeners;
    }

    public static Set getAdClickListeners(ListenerRegistry registry) {
        return registry.adClickListeners;
    }

    public static Set getAdListeners(ListenerRegistry registry) {
        return registry.adListeners;
    }

    public static Set getAdImpressionListeners(ListenerRegistry registry) {
        return registry.adImpressionListeners;
    }

    public static Set getAdCloseListeners(ListenerRegistry registry) {
        return registry.adCloseListeners;
    }

    public static Set getVideoListeners(ListenerRegistry registry) {
        return registry.videoListeners;
    }

    public static Set getOverlayListeners(ListenerRegistry registry) {
        return registry.overlayListeners;
    }

    public static Set getPlaybackListeners(ListenerRegistry registry) {
        return registry.playbackListeners;
    }

    public static RegistryConfig getConfig(ListenerRegistry registry) {
        return registry.config;
    }

    /**
     * Hands this registry to RegisteredListeners, with null as the second argument; each call
     * makes a new object.
     */
    public final RegisteredListeners build() {
        return new RegisteredListeners(this, null);
    }

    /**
     * Replaces any config set earlier, and passing null clears it.
     */
    public final ListenerRegistry setConfig(RegistryConfig config) {
        this.config = config;
        return this;
    }
}
