package com.selvanex.xyvideoplayer.proxy.headers;

import java.util.Map;

/**
 * Gives the extra request headers for a url.
 */
public interface HeaderInjector {
    Map<String, String> addHeaders(String url);
}
