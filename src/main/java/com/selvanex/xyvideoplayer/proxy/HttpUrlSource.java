/*
 * Reads a remote resource over HTTP, starting at a byte offset, for a caching proxy. Each instance
 * picks once, at construction, between HttpURLConnection and OkHttp, based on HttpClientProvider.
 * open() follows 301/302/303 redirects by hand and wraps the response body in a buffered stream.
 * It also recomputes the total length and content type and stores the new SourceInfo in
 * SourceInfoStorage under the requested URL. read() then pulls bytes from that stream, and close()
 * releases whichever connection or response is in use. open must come before read, and opening
 * again replaces the stream and the info.
 */
package com.selvanex.xyvideoplayer.proxy;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.xyvideoplayer.library.HttpClientProvider;
import com.selvanex.xyvideoplayer.proxy.headers.EmptyHeaderInjector;
import com.selvanex.xyvideoplayer.proxy.headers.HeaderInjector;
import com.selvanex.xyvideoplayer.proxy.storage.SourceInfoStorage;
import com.selvanex.xyvideoplayer.proxy.storage.StorageFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUrlSource implements Source {
    private final HeaderInjector headerInjector;
    private final SourceInfoStorage infoStorage;
    /**
     * Used only when useOkHttp is false; okHttpResponse is its counterpart on the OkHttp path.
     */
    private HttpURLConnection connection;
    private InputStream inputStream;
    private Response okHttpResponse;
    /**
     * Starts as the stored or placeholder info from the constructor and is replaced on every
     * successful open. Its url always stays the one first requested.
     */
    private SourceInfo sourceInfo;
    private boolean useOkHttp;

    public HttpUrlSource(String url) {
        // Uses the storage returned by StorageFactory.create().
        this(url, StorageFactory.create());
    }

    private long getContentLength(HttpURLConnection httpURLConnection) {
        String headerField = httpURLConnection.getHeaderField("Content-Length");
        // A missing header gives -1, and a malformed value makes Long.parseLong throw
        // NumberFormatException.
        return headerField == null ? -1 : Long.parseLong(headerField);
    }

    private long getOkHttpContentLength(Response okHttpResp) {
        String contentLength = okHttpResp.header("Content-Length");
        return contentLength == null ? -1 : Long.parseLong(contentLength);
    }

    private HttpURLConnection openConnection(long offset, int timeout) throws IOException, ProxyCacheException {
        HttpURLConnection httpURLConnection;
        String url = this.sourceInfo.url;
        int redirectCount = 0;
        boolean redirected = false;
        do {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Open connection ");
            sb2.append(offset > 0 ? " with offset " + offset : "");
            sb2.append(" to ");
            sb2.append(url);
            AppLog.debug(sb2.toString());
            // The connection is wrapped by Firebase Performance instrumentation before use.
            httpURLConnection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument((URLConnection) FirebasePerfUrlConnection.instrument((URLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection())));
            // Headers are computed for the current URL, so after a redirect the injector sees the
            // new location.
            applyHeaders(httpURLConnection, url);
            // Range is sent only for a positive offset, so a read from 0 is a plain GET.
            if (offset > 0) {
                httpURLConnection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            // open passes -1, which leaves the connection's default timeouts in place.
            if (timeout > 0) {
                httpURLConnection.setConnectTimeout(timeout);
                httpURLConnection.setReadTimeout(timeout);
            }
            int responseCode = httpURLConnection.getResponseCode();
            // Only these three codes count as redirects. Every other code, error codes included,
            // ends the loop and its connection is returned.
            if (responseCode == 301 || responseCode == 302 || responseCode == 303) {
                redirected = true;
            } else {
                redirected = false;
            }
            if (redirected) {
                url = httpURLConnection.getHeaderField("Location");
                redirectCount++;
                // Each redirected connection is disconnected before the next request; only the
                // final one stays open for the caller.
                httpURLConnection.disconnect();
            }
            // The count is checked after the increment, so five redirects followed by a 200 take
            // six requests in total.
            if (redirectCount > 5) {
                throw new ProxyCacheException("Too many redirects: " + redirectCount);
            }
        } while (redirected);
        return httpURLConnection;
    }

    /**
     * Same redirect rule as openConnection: at most 5 redirects, and the sixth throws.
     */
    private Response openOkHttpConnection(long offset, int timeout) throws IOException, ProxyCacheException {
        String url = this.sourceInfo.url;
        // The client is built once per open, with the header interceptor and any timeouts, and is
        // reused for every redirect.
        OkHttpClient.Builder clientBuilder = HttpClientProvider.getInstance().createBuilder();
        applyOkHttpHeaders(clientBuilder, url);
        if (timeout > 0) {
            long timeoutMillis = timeout;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            clientBuilder.connectTimeout(timeoutMillis, unit);
            clientBuilder.readTimeout(timeoutMillis, unit);
        }
        OkHttpClient client = clientBuilder.build();
        int redirectCount = 0;
        Response response;
        boolean redirected;
        do {
            // Unlike the HttpURLConnection path, Range is always sent here, as bytes=0- when
            // offset is 0.
            response = FirebasePerfOkHttpClient.execute(client.newCall(new Request.Builder().url(url).get().addHeader("Range", "bytes=" + offset + "-").build()));
            int responseCode = response.code();
            if (responseCode == 301 || responseCode == 302 || responseCode == 303) {
                redirected = true;
            } else {
                redirected = false;
            }
            if (redirected) {
                url = response.header("Location");
                redirectCount++;
                // A failure while closing a redirected response is only logged, so it cannot abort
                // the redirect chain.
                try {
                    response.close();
                } catch (Exception e) {
                    AppLog.error("openOkHttpClient closed error:" + e.getMessage());
                }
            }
            if (redirectCount > 5) {
                throw new ProxyCacheException("Too many redirects: " + redirectCount);
            }
        } while (redirected);
        return response;
    }

    // 206 is a partial response that starts at the requested offset
    private long resolveLength(HttpURLConnection httpURLConnection, long offset, int responseCode) throws IOException {
        long contentLength = getContentLength(httpURLConnection);
        // A 200 body is the whole resource, so its Content-Length is the total length; a missing
        // header yields -1.
        if (responseCode == 200) {
            return contentLength;
        }
        if (responseCode == 206) {
            // For example, offset 1000 with Content-Length 4000 gives a total of 5000.
            return contentLength + offset;
        }
        // Any other code keeps the previously known length, which can still be the constructor's
        // placeholder.
        return this.sourceInfo.length;
    }

    /**
     * Same rules as resolveLength, reading the header from the OkHttp response.
     */
    private long resolveOkHttpLength(Response response, long offset, int responseCode) throws IOException {
        long contentLength = getOkHttpContentLength(response);
        if (responseCode == 200) {
            return contentLength;
        }
        if (responseCode == 206) {
            return contentLength + offset;
        }
        return this.sourceInfo.length;
    }

    /**
     * Releases the HttpURLConnection or the OkHttp response, depending on useOkHttp, and returns
     * once one is released. A NullPointerException or IllegalArgumentException while releasing is
     * rethrown as RuntimeException. An IllegalStateException from OkHttp is only logged, and an
     * ArrayIndexOutOfBoundsException from either path is logged and swallowed.
     */
    public void close() throws ProxyCacheException {
        try {
            if (!this.useOkHttp) {
                HttpURLConnection httpURLConnection = this.connection;
                // With no connection, control falls through to the OkHttp check, which finds no
                // response and returns.
                if (httpURLConnection != null) {
                    try {
                        httpURLConnection.disconnect();
                        return;
                    } catch (NullPointerException | IllegalArgumentException e) {
                        throw new RuntimeException("Wait... but why? WTF!? Really shouldn't happen any more after fixing https://tracker.example/AndroidVideoCache/issues/43. If you read it on your device log, please, notify me maintainer@mail.example or create issue here https://tracker.example/AndroidVideoCache/issues.", e);
                    }
                }
            }
            Response okhttpRsp = this.okHttpResponse;
            if (okhttpRsp != null) {
                try {
                    okhttpRsp.close();
                    return;
                } catch (NullPointerException | IllegalArgumentException e) {
                    throw new RuntimeException("Wait... but why? WTF!? Really shouldn't happen any more after fixing https://tracker.example/AndroidVideoCache/issues/43. If you read it on your device log, please, notify me maintainer@mail.example or create issue here https://tracker.example/AndroidVideoCache/issues.", e);
                } catch (IllegalStateException e) {
                    AppLog.debug("close closed error:" + e.getMessage());
                    return;
                }
            } else {
                return;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            AppLog.error("Error closing connection correctly. Should happen only on Android L. If anybody know how to fix it, please visit https://tracker.example/AndroidVideoCache/issues/88. Until good solution is not know, just ignore this issue :(", e);
        }
    }

    /**
     * Opens the source at offset, replacing inputStream and sourceInfo. Any IOException, including
     * the HTTP error check below, is wrapped in ProxyCacheException along with the URL and offset.
     */
    public void open(long offset) throws ProxyCacheException {
        SourceInfo newSourceInfo;
        SourceInfoStorage sourceInfoStorage;
        try {
            if (this.useOkHttp) {
                this.okHttpResponse = openOkHttpConnection(offset, -1);
                // Codes of 400 and above are rejected before the body is read, because OkHttp does
                // not throw for them on its own.
                if (this.okHttpResponse.code() >= 400) {
                    throw new IOException("Server returned HTTP response code: " + this.okHttpResponse.code() + " for URL: " + this.sourceInfo.url);
                }
                String contentType = this.okHttpResponse.header("content-type");
                // The body stream is wrapped in an 8 KB buffer, the same size as on the other
                // path.
                this.inputStream = new BufferedInputStream(this.okHttpResponse.body().byteStream(), 8192);
                Response response = this.okHttpResponse;
                this.sourceInfo = new SourceInfo(this.sourceInfo.url, resolveOkHttpLength(response, offset, response.code()), contentType);
                sourceInfoStorage = this.infoStorage;
                newSourceInfo = this.sourceInfo;
            } else {
                this.connection = openConnection(offset, -1);
                String contentType = this.connection.getContentType();
                // getInputStream throws an IOException for codes of 400 and above, which takes the
                // place of the explicit check on the OkHttp path.
                this.inputStream = new BufferedInputStream(this.connection.getInputStream(), 8192);
                HttpURLConnection httpURLConnection = this.connection;
                // The new SourceInfo keeps the originally requested URL, not any redirect target,
                // so the storage key below stays the same across opens.
                this.sourceInfo = new SourceInfo(this.sourceInfo.url, resolveLength(httpURLConnection, offset, httpURLConnection.getResponseCode()), contentType);
                sourceInfoStorage = this.infoStorage;
                newSourceInfo = this.sourceInfo;
            }
            // Both paths store the fresh info, so a later HttpUrlSource for the same URL starts
            // with this length and content type.
            sourceInfoStorage.put(newSourceInfo.url, newSourceInfo);
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening connection for " + this.sourceInfo.url + " with offset " + offset, e);
        }
    }

    /**
     * Fills buffer from the open stream and returns the count, or -1 at end of stream as
     * InputStream.read does. Interruption is reported as InterruptedProxyCacheException so callers
     * can tell it apart from other read errors. Calling this before a successful open throws,
     * because no stream exists yet.
     */
    public int read(byte[] buffer) throws ProxyCacheException {
        InputStream stream = this.inputStream;
        if (stream != null) {
            try {
                return stream.read(buffer, 0, buffer.length);
            } catch (InterruptedIOException e) {
                throw new InterruptedProxyCacheException("Reading source " + this.sourceInfo.url + " is interrupted", e);
            } catch (IOException e) {
                throw new ProxyCacheException("Error reading data from " + this.sourceInfo.url, e);
            }
        } else {
            throw new ProxyCacheException("Error reading data from " + this.sourceInfo.url + ": connection is absent!");
        }
    }

    @Override
    public String toString() {
        return "HttpUrlSource{sourceInfo='" + this.sourceInfo + "}";
    }

    public HttpUrlSource(String url, SourceInfoStorage sourceInfoStorage) {
        // Passes an EmptyHeaderInjector, so the injector field is never null.
        this(url, sourceInfoStorage, new EmptyHeaderInjector());
    }

    /**
     * Sets each injected header as a request property, replacing any earlier value of the same
     * name.
     */
    private void applyHeaders(HttpURLConnection httpURLConnection, String url) {
        for (Map.Entry<String, String> next : this.headerInjector.addHeaders(url).entrySet()) {
            httpURLConnection.setRequestProperty(next.getKey(), next.getValue());
        }
    }

    // Adds the injected headers to every request made by the client
    private void applyOkHttpHeaders(OkHttpClient.Builder clientBuilder, String url) {
        // Headers are computed once from the original URL and reused for every request, redirects
        // included.
        final Map<String, String> headers = this.headerInjector.addHeaders(url);
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // Rebuilds the request with the same method and body so only the headers change.
                // addHeader appends, so a name already present gets a second value.
                Request.Builder requestBuilder = chain.request().newBuilder().method(request.method(), request.body());
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }
                return chain.proceed(requestBuilder.build());
            }
        });
    }

    /**
     * Throws NullPointerException at once when the storage or the injector is null. Reuses the
     * stored info for the URL when present; otherwise it builds a placeholder whose mime type
     * comes from MimeTypeResolver on the URL. useOkHttp is read only here, so changing the
     * provider later does not affect this instance.
     */
    public HttpUrlSource(String url, SourceInfoStorage sourceInfoStorage, HeaderInjector headerInjector) {
        this.infoStorage = Preconditions.checkNotNull(sourceInfoStorage);
        this.headerInjector = Preconditions.checkNotNull(headerInjector);
        SourceInfo storedInfo = sourceInfoStorage.get(url);
        // Length is unknown until the source has been opened
        this.sourceInfo = storedInfo == null ? new SourceInfo(url, -2147483648L, MimeTypeResolver.resolve(url)) : storedInfo;
        this.useOkHttp = HttpClientProvider.getInstance().isOkHttpEnabled();
    }
}
