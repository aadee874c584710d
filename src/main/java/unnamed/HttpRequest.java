/*
 * Sends HTTP GET and POST requests on a background thread and hands the outcome to a callback.
 * post and get read connect and read timeouts from the shared config map, falling back to 15000 ms
 * each. They turn the parameter map into name/value pairs and call startRequest, which spawns a
 * thread that goes through executeRequest to doRequest. doRequest opens the connection, writes a
 * form body for POST, reads the status and the body or error body, and stores the text in a result
 * map under "ResponseData" for the thread to pass on. HTTPS connections get a socket factory that
 * delegates each call to its own fresh TLS context.
 */
package unnamed;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import com.selvanex.teldedex.common.LogUtils2;
import com.selvanex.teldedex.download.DownloadTask;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ssl.AllowAllHostnameVerifier;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.ByteArrayBuffer;


public class HttpRequest implements NetworkManager {
    public static final AllowAllHostnameVerifier allowAllVerifier = new AllowAllHostnameVerifier();
    /**
     * Options merged by setConfig. post and get cast "connect_timeout" and "response_timeout"
     * straight to Integer, in milliseconds, so a value of any other type throws ClassCastException
     * there.
     */
    public Map<String, Object> config = new HashMap();
    public DownloadTask delegate = null;

    /**
     * Merges into the existing map, so a repeated key overwrites the old value and other keys
     * stay. A null map is ignored. Always returns 0.
     */
    @Override // unnamed.NetworkManager
    public int setConfig(Map<String, Object> config) {
        if (config != null) {
            this.config.putAll(config);
        }
        return 0;
    }

    @Override // unnamed.NetworkManager
    public int post(String url, Map<String, String> headers, Map<String, String> params, final ResponseCallback callback) {
        // A missing key falls back to 15000 ms. A stored 0 is passed on, and HttpURLConnection
        // treats a timeout of 0 as no timeout.
        Integer connectTimeout = (Integer) this.config.get("connect_timeout");
        int readTimeout = 15000;
        if (connectTimeout == null) {
            connectTimeout = 15000;
        }
        Integer configuredReadTimeout = (Integer) this.config.get("response_timeout");
        if (configuredReadTimeout != null) {
            readTimeout = configuredReadTimeout.intValue();
        }
        // Code 0 selects POST, so params becomes the form body. The call returns 0 at once and the
        // real outcome arrives through the callback.
        return startRequest(0, url, headers, toNameValuePairs(params), connectTimeout.intValue(), readTimeout, null, callback);
    }

    /**
     * Same timeout handling as post. Code 1 selects GET, so doRequest puts params into the URL and
     * writes no body.
     */
    @Override // unnamed.NetworkManager
    public int get(String url, Map<String, String> headers, Map<String, String> params, final ResponseCallback callback) {
        Integer connectTimeout = (Integer) this.config.get("connect_timeout");
        int readTimeout = 15000;
        if (connectTimeout == null) {
            connectTimeout = 15000;
        }
        Integer configuredReadTimeout = (Integer) this.config.get("response_timeout");
        if (configuredReadTimeout != null) {
            readTimeout = configuredReadTimeout.intValue();
        }
        return startRequest(1, url, headers, toNameValuePairs(params), connectTimeout.intValue(), readTimeout, null, callback);
    }

