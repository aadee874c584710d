package com.selvanex.moblie.component.ads

import com.selvanex.teldedex.ads.position.AdPositionConfig
import io.reactivex.Observable

/**
 * Source of the ad configuration that AdClient.subscribeInfo follows: each emission is the list
 * of ad entries, each entry is mapped to the position and provider it configures, and the adapter
 * is told once the configuration has been rebuilt.
 */
interface InfoAdapter<T> {
    /** Emits the current list of ad entries (of type T) each time it changes. */
    fun observable(): Observable<Any>

    /** The position and provider an entry configures, or null to skip it. */
    fun toPosition(item: Any?): AdPositionConfig?

    fun onAdsUpdated()
}
