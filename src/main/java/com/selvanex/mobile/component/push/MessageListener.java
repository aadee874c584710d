package com.selvanex.mobile.component.push;

import java.util.Map;

/**
 * Sees each raw data message first; returning true consumes it.
 */
public interface MessageListener {
    boolean interceptMessage(int channelType, Map<String, String> payload);
}