    /**
     * The callback runs on the new thread. It gets status 200 with the body string, any other
     * status with an IOException whose message is the error body, or -1 with the thrown Throwable.
     * A null callback drops the result. If the callback itself throws, the throwable is only
     * printed and the callback is not called again.
     */
    public static int startRequest(final int method, final String url, final Map<String, String> headers, final List<NameValuePair> params, final int connectTimeout, final int readTimeout, final String charset, final ResponseCallback callback) {
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // Filled with "ResponseData" by doRequest. It stays empty if the request throws
                // before the body is read.
                HashMap hashMap = new HashMap();
                // Set before the callback runs, so a throw from inside onResponse is not reported
                // a second time as -1.
                boolean delivered = false;
                try {
                    int responseCode = HttpRequest.executeRequest(method, url, headers, params, connectTimeout, readTimeout, hashMap, charset);
                    Object responseData = hashMap.get("ResponseData");
                    ResponseCallback target = callback;
                    if (target != null) {
                        delivered = true;
                        // Only exactly 200 counts as success. A 204, for example, is delivered as
                        // an IOException whose message is the empty body text.
                        if (responseCode == 200) {
                            target.onResponse(responseCode, responseData);
                            return;
                        } else {
                            target.onResponse(responseCode, new IOException(responseData + ""));
                            return;
                        }
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    ResponseCallback target2 = callback;
                    if (target2 != null && !delivered) {
                        target2.onResponse(-1, th);
                        return;
                    }
                    return;
                }
            }
        }).start();
        // Returns before the request has even started, so 0 says nothing about success.
        return 0;
    }

    /**
     * Passes every argument unchanged to doRequest and returns its status.
     */
    public static int executeRequest(int method, String url, Map headers, List params, int connectTimeout, int readTimeout, Map result, String charset) throws Throwable {
        return doRequest(method, url, headers, params, connectTimeout, readTimeout, result, charset);
    }

    /**
     * Reads the whole stream into memory and always closes it. A null stream gives "". A read
     * failure is rethrown as an unchecked exception. Bytes are decoded with the
     * platform default charset, not with the request charset.
     */
    public static String readStream(InputStream inputStream) {
        String text = "";
        if (inputStream == null) {
            return "";
        }
        int byteCount = 0;
        try {
            // available() is only a size hint for the first buffer, which holds at least 4096
            // bytes. For example, 10000 available bytes start with a 10000-byte buffer. The loop
            // still reads until end of stream.
            int available = inputStream.available();
            ByteArrayBuffer buffer = new ByteArrayBuffer(available <= 4096 ? 4096 : available);
            byte[] chunk = new byte[4096];
            while (true) {
                int read = inputStream.read(chunk);
                if (read != -1) {
                    buffer.append(chunk, 0, read);
                    byteCount += read;
                } else {
                    text = new String(buffer.toByteArray());
                    break;
                }
            }
            LogUtils2.log("http read", "count = " + byteCount);
            return text;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // A close failure is swallowed so it cannot replace the text already read or the read
            // exception.
            try {
                inputStream.close();
            } catch (Exception unused2) {
            }
        }
    }

    /**
     * Keeps the map's iteration order, so a HashMap gives no fixed parameter order. A null map
     * gives null, and doRequest then writes no POST body.
     */
    public static List<NameValuePair> toNameValuePairs(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            arrayList.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        return arrayList;
    }

    /**
     * A code of 0 means POST and anything else means GET. charset is the form charset and defaults to
     * UTF-8 when empty. Returns the HTTP status and stores the body or error body in result under
     * "ResponseData". On any throw, the opened streams and the connection are closed before
     * rethrowing.
     */
    public static int doRequest(int method, String url, Map<String, String> headers, List<NameValuePair> params, int connectTimeout, int readTimeout, Map<String, Object> result, String charset) throws Throwable {
        if (TextUtils.isEmpty(charset)) {
            charset = "UTF-8";
        }
        InputStream inputStream = null;
        DataOutputStream dataOutputStream = null;
        HttpURLConnection httpURLConnection = null;
        try {
            if (method != 0) {
                // GET requests carry the parameters in the URL
                url = HttpTransport.UrlBuilder.build(false, url, params);
            }
            // The connection is cast to HttpURLConnection, so a URL whose scheme opens another
            // connection type fails here with ClassCastException.
            httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument((URLConnection) FirebasePerfUrlConnection.instrument((URLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection())));
            // Each HTTPS request builds a new socket factory, and with it a new TLS context.
            if (httpURLConnection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) httpURLConnection).setSSLSocketFactory(new TrustAllSslSocketFactory());
            }
            httpURLConnection.setConnectTimeout(connectTimeout);
            httpURLConnection.setReadTimeout(readTimeout);
            httpURLConnection.setDoInput(true);
            // Output is enabled only for POST, and the getOutputStream call below needs it.
            httpURLConnection.setDoOutput(method == 0);
            httpURLConnection.setRequestMethod(method == 0 ? "POST" : "GET");
            httpURLConnection.setUseCaches(false);
            // Headers have to be set before connect(). After that, HttpURLConnection rejects
            // setRequestProperty with IllegalStateException.
            if (headers != null && !headers.isEmpty()) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            LogUtils2.log("VMS", "[XY-SDK]Before call connect()");
            long currentTimeMillis = System.currentTimeMillis();
            httpURLConnection.connect();
            LogUtils2.log("VMS", "[XY-SDK]After call connect(), cost[" + (System.currentTimeMillis() - currentTimeMillis) + "]");
            // A POST with null or empty params sends only the request line and headers, with no
            // body.
            if (method == 0 && params != null && params.size() > 0) {
                LogUtils2.log("VMS", "[XY-SDK]Before write request");
                long currentTimeMillis2 = System.currentTimeMillis();
                OutputStream outputStream = httpURLConnection.getOutputStream();
                dataOutputStream = new DataOutputStream(outputStream);
                // Form-encodes the pairs in the given charset. For example, a=1 and b="x y" become
                // "a=1&b=x+y". writeBytes keeps only the low byte of each char, which is enough
                // because the encoded text is ASCII.
                dataOutputStream.writeBytes(URLEncodedUtils.format(params, charset).trim());
                dataOutputStream.flush();
                dataOutputStream.close();
                LogUtils2.log("VMS", "[XY-SDK]After write request, cost[" + (System.currentTimeMillis() - currentTimeMillis2) + "]");
            }
            LogUtils2.log("VMS", "[XY-SDK]Before read response code");
            long currentTimeMillis3 = System.currentTimeMillis();
            // Blocks until the status line arrives, bounded by readTimeout. Any request bytes
            // still pending are sent first.
            int responseCode = httpURLConnection.getResponseCode();
            LogUtils2.log("VMS", "[XY-SDK]After read response code, cost[" + (System.currentTimeMillis() - currentTimeMillis3) + "]");
            LogUtils2.log("VMS", "[XY-SDK]Before read content");
            long currentTimeMillis4 = System.currentTimeMillis();
            // Only 200 reads the normal stream. Every other status reads the error stream, and
            // when that is null, readStream yields an empty body.
            if (responseCode == 200) {
                LogUtils2.log("Header", httpURLConnection.getHeaderFields().toString());
                inputStream = httpURLConnection.getInputStream();
                String contentEncoding = httpURLConnection.getContentEncoding();
                // The check ignores case and matches any value containing gzip, such as "x-gzip".
                if (contentEncoding != null && contentEncoding.toLowerCase(Locale.US).contains("gzip")) {
                    inputStream = new GZIPInputStream(inputStream);
                }
            } else {
                inputStream = httpURLConnection.getErrorStream();
            }
            // readStream closes the stream itself, so the success path has nothing left to close.
            result.put("ResponseData", readStream(inputStream));
            LogUtils2.log("VMS", "[XY-SDK]After read content, cost[" + (System.currentTimeMillis() - currentTimeMillis4) + "]");
            // A failing disconnect is ignored so the status already read is still returned.
            try {
                httpURLConnection.disconnect();
            } catch (Throwable unused) {
            }
            return responseCode;
        } catch (Throwable th) {
            // Each close failure is ignored so that the original throwable is the one rethrown.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable unused2) {
                }
            }
            if (dataOutputStream != null) {
                try {
                    dataOutputStream.flush();
                    dataOutputStream.close();
                } catch (Throwable unused3) {
                }
            }
            if (httpURLConnection != null) {
                try {
                    httpURLConnection.disconnect();
                } catch (Throwable unused4) {
                }
            }
            throw th;
        }
    }

    /**
     * Every socket method delegates to the socket factory of its own TLS context. Only the layered
     * createSocket first writes the host name onto the socket's address.
     */
    public static class TrustAllSslSocketFactory extends SSLSocketFactory {
        public static final X509Certificate[] emptyCertificates = new X509Certificate[0];
        public SSLContext sslContext;
        public static TrustManager trustManager = new X509TrustManager() {
            @Override // javax.net.ssl.X509TrustManager
            public void checkClientTrusted(X509Certificate[] x509CertificateArr, String authType) {
            }

            @Override // javax.net.ssl.X509TrustManager
            public void checkServerTrusted(X509Certificate[] x509CertificateArr, String authType) {
            }

            @Override // javax.net.ssl.X509TrustManager
            public X509Certificate[] getAcceptedIssuers() {
                return TrustAllSslSocketFactory.getCertificates();
            }
        };

        @Override // javax.net.SocketFactory
        public Socket createSocket() throws IOException {
            // Returns an unconnected socket from the context's factory.
            return this.sslContext.getSocketFactory().createSocket();
        }

        /**
         * Builds a fresh TLS context. A null key manager array means no client certificate is
         * offered.
         */
        public TrustAllSslSocketFactory() throws NoSuchAlgorithmException, KeyManagementException {
            this.sslContext = SSLContext.getInstance("TLS");
            // The platform's default trust managers verify the server's certificate chain
            this.sslContext.init(null, null, new SecureRandom());
        }

        public static X509Certificate[] getCertificates() {
            return emptyCertificates;
        }

        // Stores the requested host name on the socket's address so the TLS layer sees it
        public final void setHostName(Socket socket, String host) {
            try {
                // Sets a private field of InetAddress by reflection. Any failure, such as the
                // field not existing on the running platform, is ignored and the socket is used
                // unchanged.
                Field declaredField = InetAddress.class.getDeclaredField("hostName");
                declaredField.setAccessible(true);
                declaredField.set(socket.getInetAddress(), host);
            } catch (Exception unused) {
            }
        }

        @Override // javax.net.ssl.SSLSocketFactory
        public String[] getDefaultCipherSuites() {
            return this.sslContext.getSocketFactory().getDefaultCipherSuites();
        }

        @Override // javax.net.ssl.SSLSocketFactory
        public String[] getSupportedCipherSuites() {
            return this.sslContext.getSocketFactory().getSupportedCipherSuites();
        }

        @Override // javax.net.ssl.SSLSocketFactory
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            // The host is written before the existing socket is wrapped, so the wrapping call
            // already sees it.
            setHostName(socket, host);
            return this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        }

        @Override // javax.net.SocketFactory
        public Socket createSocket(String host, int port) throws IOException {
            return this.sslContext.getSocketFactory().createSocket(host, port);
        }

        @Override // javax.net.SocketFactory
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return this.sslContext.getSocketFactory().createSocket(host, port, localHost, localPort);
        }

        @Override // javax.net.SocketFactory
        public Socket createSocket(InetAddress address, int port) throws IOException {
            return this.sslContext.getSocketFactory().createSocket(address, port);
        }

        @Override // javax.net.SocketFactory
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return this.sslContext.getSocketFactory().createSocket(address, port, localAddress, localPort);
        }
    }
}
