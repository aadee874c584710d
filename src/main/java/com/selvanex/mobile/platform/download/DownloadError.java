package com.selvanex.mobile.platform.download;

import okhttp3.Response;

/**
 * Why a download failed: the http code (0 without a response), the server's error body, the kind
 * of failure and the response, if any.
 */
public class DownloadError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;
    public Response response;
}
