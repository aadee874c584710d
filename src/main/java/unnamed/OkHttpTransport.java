/*
 * Sends asynchronous GET and POST requests through OkHttp and reports each outcome to an
 * HttpCallback. Each call reads connect and response timeouts from settings (filled by setConfig,
 * default 15000 ms), derives a fresh client from the shared base client through buildClient, which
 * adds the timing logger, builds the request from the url, headers and params, and enqueues it
 * through the Firebase performance wrapper. On a response, readBody turns the body into text,
 * unpacking gzip itself, and the callback gets the status code with either that text or an
 * IOException carrying it; network failures report code -1.
 */
package unnamed;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.LogUtils2;
import com.selvanex.teldedex.download.DownloadTask;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.ByteArrayBuffer;

public class OkHttpTransport implements HttpTransport {
    /**
     * Every request client is derived from this one through newBuilder, so they share its
     * connection pool and dispatcher.
     */
    public static final OkHttpClient baseClient = new OkHttpClient();
    public static final OkHttpClient fallbackClient = new OkHttpClient();

    public static Interceptor loggingInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response;
            Request request;
            long t1, t2;
            request = chain.request();
            // t1 is taken before proceed and t2 after it, so the logged time spans the exchange
            // through the response headers; a 250,000,000 ns difference prints as 250.0ms.
            t1 = System.nanoTime();
            response = chain.proceed(request);
            // Logging runs after proceed and its failures are only printed, so a logging error
            // never replaces the response.
            try {
                LogUtils2.log("OkHttpRequest",
                        String.format("Sending request %s on %s%n%s", request.url(), chain.connection(),
                                request.headers()));
                t2 = System.nanoTime();
                LogUtils2.log("OkHttpRequest",
                        String.format("Received response for %s in %.1fms%n%s",
                                request.url(), (t2 - t1) / 1e6d, response.headers()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        }
    };

    /**
     * Read by getAsync and postAsync; connect_timeout and response_timeout must hold Integer
     * milliseconds, since any other type fails the cast.
     */
    public Map<String, Object> settings = new HashMap<>();

    public DownloadTask connectionListener = null;

    /**
     * Builds a client from the base client with the given timeouts and the logging interceptor.
     *
     * @param baseClient      The client whose builder is used for the new client
     * @param connectTimeout  Connect timeout in milliseconds
     * @param responseTimeout Read and write timeout in milliseconds
     * @return The new client, or null if there is no base client
     */
    public static OkHttpClient buildClient(final OkHttpClient baseClient,
                                           final int connectTimeout, final int responseTimeout) {
        OkHttpClient client = null;
        if (null == baseClient) {
            return client;
        }
        // The response timeout bounds both reads and writes; failed connections are retried and
        // redirects are followed.
        OkHttpClient.Builder builder = baseClient.newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(responseTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(responseTimeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .followRedirects(true);
        final List<Interceptor> interceptors = baseClient.interceptors();
        // The check keeps the logger from being added twice when the base client already carries
        // it, so each request is logged once.
        if (!interceptors.contains(loggingInterceptor)) {
            builder.addInterceptor(loggingInterceptor);
        }
        client = builder.build();

        return client;
    }


    /**
     * Reads the response body as text, unpacking gzip-encoded content.
     *
     * @param response The response to read
     * @return The body text, or null if there is no body or reading failed
     */
    public final String readBody(Response response) {
        ResponseBody body = null;
        String bodyString = null;
        String encoding = null;
        InputStream contentStream = null;

        if ((body = response.body()) == null) {
            return null;
        }

        encoding = response.header("Content-Encoding");

        try {
            AppLog.log(">>>>>>>>>> readResponse requestinfo=" + response.request().toString());
            // Case is folded with Locale.US so a value such as "GZIP" still matches; any encoding
            // containing gzip takes the manual unpacking path.
            if (!TextUtils.isEmpty(encoding) && encoding.toLowerCase(Locale.US).contains("gzip")) {
                try {
                    contentStream = body.byteStream();
                    contentStream = new GZIPInputStream(contentStream);


                    // available() only sizes the first buffer, never below 4096 bytes; the loop
                    // then reads 4096-byte chunks until -1, so 10,000 decompressed bytes arrive as
                    // 4096, 4096 and 1808 and offset ends at 10000.
                    int length = contentStream.available();
                    int offset = 0;
                    ByteArrayBuffer resultBuffer = new ByteArrayBuffer(length <= 0x1000 ? 0x1000 : length);
                    byte readBuffer[] = new byte[0x1000];
                    while ((length = contentStream.read(readBuffer)) != -1) {
                        resultBuffer.append(readBuffer, 0, length);
                        offset += length;
                    }
                    contentStream.close();
                    LogUtils2.trace("http read", "count = " + offset);
                    // Bytes are decoded with the platform default charset, not one taken from the
                    // response.
                    bodyString = new String(resultBuffer.toByteArray());
                } catch (Throwable e) {
                    // an unreadable compressed body leaves the result as it is
                }
            } else {
                AppLog.log(">>>>>>>>>> readResponse response2=" + response);
                // string() reads the whole body into memory using the charset from the body's
                // content type.
                bodyString = body.string();
            }
        } catch (Exception e) {
            // Any failure outside the gzip branch, including one in body.string(), is reported as
            // an analytics event with the request and message, and null is returned.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("req_url", "" + response.request());
            map.put("ex", e.getMessage());
            Analytics.logEvent("Dev_Event_OkhttpRequest_Error", map);

        } finally {
            // The body is closed on every path, which also releases the connection back to the
            // pool.
            body.close();
        }


        // contentStream is set only on the gzip path; closing an already closed GZIPInputStream
        // has no further effect.
        if (null != contentStream) {
            try {
                contentStream.close();
            } catch (Exception e) {
            }
        }
        return bodyString;
    }

    @Override
    public int getAsync(String url, Map<String, String> headers, Map<String, String> params,
                              HttpCallback callback) {
        // A missing setting falls back to 15000 ms; a non-Integer value throws ClassCastException
        // here, before anything is sent.
        Integer connectTimeout = (Integer) this.settings.get("connect_timeout");
        if (connectTimeout == null) {
            connectTimeout = 15000;
        }
        Integer responseTimeout = (Integer) this.settings.get("response_timeout");
        if (responseTimeout == null) {
            responseTimeout = 15000;
        }

        final OkHttpClient client = buildClient(baseClient, connectTimeout.intValue(), responseTimeout.intValue());
        // -1 tells the caller nothing was enqueued; buildClient returns null only when baseClient
        // is null.
        if (null == client) {
            return -1;
        }

        if (null != params && !params.isEmpty()) {
            final List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            Set<String> keys = params.keySet();
            for (Iterator<String> i = keys.iterator(); i.hasNext(); ) {
                String key = i.next();
                String value = params.get(key);
                nvps.add(new BasicNameValuePair(key, value));
            }
            // Params become query pairs appended by UrlBuilder; null or empty params leave the url
            // unchanged.
            url = HttpTransport.UrlBuilder.build(false, url, nvps);
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        if (null != headers) {
            // The entry is removed from the caller's own map, so the change stays visible to the
            // caller; OkHttp then handles compression itself.
            headers.remove("Accept-Encoding");

            Set<String> keys = headers.keySet();
            for (Iterator<String> i = keys.iterator(); i.hasNext(); ) {
                String key = i.next();
                String value = headers.get(key);
                // addHeader keeps duplicates rather than replacing, but map keys are unique, so
                // each name is added once.
                requestBuilder.addHeader(key, value);
            }
        }

        // Execute the request...
        final Call call = client.newCall(requestBuilder.build());
        // The performance wrapper enqueues the call so it is traced; callbacks run later on
        // OkHttp's thread, after this method has returned 0.
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call requestCall, IOException ex) {
                if (null == callback) {
                    return;
                }

                // Transport failures carry no HTTP status and are reported with code -1.
                callback.onFailure(-1, ex);
            }

            @Override
            public void onResponse(final Call requestCall, final Response response) {
                if (null == callback) {
                    // Without a callback the response is closed at once so its connection is
                    // released.
                    response.close();
                    return;
                }

                final int statusCode = response.code();
                final String res = readBody(response);


                // Non-2xx codes go to onFailure with the body text as the exception message; a
                // null body makes that message the text "null".
                if (response.isSuccessful()) {
                    callback.onSuccess(statusCode, res);
                } else {
                    callback.onFailure(statusCode,
                            new IOException("" + res));
                }
            }
        });
        // 0 means only that the call was queued, not that it succeeded.
        return 0;
    }

    @Override
    public int setConfig(Map<String, Object> config) {
        if (null != config) {
            // Keys are merged, so a later config overrides earlier values while keys it omits keep
            // theirs; null is ignored.
            settings.putAll(config);
        }
        return 0;
    }

    @Override
    public int postAsync(String url, Map<String, String> headers, Map<String, String> params
            , HttpCallback callback) {

        Integer connectTimeout = (Integer) this.settings.get("connect_timeout");
        if (connectTimeout == null) {
            connectTimeout = 15000;
        }
        Integer responseTimeout = (Integer) this.settings.get("response_timeout");
        if (responseTimeout == null) {
            responseTimeout = 15000;
        }

        final OkHttpClient client = buildClient(baseClient, connectTimeout.intValue(), responseTimeout.intValue());
        if (null == client) {
            return -1;
        }

        Request.Builder mBuilder = new Request.Builder();
        mBuilder.url(url);

        // format switches to a hand-built body when the caller's Content-Type mentions iso-8859-1;
        // the match is case-sensitive.
        boolean format = false;
        if (null != headers) {
            headers.remove("Accept-Encoding");
            String contentType = headers.get("Content-Type");
            if (!TextUtils.isEmpty(contentType) && contentType.contains("iso-8859-1")) {
                format = true;
            }
            Set<String> keys = headers.keySet();
            for (Iterator<String> i = keys.iterator(); i.hasNext(); ) {
                String key = i.next();
                String value = headers.get(key);
                mBuilder.addHeader(key, value);
            }
        }

        RequestBody body = null;
        if (null != params) {
            Set<Map.Entry<String, String>> paramsEntry = params.entrySet();

            FormBody.Builder build = new FormBody.Builder();
            StringBuffer strBuffer = new StringBuffer();
            Iterator<Map.Entry<String, String>> it = paramsEntry.iterator();
            // Pairs are joined as key=value with & and no percent-encoding, in map iteration
            // order; {a=1, b=x y} becomes a=1&b=x y.
            if (format) {
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (strBuffer.length() > 0) {
                        strBuffer.append("&");
                    }
                    strBuffer.append(entry.getKey());
                    strBuffer.append("=");
                    strBuffer.append(entry.getValue());
                }
            } else {
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    // FormBody.Builder percent-encodes names and values itself.
                    build.add(entry.getKey(), entry.getValue());
                }
            }
            if (format) {
                body = RequestBody
                        .create(MediaType.parse("application/x-www-form-urlencoded; charset=iso-8859-1")
                                , strBuffer.toString());
            } else {
                body = build.build();
            }
        } else {
            // Null params still send a POST, with an empty form body.
            body = new FormBody.Builder().build();
        }

        final Call call = client.newCall(mBuilder.post(body).build());
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call requestCall, IOException ex) {
                if (null == callback) {
                    return;
                }
                callback.onFailure(-1, ex);
            }

            @Override
            public void onResponse(final Call requestCall, final Response response) {
                if (null == callback) {
                    response.close();
                    return;
                }

                final int statusCode = response.code();
                final String res = readBody(response);
                if (response.isSuccessful()) {
                    callback.onSuccess(statusCode, res);
                } else {
                    callback.onFailure(statusCode,
                            new IOException("" + res));
                }
            }
        });
        return 0;
    }

}
