package com.selvanex.teldedex.ads.listener;

import com.selvanex.teldedex.ads.position.AdPositionInfo;

/**
 * 广告加载监听
 */
public interface AdLoadListener {
    /**
     * 广告开始加载事件
     *
     * @param adPositionInfo 广告位信息
     */
    void onAdStartLoad(AdPositionInfo adPositionInfo);

    /**
     * 广告加载回调
     *
     * @param adPositionInfo 广告位信息
     * @param success        是否成功
     * @param errorMessage   错误信息
     */
    void onAdLoaded(AdPositionInfo adPositionInfo, boolean success, String errorMessage);
}
