/*
 * Mutable per-call holder that TimingEventListener fills across its callbacks and EventReporter
 * flattens into event properties. dnsCostMillis, connectCostMillis and statusCode are boxed and
 * stay null until set. That lets the helpers tell a phase that was never measured apart from one
 * measured at zero.
 */
package com.selvanex.mobile.platform.monitor;

import okhttp3.Call;

class TraceRecord {
    public long costMillis;//总耗时，包括排队以及下载时间
    public long responseCostMillis;//下载耗时
    public long requestBytes;
    public long responseBytes;
    public int errorCode;
    /**
     * The stage stays at begin (code -1) until the first stage callback fires.
     */
    public EventStage stage = EventStage.begin;
    public String traceId;
    public String url;
    public String methodName;
    public String method;
    public String param;
    public String errorMsg;
    public String domain;
    public String schema;
    public String proxy;
    public String inetSocketAddress;
    public String protocol;
    public String requestHeaders;
    public String responseHeaders;
    public Long dnsCostMillis;
    public Long connectCostMillis;
    public Integer statusCode;

    public TraceRecord() {
    }

    /**
     * Overwrites method and methodName too, with values from the call's current request.
     */
    public void recordRequest(Call call) {
        schema = call.request().url().scheme();
        domain = call.request().url().host();
        method = call.request().method();
        methodName = call.request().url().encodedPath();
        url = call.request().url().toString();
    }

    public String getStatusCodeString() {
        // For example, statusCode 404 gives "404", while statusCode null or 0 with stage dnsStart
        // gives "-20".
        int status = statusCode != null && statusCode != 0 ? statusCode : stage.getCode();
        return String.valueOf(status);
    }

    public boolean hasDnsCost() {
        // Zero counts as measured, so a 0 ms lookup still gives true.
        return dnsCostMillis != null && dnsCostMillis >= 0;
    }

    public boolean hasConnectCost() {
        return connectCostMillis != null && connectCostMillis >= 0;
    }

    /**
     * True only when both the DNS and the connect phase were timed for this call; a call that
     * fires neither event, such as one on a reused connection, gives false.
     */
    public boolean isFirst() {
        //用是否统计到dns和连接耗时来判断
        return hasDnsCost() && hasConnectCost();
    }
}
