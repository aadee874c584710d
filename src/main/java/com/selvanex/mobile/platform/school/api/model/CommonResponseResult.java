/*
 * Generic Gson envelope holding code, message, status, success and a typed data payload.
 * Deserialize it through a TypeToken so that data becomes T rather than a generic map.
 */
package com.selvanex.mobile.platform.school.api.model;

import com.google.gson.annotations.SerializedName;

public class CommonResponseResult<T> {

    @SerializedName("code")
    public String code;

    @SerializedName("data")
    public T data;

    @SerializedName("message")
    public String message;

    @SerializedName("status")
    public boolean status;

    @SerializedName("success")
    public boolean success;
}
