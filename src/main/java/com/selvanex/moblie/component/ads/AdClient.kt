/*
 * Routes ad calls for a placement to one of seven loader singletons, chosen by the display type
 * that AdConfig returns for that placement. setAdListener wraps the caller's listener with the
 * current reporter before installing it. prefetchAd, showAd, loadVideoAd and dismissAd first pass
 * checkLimits, which applies the activation, display, close and interval limiters in turn. A
 * shared AdLoadTracker receives status from every loader. AdInfoObserver feeds emitted ad lists
 * into AdConfig.transform.
 */
package com.selvanex.moblie.component.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import com.selvanex.teldedex.ads.AdConfig
import com.selvanex.teldedex.ads.loader2.BannerAdLoader
import com.selvanex.teldedex.ads.loader2.DrawAdLoader
import com.selvanex.teldedex.ads.loader2.FeedAdLoader
import com.selvanex.teldedex.ads.loader2.InterstitialAdLoader
import com.selvanex.teldedex.ads.loader2.NativeAdLoader
import com.selvanex.teldedex.ads.loader2.SplashAdLoader
import com.selvanex.teldedex.ads.loader2.VideoAdLoader
import com.selvanex.teldedex.ads.loader2.AdCacheBase
import com.selvanex.teldedex.ads.listener.AdCallback
import com.selvanex.teldedex.ads.listener.AdEventListener
import com.selvanex.teldedex.ads.listener.AdLoadListener
import com.selvanex.teldedex.ads.listener.AdLoadListener3
import com.selvanex.teldedex.ads.listener.AdLoadListener4
import com.selvanex.teldedex.ads.listener.AdStatusListener
import com.selvanex.teldedex.ads.listener.VideoAdListener
import com.selvanex.teldedex.ads.position.AdPositionInfo
import com.selvanex.moblie.component.ads.limit.ActivationLimiter
import com.selvanex.moblie.component.limit.AdLoadListenerWrapper
import com.selvanex.moblie.component.limit.CloseAdLimiter
import com.selvanex.moblie.component.limit.DelegatingListener
import com.selvanex.moblie.component.limit.DisplayLimiter
import com.selvanex.moblie.component.limit.IntervalLimiter
import com.selvanex.moblie.component.limit.LoadStartReportingListener
import com.selvanex.moblie.component.limit.ShowReportingListener
import com.selvanex.moblie.component.limit.ShowReportingLoadListener
import com.selvanex.moblie.component.request.AdLoadTracker
import com.selvanex.moblie.component.ad.request.Board
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 广告客户端
 */
object AdClient {
    /**
     * setAdListener, prefetchAd and isAdAvailable map display types to these fields the same way,
     * so if one mapping changes and the others do not, listeners and availability checks point at
     * a loader that never loaded.
     */
    private val draftLoader = SplashAdLoader.getInstance()
    private val nativeLoader = FeedAdLoader.getInstance()
    private val overlayLoader = NativeAdLoader.getInstance()
    private val interstitialLoader = BannerAdLoader.getInstance()
    private val bannerLoader = VideoAdLoader.getInstance()
    private val videoLoader = InterstitialAdLoader.getInstance()
    private val splashLoader = DrawAdLoader.getInstance()

    /**
     * Null until setReporter runs, so events from earlier calls go unreported.
     */
    private var adsListener: Board? = null
    /**
     * One tracker shared as the status listener of all seven loaders.
     */
    private var fallbackListener: AdLoadTracker? = AdLoadTracker()
    /**
     * When true, checkLimits lets every placement through.
     */
    private var skipLimits = false

    /**
     * Runs once, on first use of AdClient, so every loader reports to the tracker before any load
     * starts.
     */
    init {
        listOf(draftLoader, nativeLoader, overlayLoader, interstitialLoader, bannerLoader, videoLoader, splashLoader)
            .forEach { it.setStatusListener(fallbackListener) }
    }

    /**
     * 获取广告视图
     * @param placement 场景编码
     * @return 广告视图
     */
    fun getAdView(placement: Int): View? {
        // Types 1 and 2, and any unknown type, give null here.
        val displayType = AdConfig.getDisplayType(placement)
        // display types as returned by AdConfig.getDisplayType
        val view: View? = when (displayType) {
            0, 3 -> {
                nativeLoader.getView(placement)
            }
            4 -> {
                overlayLoader.getViewNoContext(placement)
            }
            7 -> {
                draftLoader.getViewNoContext(placement)
            }
            8 -> {
                videoLoader.getViewNoContext(placement)
            }
            5 -> {
                splashLoader.getView(placement)
            }
            else -> {
                null
            }
        }
        return view
    }

