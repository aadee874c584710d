package com.selvanex.teldedex.apicore;

/**
 * What ResponseLogInterceptor measured about one call, handed to the RequestReporter.
 */
public class RequestRecord {
    public String requestMethod;
    public String requestUrl;
    public String requestBody;
    public long durationMs;
    public int responseCode;
    public int errorCode;
    public String errorBody;
}
