/*
 * Shared base for loaders whose ads are ViewAd instances, acting itself as the AdLoadListener4
 * callback attached to each ad created through loadAds. It finds a displayable view by walking
 * AdConfig's provider order for a position, routes start-of-load events to the per-position
 * listener, and reports load results only to the status listener, 1 for success and 2 for failure.
 */
package com.selvanex.teldedex.ads.loader2;

import android.content.Context;
import android.view.View;

import com.selvanex.teldedex.ads.AdConfig;
import com.selvanex.teldedex.ads.base.ViewAd;
import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.listener.AdLoadListener4;
import com.selvanex.teldedex.ads.position.AdPositionInfo;

public abstract class ViewAdLoaderBase extends AdCacheBase
                                       implements AdLoadListener4 {

    public ViewAdLoaderBase(int adType) {
        super(adType);
    }

    /**
     * Returns the view of the first ad in provider order that has one, tagged with its provider id.
     * @param context unused
     * @param position 序号
     */
    @Deprecated
    public View getView(Context context, int position){
        View v = null;
        // The first provider in order whose cached ad returns a non-null view wins; a null result
        // means none did.
        for (Integer provider : AdConfig.getProviderOrder(position)) {
            ViewAd ad = (ViewAd) this.getAd(position, provider);
            if (ad == null) {
                continue;
            }
            v = ad.getView();
            if (v != null) {
                v.setTag(ad.getProviderOrder());
                break;
            }
        }
        return v;
    }

    @Override
    public AdLoadListener getCallback() {
        return this.asCallback();
    }

    @Override
    public Class<AdLoadListener4> getListenerClass() {
        return AdLoadListener4.class;
    }

    public AdLoadListener4 asCallback() {
        return this;
    }

    /**
     * @param position 序号
     */
    public View getViewNoContext(int position) {
        // Passing null works because getView never reads the context.
        return this.getView(null, position);
    }

    @Override
    public void onAdStartLoad(AdPositionInfo info) {
        AdLoadListener l = (AdLoadListener4) getListenerFor(info);
        if (l != null)
            l.onAdStartLoad(info);

    }

    @Override
    public void onAdLoaded(AdPositionInfo info, boolean success, String errCode) {
        notifyListener(success ? 1 : 2, info.position, info.providerOrder, errCode);

    }
}
