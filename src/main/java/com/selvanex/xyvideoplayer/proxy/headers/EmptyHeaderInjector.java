package com.selvanex.xyvideoplayer.proxy.headers;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds no headers.
 */
public class EmptyHeaderInjector implements HeaderInjector {

    @Override
    public Map<String, String> addHeaders(String url) {
        return new HashMap<>();
    }
}
