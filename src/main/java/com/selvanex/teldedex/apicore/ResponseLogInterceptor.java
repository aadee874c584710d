package com.selvanex.teldedex.apicore;

import android.text.TextUtils;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import vi.c.ab;

public class ResponseLogInterceptor implements vi.c.aa {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Returns text only for non-200 responses whose opening bytes look like text, otherwise null.
     * The whole body is buffered in memory first.
     */
    private String readErrorBody(vi.c.d_2 response) {
        String bodyContent = null;
        vi.c.e_2 errorBody = response.e();
        if (errorBody != null && response.a() != 200) {
            b.e_2 source = errorBody.c();
            try {
                source.b(Long.MAX_VALUE); // Buffer the entire body.
            } catch (IOException e) {
                e.printStackTrace();
            }
            b.c buffer = source.c();

            Charset charset = UTF8;
            ab contentType = errorBody.b();
            if (contentType != null) {
                charset = contentType.a(UTF8);
            }
            if (isPrintableText(buffer) && charset != null) {
                bodyContent = new String(buffer.p().u(), charset);
            }
        }
        return bodyContent;
    }

    /**
     * Checks at most 64 bytes and 16 code points. Any control character other than whitespace
     * marks the data as binary.
     */
    private static boolean isPrintableText(b.c buffer) {
        try {
            b.c prefix = new b.c();
            buffer.a(prefix, 0, buffer.x() < 64 ? buffer.x() : 64);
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
            return false; // Truncated UTF-8 sequence.
        }
    }

    @Override
    public vi.c.d_2 intercept(final vi.c.aa.a_2 chain) throws IOException {
        RequestReporter reporter = ReporterRegistry.getInstance().getReporter();
        vi.c.b_2 request = chain.i();
        // Without a reporter the request runs once, and only a non-200 text body reaches the error
        // listener.
        if (reporter == null) {
            vi.c.d_2 response = chain.a(request);
            if(ApiLogger.getInstance().getErrorListener() != null){
                String errorResp = readErrorBody(response);
                if(!TextUtils.isEmpty(errorResp)) {
                    ApiLogger.getInstance().getErrorListener().onError(null, errorResp);
                }
            }
            return response;
        }
        vi.c.d_2 response = null;
        RequestRecord record = new RequestRecord();
        long t0 = System.nanoTime();
        try {
            record.requestMethod = request.a();
            record.requestUrl = request.f().toString();
            vi.c.c requestBody = request.c();
            boolean hasRequestBody = requestBody != null;

            if (hasRequestBody) {
                b.c buffer = new b.c();
                requestBody.a(buffer);
                Charset charset = UTF8;
                ab contentType = requestBody.b();
                if (contentType != null) {
                    charset = contentType.a(UTF8);
                }

                if (isPrintableText(buffer) && charset != null) {
                    record.requestBody = URLDecoder.decode(new String(buffer.u(), charset));
                }
            }

            // Restarts the clock after the request body was read, so durationMs covers only the
            // network call.
            t0 = System.nanoTime();
            response = chain.a(request);
            record.durationMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t0);
            record.responseCode = response.a();

            try {
                String errorResp = readErrorBody(response);
                if(!TextUtils.isEmpty(errorResp)) {
                    // Reads the "errorCode" field. A body that is not JSON throws JSONException,
                    // which skips errorBody, the listener and reporting.
                    record.errorCode = new JSONObject(errorResp).optInt("errorCode");
                    record.errorBody = errorResp;
                    if (ApiLogger.getInstance().getErrorListener() != null) {
                        ApiLogger.getInstance().getErrorListener().onError(null, errorResp);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            reporter.report(record);
        } catch (Throwable e) {
            e.printStackTrace();
            // Only timeouts are reported from here, with 9926 as both response and error code.
            // Other failures are printed and dropped.
            if (e instanceof SocketTimeoutException) {
                record.durationMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t0);
                record.responseCode = 9926;
                record.errorCode = 9926;
                record.errorBody = "SocketTimeoutException";

                if (ApiLogger.getInstance().getErrorListener() != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("errorCode"  , 9926);
                        jsonObject.put("errorMsg"   , record.errorBody);
                        ApiLogger.getInstance().getErrorListener().onError(null, jsonObject.toString());
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }

                reporter.report(record);
            }
        }

        // If the first attempt threw before a response existed, the request runs once more here
        // without reporting, and any exception propagates.
        if(response == null) {
            response = chain.a(request);
        }

        return response;
    }
}
