package com.selvanex.mobile.platform.push.jiguang;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the alias and tag requests sent to JPush by sequence number, so that their operation
 * results can be matched to what was sent.
 */
public class QJPushMessageReceiver {

    public static final Map<Integer, String> requestMap = new ConcurrentHashMap<>();
}
