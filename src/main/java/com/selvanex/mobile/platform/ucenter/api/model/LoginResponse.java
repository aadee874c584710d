package com.selvanex.mobile.platform.ucenter.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import unnamed.JsonField;

/**
 * Login or register reply; data.state tells which of the two happened.
 */
public class LoginResponse extends BaseResponse {

    @JsonField("data")
    public Data data;

    /**
     * Non-static inner class; the int constants are allowed because they are compile-time
     * constants.
     */
    public class Data {

        public static final int STATE_LOGIN = 1;
        public static final int STATE_REGISTER = 2;

        @JsonField("state")
        public int state;

        @JsonField("uid")
        public long uid;

        @JsonField("zone")
        public String zone;

        @JsonField("token")
        public String token;

    }
}
