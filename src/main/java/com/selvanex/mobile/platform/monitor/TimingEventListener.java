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

import vi.c.ab;
import vi.c.ae;
import vi.c.k;
import vi.c.o;
import vi.c.v;
import vi.c.x;

/**
 * Gathers one call's details into a TraceRecord and reports it once, on success or on failure.
 * Every hook forwards to the delegate when one is set.
 */
public class TimingEventListener extends v {

    private v delegate;
    private final long callStartNanos;
    private EventSink sink;

    private long dnsStartNanos;
    private long connectStartNanos;
    private long connectionAcquiredNanos;

    private TraceRecord record = new TraceRecord();

    public static class Factory implements v.a_2 {
        private v.a_2 delegateFactory;
        private EventSink sink;

        public Factory(v.a_2 delegateFactory, EventSink sink) {
            this.delegateFactory = delegateFactory;
            this.sink = sink;
        }

        @Override
        public v i(k call) {
            // The delegate factory is optional; without it no delegate is used.
            v delegate = this.delegateFactory != null ? this.delegateFactory
                    .i(call) : null;
            // A null sink means local-host timings are not stored and nothing is reported.
            if (HttpMonitor.isLocalUrl(call.b()
                    .f()
                    .e())) {
                return new TimingEventListener(delegate, null);
            }

            return new TimingEventListener(delegate, sink);
        }
    }

    /**
     * 读取请求体文本
     */
    private static String readRequestBody(vi.c.b_2 requestBody) throws Exception {
        vi.c.c body = requestBody.c();
        if (body == null) {
            return null;
        }
        b.c bufferedSource = new b.c();

        body.a(bufferedSource);
        Charset charset = UTF8;
        ab contentType = body.b();
        if (contentType != null) {
            charset = contentType.a(UTF8);
        }

        // The result is URL-decoded, so '+' becomes a space. A malformed percent escape throws,
        // and the caller then leaves param null.
        if (isReadableText(bufferedSource) && charset != null) {
            return URLDecoder.decode(new String(bufferedSource.u(), charset));
        }
        return null;
    }

