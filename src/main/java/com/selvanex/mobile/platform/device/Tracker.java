package com.selvanex.mobile.platform.device;

import java.util.HashMap;

/**
 * The app's side of the device sdk: it receives the sdk's analytics events and the login result
 * (1 ready from the stored login, 2 logged in over http).
 */
public interface Tracker {
    void onEvent(String eventId, HashMap<String, String> params);

    void onResult(int type);
}
