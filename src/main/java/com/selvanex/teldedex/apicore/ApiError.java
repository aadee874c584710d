package com.selvanex.teldedex.apicore;

import com.google.gson.annotations.SerializedName;

/**
 * The error body of a failed api call: {"errorCode": ..., "errorMsg": ...}.
 */
public class ApiError {
    @SerializedName("errorCode")
    public int code;

    @SerializedName("errorMsg")
    public String message;
}
