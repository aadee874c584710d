package com.selvanex.moblie.component.ad.request;

import java.util.HashMap;

/**
 * Receives the ad request, result and show statistics ("Middle_Ad_request", "Middle_Ad_result",
 * "Middle_Ad_show") with their parameters.
 */
public interface Board {
    void report(String eventId, HashMap<String, String> params);
}
