package com.selvanex.moblie.component.feedbackapi.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

/**
 * Answer of workorder/getPhone: the support phone number.
 */
public class PhoneInfoResult extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
