package com.selvanex.teldedex.ads.listener;

import com.selvanex.teldedex.ads.position.AdPositionInfo;

/**
 * 视频广告监听
 */
public interface VideoAdListener extends AdLoadListener {
    /**
     * 请求播放视频广告
     *
     * @param adPositionInfo 广告位信息
     * @param isShowAd       是否展示广告
     */
    void onShowVideoAd(AdPositionInfo adPositionInfo, boolean isShowAd);
}
