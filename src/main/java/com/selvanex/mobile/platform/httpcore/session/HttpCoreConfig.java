package com.selvanex.mobile.platform.httpcore.session;

import com.selvanex.mobile.platform.monitor.EventSink;

/**
 * Settings handed to ApiServiceFactory.init: the product and app key sent with every request, the
 * debug switch for request logging and the sink that receives http events.
 */
public class HttpCoreConfig {
    public int productId;
    public String appKey;
    public boolean debugMode;
    public EventSink eventSink;
}
