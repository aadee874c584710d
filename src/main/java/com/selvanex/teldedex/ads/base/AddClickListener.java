package com.selvanex.teldedex.ads.base;

import com.selvanex.teldedex.ads.listener.VideoAdListener;

/**
 * A rewarded video ad.
 */
public interface AddClickListener extends AdInstance<VideoAdListener> {
}
