/*
 * Turns a finished call's TraceRecord into a map of strings and sends it to the EventSink as one
 * key-value event. Optional fields are added only when they are set or positive: connection
 * details, byte counts, phase timings, trace id and error message. Method, URL, param, isFirst,
 * status code, error code and method name are always put. The event name depends on whether the
 * total cost reached 60 seconds.
 */
package com.selvanex.mobile.platform.monitor;

import android.text.TextUtils;

import java.util.HashMap;

public class EventReporter {
    //先封装成属性值,拆分成eventName,和params
    public static void report(EventSink sink, TraceRecord record) {
        // TimingEventListener.Factory gives loopback-host calls a null sink, so those calls always
        // stop here and are never reported.
        if (sink == null) {
            return;
        }

        HashMap<String, String> properties = new HashMap<>();
        if (!TextUtils.isEmpty(record.protocol)) {
            properties.put("protocol", record.protocol);
        }
        if (!TextUtils.isEmpty(record.domain)) {
            properties.put("domain", record.domain);
        }
        if (!TextUtils.isEmpty(record.inetSocketAddress)) {
            properties.put("inetSocketAddress", record.inetSocketAddress);
        }
        if (!TextUtils.isEmpty(record.proxy)) {
            properties.put("proxy", record.proxy);
        }
        // These are put even when null, because HashMap accepts null values, so the sink can
        // receive null entries for them.
        properties.put("Method", record.method);
        properties.put("URL", record.url);
        properties.put("Param", record.param);
        if (record.requestBytes > 0) {
            properties.put("requestByte", String.valueOf(record.requestBytes));
        }
        if (record.responseBytes > 0) {
            properties.put("responseByte", String.valueOf(record.responseBytes));
        }
        properties.put("isFirst", String.valueOf(record.isFirst()));
        // This is the HTTP code when one was recorded; otherwise it is the negative code of the
        // last stage reached, e.g. "-40" for a call that failed after connectStart.
        properties.put("StatusCode", record.getStatusCodeString());
        properties.put("ErrorCode", String.valueOf(record.errorCode));
        if (record.costMillis > 0) {
            properties.put("CostMills", String.valueOf(record.costMillis));
        }
        // The cost checks accept zero, unlike the costMillis > 0 checks, so a 0 ms DNS lookup or
        // connect is still reported.
        if (record.hasDnsCost()) {
            properties.put("dnsCostMills", String.valueOf(record.dnsCostMillis));
        }
        if (record.hasConnectCost()) {
            properties.put("connectCostMills", String.valueOf(record.connectCostMillis));
        }
        if (record.responseCostMillis > 0) {
            properties.put("responseCostMills", String.valueOf(record.responseCostMillis));
        }


        properties.put("MethodName", record.methodName);
        // This key is added only for non-zero codes, e.g. path "/v1/user" with error code 1001
        // gives "/v1/user_1001".
        if (record.errorCode != 0) {
            properties.put("MethodName_ErrorCode",
                    record.methodName + "_" + record.errorCode);
        }
        if (!TextUtils.isEmpty(record.traceId)) {
            properties.put("X-Xiaoying-Security-traceid", record.traceId);
        }
        if (!TextUtils.isEmpty(record.errorMsg)) {
            properties.put("ErrorMessage", record.errorMsg);
        }

        // The threshold is inclusive: a call of exactly 60000 ms goes under the over-60 event
        // name.
        sink.onKVEvent(
                record.costMillis >= 60000 ? "DEV_Event_API_Analysis_Over_60" : "DEV_Event_API_Analysis",
                properties);
    }
}
