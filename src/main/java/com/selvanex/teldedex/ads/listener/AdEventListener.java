package com.selvanex.teldedex.ads.listener;

/**
 * 广告事件加载
 */
public interface AdEventListener extends AdEventListener2 {

}