    /**
     * 设置备用广告监听
     */
    fun setFallbackListener(placement: Int, listener: AdStatusListener?) {
        // Any exception from the tracker is printed and swallowed.
        try {
            fallbackListener?.setAdListener(placement, listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置广告监听
     * @param placement 场景编码
     * @param listener 广告监听 监听的方式
     */
    fun setAdListener(placement: Int, listener: Any?) {
        // The listener must implement the interface cast for its type: AdEventListener for 0 and
        // 3, AdLoadListener4 for 4, 7 and 8, VideoAdListener for 1, AdLoadListener for 2,
        // AdLoadListener3 for 5. A null or mismatched listener makes the cast throw, which is
        // printed, and nothing is installed.
        val displayType = AdConfig.getDisplayType(placement)
        // The reporter is captured now, so a later setReporter does not reach wrappers installed
        // earlier.
        val reporter = adsListener
        try {
            when (displayType) {
                0, 3 -> {
                    nativeLoader.setListener(
                        placement, ShowReportingLoadListener(
                            reporter, listener as AdEventListener, placement, displayType
                        )
                    )
                }
                4 -> {
                    overlayLoader.setListener(
                        placement, LoadStartReportingListener(
                            reporter, listener as AdLoadListener4, placement, displayType
                        )
                    )
                }
                1 -> {
                    bannerLoader.setListener(
                        placement, ShowReportingListener(
                            reporter, listener as VideoAdListener, placement, displayType
                        )
                    )
                }
                2 -> {
                    interstitialLoader.setListener(
                        placement, AdLoadListenerWrapper(
                            reporter, listener as AdLoadListener, placement, displayType
                        )
                    )
                }
                7 -> {
                    draftLoader.setListener(
                        placement, LoadStartReportingListener(
                            reporter, listener as AdLoadListener4, placement, displayType
                        )
                    )
                }
                5 -> {
                    splashLoader.setListener(
                        placement, DelegatingListener(
                            reporter, listener as AdLoadListener3, placement, displayType
                        )
                    )
                }
                8 -> {
                    videoLoader.setListener(
                        placement, LoadStartReportingListener(
                            reporter, listener as AdLoadListener4, placement, displayType
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示广告
     */
    fun showAd(act: Activity, placement: Int) {
        // Only types 2 and 5 act here; every other type returns without effect.
        if (!checkLimits(placement)) {
            return
        }
        val displayType = AdConfig.getDisplayType(placement)
        if (displayType == 2) {
            interstitialLoader.preloadAds(act, placement)
        } else if (displayType == 5) {
            splashLoader.showAd(act, placement)
        }
    }

    /**
     * 加载视频广告
     */
    fun loadVideoAd(activity: Activity?, placement: Int, callback: AdCallback?) {
        if (!checkLimits(placement)) {
            return
        }
        val displayType = AdConfig.getDisplayType(placement)
        // Only type 1 acts, and the callback is wrapped so only its reward event is forwarded.
        if (displayType == 1) {
            bannerLoader.showAd(
                activity, placement, PlacementAdListener(displayType, placement, callback)
            )
        }
    }

    /**
     * 预拉取广告
     */
    fun prefetchAd(context: Context?, placement: Int) {
        if (context == null) {
            return
        }
        val displayType = AdConfig.getDisplayType(placement)

        // Sent before the limit check, so blocked prefetches are counted too. For example,
        // placement 12 with type 4 reports display_type "4" and placement "12".
        adsListener?.report(
            "Middle_Ad_trigger", hashMapOf(
                "display_type" to displayType.toString(),
                "placement" to placement.toString(),
            )
        )
        if (!checkLimits(placement)) {
            // A blocked prefetch still gives the tracker a cached-result report for the placement.
            fallbackListener?.reportCachedResult(placement, displayType)
            return
        }
        // An unknown type returns after the trigger report without loading.
        val loader: AdCacheBase<*, *> = when (displayType) {
            0, 3 -> nativeLoader
            4 -> overlayLoader
            7 -> draftLoader
            5 -> splashLoader
            8 -> videoLoader
            2 -> interstitialLoader
            1 -> bannerLoader
            else -> return
        }
        try {
            loader.loadAds(context, placement)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 订阅广告信息
     */
    fun <T> subscribeInfo(infoAdapter: InfoAdapter<T>) {
        // Each emission must be a List, which AdInfoObserver casts to.
        infoAdapter.observable().subscribe(AdInfoObserver(infoAdapter))
    }

    /**
     * 广告是否可用
     */
    fun isAdAvailable(placement: Int): Boolean {
        // True when an ad of one of the placement's providers is loaded, in the loader that
        // prefetchAd uses for its display type.
        val loader: AdCacheBase<*, *> = when (AdConfig.getDisplayType(placement)) {
            0, 3 -> nativeLoader
            4 -> overlayLoader
            7 -> draftLoader
            5 -> splashLoader
            8 -> videoLoader
            2 -> interstitialLoader
            1 -> bannerLoader
            else -> return false
        }
        // any stops at the first provider with a loaded ad; an empty provider order gives false.
        return AdConfig.getProviderOrder(placement).any { loader.getAd(placement, it)?.isAdAvailable == true }
    }

    /**
     * 关闭广告
     * @param placement 场景编码
     */
    fun dismissAd(placement: Int) {
        // A placement blocked by any limit keeps its interstitial loaded.
        if (!checkLimits(placement)) {
            return
        }
        // A full-screen ad offers no close of its own, so the placement's loaded one is dropped.
        if (AdConfig.getDisplayType(placement) == 2) {
            interstitialLoader.releaseAll(placement)
        }
    }

    /**
     * 释放广告资源
     * @param placement 场景编码
     */
    fun releaseAd(placement: Int) {
        // No limit check applies here; only types 1, 2 and 4 release anything, and type 4 uses
        // releaseAds rather than releaseAll.
        val displayType = AdConfig.getDisplayType(placement)
        when (displayType) {
            1 -> bannerLoader.releaseAll(placement)
            2 -> interstitialLoader.releaseAll(placement)
            4 -> overlayLoader.releaseAds(placement)
        }
    }

    /**
     * Passes only onVideoReward to the delegate; a null delegate drops the reward.
     */
    private class PlacementAdListener(
        private val adType: Int,
        private val placementId: Int,
        private val delegate: AdCallback?,
    ) : AdCallback {
        override fun onVideoReward(adPosition: AdPositionInfo?, rewarded: Boolean) {
            delegate?.onVideoReward(adPosition, rewarded)
        }
    }


    /**
     * Limits run in a fixed order (activation, display count, close count, trigger interval), and
     * the first that refuses logs its reason and returns false. Config values are read fresh on
     * each call.
     */
    private fun checkLimits(placement: Int): Boolean {
        if (skipLimits) {
            return true
        }
        val activation = AdConfig.getActivationTime(placement)
        if (!ActivationLimiter.canActivate(activation)) {
            Log.i("AdClient", "Activation limit to load ad..")
            return false
        }
        val displayCount = AdConfig.getDisplayCount(placement)
        if (!DisplayLimiter.view.canDisplay(placement, displayCount)) {
            Log.i("AdClient", "Display limit to load ad..")
            return false
        }
        val closeCount = AdConfig.getCloseCount(placement)
        if (!CloseAdLimiter.owner.canShowAfterClose(placement, closeCount)) {
            Log.i("AdClient", "Close limit to load ad..")
            return false
        }
        val trigger = AdConfig.getTriggerCount(placement)
        if (!IntervalLimiter.view.canDisplayByInterval(placement, trigger)) {
            Log.i("AdClient", "Trigger limit to load ad..")
            return false
        }
        return true
    }

    /** The sink of the request, result and show statistics (the load limits count shows through it). */
    fun setReporter(reporter: Board?) {
        // Also passes the reporter to the shared tracker, so load status and wrapper events go to
        // the same sink.
        adsListener = reporter
        fallbackListener?.setStatsListener(reporter)
    }
}

/**
 * Receives ad lists from an InfoAdapter's observable; errors are only printed and no other
 * callback acts.
 */
class AdInfoObserver(private val adapter: InfoAdapter<*>) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Any) {
        // A non-List emission throws ClassCastException here.
        handleAdList(t as List<*>)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {
    }

    private fun handleAdList(list: List<*>) {
        // Each list element is converted through the adapter's toPosition, and the adapter is told
        // of the update only after the transform returns.
        AdConfig.transform(list) {
            adapter.toPosition(it)
        }
        adapter.onAdsUpdated()
    }
}
