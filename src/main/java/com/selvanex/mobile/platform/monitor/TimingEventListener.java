/*
 * OkHttp event listener, created once per call, that times the phases of a call, tracks the last
 * phase reached and reports one event per call through EventReporter. Each callback updates a
 * per-listener TraceRecord and forwards the event to an optional delegate listener. Phase timers
 * are nanoTime stamps taken at dnsStart, connectStart and connectionAcquired and turned into
 * milliseconds at the matching end events. callEnd or callFailed fills in the request details and
 * sends the record, skipping test-environment URLs. Non-200 responses have their body read for an
 * error message and code.
 */
package com.selvanex.mobile.platform.monitor;

import android.text.TextUtils;
import android.util.Log;

import com.selvanex.mobile.platform.monitor.util.NetworkUtils;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public class TimingEventListener extends EventListener {

    private EventListener delegate;
    /**
     * This is stamped in the constructor, so the total cost counts from the moment the factory
     * created the listener.
     */
    private final long callStartNanos;
    private EventSink sink;

    /**
     * Zero means the phase was not started or has already been measured; the end handlers return
     * early on zero.
     */
    private long dnsStartNanos;
    private long connectStartNanos;
    private long connectionAcquiredNanos;

    /**
     * A single record gathers values from every callback of this call and is passed to
     * EventReporter at the end.
     */
    private TraceRecord record = new TraceRecord();

    public static class Factory implements EventListener.Factory {
        private EventListener.Factory delegateFactory;
        private EventSink sink;

        public Factory(EventListener.Factory delegateFactory, EventSink sink) {
            this.delegateFactory = delegateFactory;
            this.sink = sink;
        }

        @Override
        public EventListener create(Call call) {
            // The delegate, when configured, is also created fresh for each call.
            EventListener delegate = this.delegateFactory != null ? this.delegateFactory
                    .create(call) : null;
            // Loopback calls still get a listener and are timed, but with a null sink, so
            // EventReporter.report returns at once.
            if (HttpMonitor.isLocalUrl(call.request()
                    .url()
                    .host())) {
                return new TimingEventListener(delegate, null);
            }

            return new TimingEventListener(delegate, sink);
        }
    }

    /**
     * 读取请求体文本
     */
    private static String readRequestBody(Request requestBody) throws Exception {
        RequestBody body = requestBody.body();
        if (body == null) {
            return null;
        }
        // The body is written into a local in-memory buffer so it can be inspected as text.
        Buffer bufferedSource = new Buffer();

        body.writeTo(bufferedSource);
        Charset charset = UTF8;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            // The charset comes from the content type and falls back to UTF-8 when none is
            // declared.
            charset = contentType.charset(UTF8);
        }

        if (isReadableText(bufferedSource) && charset != null) {
            // The text is URL-decoded, so a form body "q=a+b%21" is stored as "q=a b!".
            return URLDecoder.decode(new String(bufferedSource.readByteArray(), charset));
        }
        return null;
    }

    private String readErrorBody(Response response) throws Exception {
        ResponseBody body = response.body();
        // 200 responses are never read, so only other responses have their bodies buffered.
        if (body == null || response.code() == 200) {
            return null;
        }
        BufferedSource source = body.source();
        try {
            // This asks the source to buffer the whole body; a read failure is printed and
            // whatever was already buffered is used.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }
        if (isReadableText(buffer) && charset != null) {
            // Reading from a clone leaves the buffered bytes in place for the application's own
            // later read of the response body.
            return new String(buffer.clone().readByteArray(), charset);
        }

        return null;
    }


    private static boolean isReadableText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Looks at no more than the first 64 bytes and 16 code points; any non-whitespace
            // control character marks the data as binary. For example, a leading 0x00 byte gives
            // false, "{\"a\":1}\n" gives true, and an empty buffer gives true.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }


    public TimingEventListener(EventListener delegate, EventSink sink) {
        this.delegate = delegate;
        this.sink = sink;
        this.callStartNanos = System.nanoTime();

    }

    /**
     * Whole milliseconds, truncated: 1,900,000 ns gives 1 ms, and anything under 1,000,000 ns
     * gives 0, which the callers treat as nothing to record.
     */
    private long elapsedMillis(long start) {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
    }

    private int parseErrorCode(String errorMessage) {
        int code = 0;
        if (!TextUtils.isEmpty(errorMessage)) {
            try {
                JSONObject jsonObject = new JSONObject(errorMessage);
                // optInt returns 0 when the key is missing or not numeric, and non-JSON text
                // prints the exception and also gives 0.
                code = jsonObject.optInt("errorCode");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return code;
    }

    private void log(String msg) {
        if (HttpMonitor.debugEnabled) {
            Log.d("QuHttpEventListener", record.traceId + "--->" + msg);
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        log("callFailed");
        if (delegate != null) {
            delegate.callFailed(call, ioe);
        }

        if (callStartNanos <= 0) {
            return;
        }
        long costMillis = elapsedMillis(callStartNanos);
        // A failure reached in under 1 ms is not reported.
        if (costMillis <= 0) {
            return;
        }

        //请求失败，把相关信息给带回来
        record.recordRequest(call);

        if (TestUrlFilter.isTestUrl(record.url)) {
            return;
        }

        // Failures that occur while the device reports no network connection are dropped.
        if (!NetworkUtils.isNetworkConnected(HttpMonitor.getContext())) {
            //网络没连接，忽略
            return;
        }

        record.costMillis = costMillis;
        // This is the default message; with an exception it becomes something like
        // "connectStart,<network type>,Ex:SocketTimeoutException,Msg:<message>,trace:<top stack
        // frame>".
        record.errorMsg = "callFailed";
        if (ioe != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(record.stage.name())
                    .append(",")
                    .append(NetworkUtils.getNetworkType())
                    .append(",Ex:")
                    .append(ioe.getClass()
                            .getSimpleName())
                    .append(",Msg:")
                    .append(ioe.getMessage())
                    .append(",trace:");
            StackTraceElement[] traces = ioe.getStackTrace();
            if (traces != null && traces.length > 0) {
                builder.append(traces[0].toString());
            }
            record.errorMsg = builder.toString();
        }

        EventReporter.report(sink, record);

    }

    @Override
    public void secureConnectStart(Call call) {
        // Each *Start callback only moves record.stage forward, so a later failure or a missing
        // status code reports the last phase reached.
        record.stage = EventStage.secureConnectStart;
        if (delegate != null) {
            delegate.secureConnectStart(call);
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        if (delegate != null) {
            delegate.dnsEnd(call, domainName, inetAddressList);
        }
        if (dnsStartNanos <= 0) {
            return;
        }
        long costMillis = elapsedMillis(dnsStartNanos);
        // Only negative costs are dropped here, so a DNS lookup timed at 0 ms is still recorded,
        // unlike the other phases.
        if (costMillis < 0) {
            return;
        }
        // Phase costs are stored only when there is a sink to report them.
        if (sink != null) {
            record.dnsCostMillis = costMillis;
        }
        // Resetting means a second dnsEnd without a new dnsStart is ignored.
        dnsStartNanos = 0;
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        if (delegate != null) {
            delegate.responseHeadersEnd(call, response);
        }
        // The status code stored here takes precedence over the stage code in getStatusCodeString.
        record.statusCode = response.code();
        if (response.headers() != null) {
            record.responseHeaders = response.headers()
                    .toString();
        }
        // Any code other than 200 triggers the body read, including 204 or 304; errorMsg becomes
        // null when the body is not readable text.
        if (record.statusCode != 200) {
            try {
                String errorMessage = readErrorBody(response);
                record.errorMsg = errorMessage;
                record.errorCode = parseErrorCode(errorMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public void connectionReleased(Call call, Connection connection) {
        log("connectionReleased");
        if (delegate != null) {
            delegate.connectionReleased(call, connection);
        }
        if (connectionAcquiredNanos <= 0) {
            return;
        }
        // This cost runs from connection acquired to released, covering writing the request and
        // reading the response.
        long costMillis = elapsedMillis(connectionAcquiredNanos);
        if (costMillis <= 0) {
            return;
        }
        if (sink != null) {
            record.responseCostMillis = costMillis;
        }
        // The reset stops a repeated release from overwriting the cost.
        connectionAcquiredNanos = 0;
    }


    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        record.stage = EventStage.requestHeadersStart;
        if (delegate != null) {
            delegate.requestHeadersStart(call);
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request requestHeaders) {
        super.requestHeadersEnd(call, requestHeaders);
        // Reads back the trace id the HttpMonitor interceptor set; it is null when no header was
        // added, as for loopback hosts.
        record.traceId = requestHeaders.header(HttpMonitor.HEADER_KEY);
        record.requestHeaders = requestHeaders.headers()
                .toString();
        if (delegate != null) {
            delegate.requestHeadersEnd(call, requestHeaders);
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        record.stage = EventStage.responseHeadersStart;
        if (delegate != null) {
            delegate.responseHeadersStart(call);
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        record.stage = EventStage.requestBodyStart;
        if (delegate != null) {
            delegate.requestBodyStart(call);
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        record.stage = EventStage.responseBodyStart;
        if (delegate != null) {
            delegate.responseBodyStart(call);
        }
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        record.stage = EventStage.callStart;
        log("callStart");
        if (delegate != null) {
            delegate.callStart(call);
        }
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        log("callEnd");
        if (delegate != null) {
            delegate.callEnd(call);
        }

        //请求成功
        record.recordRequest(call);

        // Unlike callFailed, the test-URL check here runs before any timing work.
        if (TestUrlFilter.isTestUrl(record.url)) {
            return;
        }


        if (callStartNanos <= 0) {
            return;
        }

        long costMillis = elapsedMillis(callStartNanos);
        // A call finishing in under 1 ms is not reported.
        if (costMillis <= 0) {
            return;
        }
        record.methodName = call.request()
                .url()
                .encodedPath();
        record.method = call.request()
                .method();
        record.costMillis = costMillis;

        try {
            Request r = call.request();
            // The request body is read only on success; if reading throws, the exception is
            // printed and param keeps its previous value.
            record.param = readRequestBody(r);

        } catch (Exception e) {
            e.printStackTrace();
        }
        EventReporter.report(sink, record);

    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ex) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ex);
        log("connectFailed");
        if (delegate != null) {
            delegate.connectFailed(call, inetSocketAddress, proxy, protocol, ex);
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        record.stage = EventStage.dnsStart;
        if (delegate != null) {
            delegate.dnsStart(call, domainName);
        }
        dnsStartNanos = System.nanoTime();
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        record.stage = EventStage.connectStart;
        if (delegate != null) {
            delegate.connectStart(call, inetSocketAddress, proxy);
        }
        connectStartNanos = System.nanoTime();
    }


    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        if (delegate != null) {
            delegate.connectEnd(call, inetSocketAddress, proxy, protocol);
        }
        // This start stamp is not cleared; a retried connection attempt sets a fresh stamp at its
        // own connectStart.
        if (connectStartNanos <= 0) {
            return;
        }
        long costMillis = elapsedMillis(connectStartNanos);
        if (costMillis <= 0) {
            return;
        }
        if (sink != null) {
            // These fields hold the last connection that completed, e.g. protocol "http/1.1" or
            // "h2".
            record.proxy = proxy == null ? null : proxy.toString();
            record.inetSocketAddress = inetSocketAddress == null ? null : inetSocketAddress.toString();
            record.protocol = protocol == null ? null : protocol.toString();
            record.connectCostMillis = costMillis;
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        record.stage = EventStage.connectionAcquired;
        if (delegate != null) {
            delegate.connectionAcquired(call, connection);
        }
        // This stamp is the start of responseCostMillis, which is measured in connectionReleased.
        connectionAcquiredNanos = System.nanoTime();
    }

    @Override
    public void secureConnectEnd(Call call, Handshake cacheResponse) {
        if (delegate != null) {
            delegate.secureConnectEnd(call, cacheResponse);
        }
    }

    @Override
    public void requestBodyEnd(Call call, long requestBodyBytes) {
        super.requestBodyEnd(call, requestBodyBytes);
        // Byte counts are reported as requestByte and responseByte only when greater than zero.
        record.requestBytes = requestBodyBytes;
        if (delegate != null) {
            delegate.requestBodyEnd(call, requestBodyBytes);
        }
    }

    @Override
    public void responseBodyEnd(Call call, long bytesRead) {
        super.responseBodyEnd(call, bytesRead);
        record.responseBytes = bytesRead;
        if (delegate != null) {
            delegate.responseBodyEnd(call, bytesRead);
        }
    }

    /**
     * This charset is the default used when a body's content type declares no charset.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

}