    private String readErrorBody(vi.c.d_2 response) throws Exception {
        vi.c.e_2 body = response.e();
        // Skipped for 200, so successful response bodies are never read here.
        if (body == null || response.a() == 200) {
            return null;
        }
        b.e_2 source = body.c();
        try {
            // Read failures are only logged; whatever was buffered is still examined.
            source.b(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }

        b.c buffer = source.c();
        Charset charset = UTF8;
        ab contentType = body.b();
        if (contentType != null) {
            charset = contentType.a(UTF8);
        }
        if (isReadableText(buffer) && charset != null) {
            return new String(buffer.p().u(), charset);
        }

        return null;
    }


    /**
     * Looks at no more than the first 64 bytes and 16 code points. Any control character other
     * than whitespace marks the data as not text.
     */
    private static boolean isReadableText(b.c buffer) {
        try {
            b.c prefix = new b.c();
            long byteCount = buffer.x() < 64 ? buffer.x() : 64;
            buffer.a(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.f()) {
                    break;
                }
                int codePoint = prefix.o();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }


    public TimingEventListener(v delegate, EventSink sink) {
        this.delegate = delegate;
        this.sink = sink;
        // Timing starts when the listener is constructed, not in the callStart hook.
        this.callStartNanos = System.nanoTime();

    }

    private long elapsedMillis(long start) {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
    }

    /**
     * Returns 0 when the message is empty, is not JSON, or has no integer errorCode.
     */
    private int parseErrorCode(String errorMessage) {
        int code = 0;
        if (!TextUtils.isEmpty(errorMessage)) {
            try {
                JSONObject jsonObject = new JSONObject(errorMessage);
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
    public void b(k call, IOException ioe) {
        super.b(call, ioe);
        log("callFailed");
        if (delegate != null) {
            delegate.b(call, ioe);
        }

        if (callStartNanos <= 0) {
            return;
        }
        long costMillis = elapsedMillis(callStartNanos);
        // A failure that takes under 1 ms rounds to 0 and is not reported.
        if (costMillis <= 0) {
            return;
        }

        //请求失败，把相关信息给带回来
        record.recordRequest(call);

        // Relies on recordRequest above having set record.url.
        if (TestUrlFilter.isTestUrl(record.url)) {
            return;
        }

        // Failures while the device is offline are dropped. Successful calls have no such check.
        if (!NetworkUtils.isNetworkConnected(HttpMonitor.getContext())) {
            //网络没连接，忽略
            return;
        }

        record.costMillis = costMillis;
        record.errorMsg = "callFailed";
        if (ioe != null) {
            // Reads as "stage,network type,Ex:class,Msg:message,trace:top frame". The stage is the
            // last hook reached before the failure.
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
    public void b(k call) {
        record.stage = EventStage.secureConnectStart;
        if (delegate != null) {
            delegate.b(call);
        }
    }

    @Override
    public void a(k call, String domainName, List<InetAddress> inetAddressList) {
        if (delegate != null) {
            delegate.a(call, domainName, inetAddressList);
        }
        if (dnsStartNanos <= 0) {
            return;
        }
        long costMillis = elapsedMillis(dnsStartNanos);
        // Unlike the other timings, 0 ms is kept here, so hasDnsCost can be true for a cached
        // lookup.
        if (costMillis < 0) {
            return;
        }
        if (sink != null) {
            record.dnsCostMillis = costMillis;
        }
        // Reset so a second end without a new start is ignored.
        dnsStartNanos = 0;
    }

    @Override
    public void b(k call, vi.c.d_2 response) {
        super.b(call, response);
        if (delegate != null) {
            delegate.b(call, response);
        }
        record.statusCode = response.a();
        if (response.b() != null) {
            record.responseHeaders = response.b()
                    .toString();
        }
        // For non-200 responses the error body fills errorMsg and errorCode. Read failures are
        // only logged.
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
    public void b(k call, o connection) {
        log("connectionReleased");
        if (delegate != null) {
            delegate.b(call, connection);
        }
        if (connectionAcquiredNanos <= 0) {
            return;
        }
        long costMillis = elapsedMillis(connectionAcquiredNanos);
        // Time from connectionAcquired to release. Under 1 ms it is left at 0 and omitted from the
        // report.
        if (costMillis <= 0) {
            return;
        }
        if (sink != null) {
            record.responseCostMillis = costMillis;
        }
        connectionAcquiredNanos = 0;
    }


    @Override
    public void c(k call) {
        super.c(call);
        record.stage = EventStage.requestHeadersStart;
        if (delegate != null) {
            delegate.c(call);
        }
    }

    @Override
    public void a(k call, vi.c.b_2 requestHeaders) {
        super.a(call, requestHeaders);
        // Set by HttpMonitor's interceptor; absent for local hosts.
        record.traceId = requestHeaders.b(HttpMonitor.HEADER_KEY);
        record.requestHeaders = requestHeaders.b()
                .toString();
        if (delegate != null) {
            delegate.a(call, requestHeaders);
        }
    }

    @Override
    public void d(k call) {
        super.d(call);
        record.stage = EventStage.responseHeadersStart;
        if (delegate != null) {
            delegate.d(call);
        }
    }

    @Override
    public void e(k call) {
        super.e(call);
        record.stage = EventStage.requestBodyStart;
        if (delegate != null) {
            delegate.e(call);
        }
    }

    @Override
    public void f(k call) {
        super.f(call);
        record.stage = EventStage.responseBodyStart;
        if (delegate != null) {
            delegate.f(call);
        }
    }

    @Override
    public void g(k call) {
        super.g(call);
        record.stage = EventStage.callStart;
        log("callStart");
        if (delegate != null) {
            delegate.g(call);
        }
    }

    @Override
    public void h(k call) {
        super.h(call);
        log("callEnd");
        if (delegate != null) {
            delegate.h(call);
        }

        //请求成功
        record.recordRequest(call);

        if (TestUrlFilter.isTestUrl(record.url)) {
            return;
        }


        if (callStartNanos <= 0) {
            return;
        }

        long costMillis = elapsedMillis(callStartNanos);
        // Calls finishing in under 1 ms are not reported.
        if (costMillis <= 0) {
            return;
        }
        record.methodName = call.b()
                .f()
                .g();
        record.method = call.b()
                .a();
        record.costMillis = costMillis;

        try {
            vi.c.b_2 r = call.b();
            // A body read failure leaves param null, but the call is still reported.
            record.param = readRequestBody(r);

        } catch (Exception e) {
            e.printStackTrace();
        }
        EventReporter.report(sink, record);

    }

    @Override
    public void a(k call, InetSocketAddress inetSocketAddress, Proxy proxy, ae protocol, IOException ex) {
        super.a(call, inetSocketAddress, proxy, protocol, ex);
        log("connectFailed");
        if (delegate != null) {
            delegate.a(call, inetSocketAddress, proxy, protocol, ex);
        }
    }

    @Override
    public void a(k call, String domainName) {
        record.stage = EventStage.dnsStart;
        if (delegate != null) {
            delegate.a(call, domainName);
        }
        // Taken after the delegate runs, so the delegate's own time is not counted in the DNS
        // cost.
        dnsStartNanos = System.nanoTime();
    }

    @Override
    public void a(k call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        record.stage = EventStage.connectStart;
        if (delegate != null) {
            delegate.a(call, inetSocketAddress, proxy);
        }
        connectStartNanos = System.nanoTime();
    }


    @Override
    public void a(k call, InetSocketAddress inetSocketAddress, Proxy proxy, ae protocol) {
        if (delegate != null) {
            delegate.a(call, inetSocketAddress, proxy, protocol);
        }
        if (connectStartNanos <= 0) {
            return;
        }
        long costMillis = elapsedMillis(connectStartNanos);
        // A connect under 1 ms is not stored, so hasConnectCost and isFirst stay false for it.
        if (costMillis <= 0) {
            return;
        }
        if (sink != null) {
            record.proxy = proxy == null ? null : proxy.toString();
            record.inetSocketAddress = inetSocketAddress == null ? null : inetSocketAddress.toString();
            record.protocol = protocol == null ? null : protocol.toString();
            record.connectCostMillis = costMillis;
        }
    }

    @Override
    public void a(k call, o connection) {
        record.stage = EventStage.connectionAcquired;
        if (delegate != null) {
            delegate.a(call, connection);
        }
        // Taken after the delegate runs, so the delegate's work is excluded from
        // responseCostMillis.
        connectionAcquiredNanos = System.nanoTime();
    }

    @Override
    public void a(k call, x cacheResponse) {
        if (delegate != null) {
            delegate.a(call, cacheResponse);
        }
    }

    @Override
    public void a(k call, long requestBodyBytes) {
        super.a(call, requestBodyBytes);
        record.requestBytes = requestBodyBytes;
        if (delegate != null) {
            delegate.a(call, requestBodyBytes);
        }
    }

    @Override
    public void b(k call, long bytesRead) {
        super.b(call, bytesRead);
        record.responseBytes = bytesRead;
        if (delegate != null) {
            delegate.b(call, bytesRead);
        }
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");

}
