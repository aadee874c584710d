package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import unnamed.qr1;

/**
 * Result of consuming a model use. data carries only the consume ID.
 */
public class ModelConsumeResp extends BaseResponse {
    @qr1("data")
    public Data data;

    public static class Data {
        @qr1("consumeId")
        public String consumeId;
    }
}
