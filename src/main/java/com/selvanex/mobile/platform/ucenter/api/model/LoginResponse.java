/*
 * Gson response for a login call whose data carries a state code matching STATE_LOGIN or
 * STATE_REGISTER, together with the uid, a zone string and a token.
 */
package com.selvanex.mobile.platform.ucenter.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    public class Data {

        public static final int STATE_LOGIN = 1;
        public static final int STATE_REGISTER = 2;

        @SerializedName("state")
        public int state;

        @SerializedName("uid")
        public long uid;

        @SerializedName("zone")
        public String zone;

        @SerializedName("token")
        public String token;

    }
}
