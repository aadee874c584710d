package com.selvanex.mediasource.link;

import java.util.HashMap;

/**
 * Listener of LinkManager for the events of link handling, such as "App_Link_Click".
 */
public interface LinkState {
    void onEvent(String eventName, HashMap<String, String> params);
}
