package com.selvanex.teldedex.device.user.api;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the device token call "dg": the device token and how many seconds it stays valid.
 */
public class DeviceConfigResponse {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("token")
        private String token;

        @SerializedName("expiresIn")
        private long expiresIn;

        public String getToken() {
            return token;
        }

        public long getExpiresIn() {
            return expiresIn;
        }
    }
}
