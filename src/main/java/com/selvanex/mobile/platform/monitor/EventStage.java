/*
 * Lists the phases of an HTTP call, each with a negative code. TraceRecord keeps the latest phase,
 * and when no HTTP status was received it reports that code as the status. A failure therefore
 * shows how far the call got.
 */
package com.selvanex.mobile.platform.monitor;

enum EventStage {
    begin(-1),                  //只是用于初始化用
    callStart(-10),
    dnsStart(-20),
    connectStart(-40),
    secureConnectStart(-50),
    connectionAcquired(-80),
    requestHeadersStart(-90),
    requestBodyStart(-110),
    responseHeadersStart(-130),
    responseBodyStart(-150);

    private static final EventStage[] STAGES = new EventStage[]{begin, callStart, dnsStart,
            connectStart, secureConnectStart, connectionAcquired, requestHeadersStart,
            requestBodyStart, responseHeadersStart, responseBodyStart};
    //错误阶段错误码为负数
    private int code;

    EventStage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
