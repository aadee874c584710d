/*
 * OkHttp interceptor that reports failed responses and, when a RequestReporter is registered, also
 * times and records each call. Without a reporter it only forwards non-200 response bodies to
 * ApiLogger's error listener. With a reporter it fills a RequestRecord with method, url, decoded
 * request body, duration, status and error details, then passes it to the reporter. readErrorBody
 * and isPrintableText serve both paths.
 */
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

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public class ResponseLogInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Returns the body text only for non-200 responses with a printable body, otherwise null; for
     * example, a 204 with an empty body gives an empty string, which callers drop through
     * TextUtils.isEmpty.
     */
    private String readErrorBody(Response response) {
        String bodyContent = null;
        ResponseBody errorBody = response.body();
        if (errorBody != null && response.code() != 200) {
            BufferedSource source = errorBody.source();
            try {
                // Loads the whole body into the source's buffer; reading a clone of that buffer
                // below leaves the body intact for whoever consumes the response next.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
            } catch (IOException e) {
                e.printStackTrace();
            }
            Buffer buffer = source.getBuffer();

            Charset charset = UTF8;
            MediaType contentType = errorBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            if (isPrintableText(buffer) && charset != null) {
                bodyContent = new String(buffer.clone().readByteArray(), charset);
            }
        }
        return bodyContent;
    }

    private static boolean isPrintableText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Sniffs at most the first 64 bytes and 16 code points; a 10-byte body copies 10 bytes
            // and stops once they are used up.
            buffer.copyTo(prefix, 0, buffer.size() < 64 ? buffer.size() : 64);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Tabs, newlines and other whitespace controls are allowed; any other ISO control
                // character marks the data as binary.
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
    public Response intercept(final Chain chain) throws IOException {
        RequestReporter reporter = ReporterRegistry.getInstance().getReporter();
        Request request = chain.request();
        if (reporter == null) {
            Response response = chain.proceed(request);
            if(ApiLogger.getInstance().getErrorListener() != null){
                String errorResp = readErrorBody(response);
                if(!TextUtils.isEmpty(errorResp)) {
                    ApiLogger.getInstance().getErrorListener().onError(null, errorResp);
                }
            }
            return response;
        }
        Response response = null;
        boolean sent = false;
        RequestRecord record = new RequestRecord();
        long t0 = System.nanoTime();
        try {
            record.requestMethod = request.method();
            record.requestUrl = request.url().toString();
            RequestBody requestBody = request.body();
            boolean hasRequestBody = requestBody != null;

            // Serialises the request body into a local buffer for the record only.
            if (hasRequestBody) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }

                if (isPrintableText(buffer) && charset != null) {
                    // URLDecoder turns form encoding back into readable text, e.g. a=1+2%26
                    // becomes a=1 2&.
                    record.requestBody = URLDecoder.decode(new String(buffer.readByteArray(), charset));
                }
            }

            // The clock restarts here so the duration covers only the network call, not the body
            // logging above; sent records that proceed has been reached.
            t0 = System.nanoTime();
            sent = true;
            response = chain.proceed(request);
            record.durationMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t0);
            record.responseCode = response.code();

            try {
                String errorResp = readErrorBody(response);
                if(!TextUtils.isEmpty(errorResp)) {
                    // optInt yields 0 when the JSON has no errorCode; a body that is not a JSON
                    // object throws JSONException, which leaves errorBody unset and the listener
                    // uncalled, but the record is still reported.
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
            // Other failures are printed; a failed network call is then rethrown.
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
            // A failure inside proceed is rethrown; a failure after the response arrived, for
            // example in the reporter, is printed and the response is still returned.
            if (sent && response == null) {
                throw e;
            }
        }

        // If the first attempt threw before the request was sent, the request runs here
        // without reporting, and any exception propagates.
        if(response == null) {
            response = chain.proceed(request);
        }

        return response;
    }
}
