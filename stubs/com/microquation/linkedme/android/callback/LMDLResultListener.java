// Stand-in for the LinkedME deep-link SDK's result listener (vendor only).
package com.microquation.linkedme.android.callback;

import org.json.JSONObject;

public interface LMDLResultListener {
    void onDeepLinkResult(int code, JSONObject result);
}
