package com.selvanex.plugin.net;

import com.google.gson.JsonObject;
import com.selvanex.plugin.net.model.PayCommonReq;
import com.selvanex.plugin.net.vivavideo.common.CommonPayApi;

import io.reactivex.Single;

/**
 * The charge requests of the pay clients go through its listener, which asks the server to
 * prepare the order.
 */
public class PayClient {

    public interface ChargeListener {
        Single<JsonObject> requestCharge(PayCommonReq request);
    }

    private static final ChargeListener SERVER_CHARGE = new ChargeListener() {
        @Override
        public Single<JsonObject> requestCharge(PayCommonReq request) {
            return CommonPayApi.requestCharge(request);
        }
    };

    public static ChargeListener getListener() {
        return SERVER_CHARGE;
    }
}
