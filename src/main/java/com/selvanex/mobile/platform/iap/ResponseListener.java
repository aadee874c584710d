package com.selvanex.mobile.platform.iap;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

/**
 * Told of every IAP response, HTTP errors included, before the caller sees it.
 */
public interface ResponseListener {
    void onResponse(BaseResponse baseResponse);
}
