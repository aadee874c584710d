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


/**
 * Sends POST or GET requests, each on its own thread, and reports the result through a
 * ResponseCallback. Timeouts come from config under "connect_timeout" and "response_timeout".
 */
public class HttpRequest implements NetworkManager {
    public static final AllowAllHostnameVerifier allowAllVerifier = new AllowAllHostnameVerifier();
    public Map<String, Object> config = new HashMap();
    public DownloadTask delegate = null;

    /**
     * Merges the given entries into config, so later values replace earlier ones and no key is
     * ever removed. A null map is ignored and the result is always 0.
     */
    @Override // unnamed.NetworkManager
    public int setConfig(Map<String, Object> map) {
        if (map != null) {
            this.config.putAll(map);
        }
        return 0;
    }

    @Override // unnamed.NetworkManager
    public int post(String str, Map<String, String> map, Map<String, String> map2, final ResponseCallback callback) {
        // Both timeouts fall back to 15000 ms when unset. A value stored under these keys that is
        // not an Integer throws ClassCastException on the caller's thread.
        Integer num = (Integer) this.config.get("connect_timeout");
        int i = 15000;
        if (num == null) {
            num = 15000;
        }
        Integer num2 = (Integer) this.config.get("response_timeout");
        if (num2 != null) {
            i = num2.intValue();
        }
        Integer num3 = i;
        HashMap hashMap = new HashMap();
        // Code 0 selects POST, so map2 becomes the form body. The call returns 0 at once and the
        // real outcome arrives through the callback.
        return startRequest(0, str, map, toNameValuePairs(map2), num.intValue(), num3.intValue(), null, callback);
    }

    @Override // unnamed.NetworkManager
    public int get(String str, Map<String, String> map, Map<String, String> map2, final ResponseCallback callback) {
        Integer num = (Integer) this.config.get("connect_timeout");
        int i = 15000;
        if (num == null) {
            num = 15000;
        }
        Integer num2 = (Integer) this.config.get("response_timeout");
        if (num2 != null) {
            i = num2.intValue();
        }
        Integer num3 = i;
        HashMap hashMap = new HashMap();
        // Code 1, like any nonzero code, selects GET, and the parameters are appended to the URL.
        return startRequest(1, str, map, toNameValuePairs(map2), num.intValue(), num3.intValue(), null, callback);
    }

    /**
     * The callback runs on the new thread. It gets status 200 with the body string, any other
     * status with an IOException whose message is the error body, or -1 with the thrown Throwable.
     * A null callback drops the result. If the callback itself throws, the throwable is only
     * printed and the callback is not called again.
     */
    public static int startRequest(final int i, final String str, final Map<String, String> map, final List<NameValuePair> list, final int i2, final int i3, final String str2, final ResponseCallback callback) {
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                HashMap hashMap = new HashMap();
                boolean delivered = false;
                try {
                    int responseCode = HttpRequest.executeRequest(i, str, map, list, i2, i3, hashMap, str2);
                    Object obj = hashMap.get("ResponseData");
                    ResponseCallback target = callback;
                    if (target != null) {
                        delivered = true;
                        if (responseCode == 200) {
                            target.onResponse(responseCode, obj);
                            return;
                        } else {
                            target.onResponse(responseCode, new IOException(obj + ""));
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
        return 0;
    }

    public static int executeRequest(int i, String str, Map map, List list, int i2, int i3, Map map2, String str2) throws Throwable {
        return doRequest(i, str, map, list, i2, i3, map2, str2);
    }

    /**
     * Reads the whole stream into memory and always closes it. A null stream gives "". A read
     * failure is rethrown as an unchecked exception. Bytes are decoded with the
     * platform default charset, not with the request charset.
     */
    public static String readStream(InputStream inputStream) {
        String str = "";
        if (inputStream == null) {
            return "";
        }
        int i = 0;
        try {
            int available = inputStream.available();
            // available() is only an estimate, so it serves as a starting size of at least 4096:
            // 10000 stays 10000, and 0 becomes 4096.
            ByteArrayBuffer buffer = new ByteArrayBuffer(available <= 4096 ? 4096 : available);
            byte[] bArr = new byte[4096];
            while (true) {
                int read = inputStream.read(bArr);
                if (read != -1) {
                    buffer.append(bArr, 0, read);
                    i += read;
                } else {
                    str = new String(buffer.toByteArray());
                    break;
                }
            }
            LogUtils2.log("http read", "count = " + i);
            return str;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try {
                inputStream.close();
            } catch (Exception unused2) {
            }
        }
    }

    /**
     * A null map gives null, so a POST writes no body and a GET adds no query. Pair order follows
     * the map's iteration order.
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
     * A code of 0 means POST and anything else means GET. str2 is the form charset and defaults to
     * UTF-8 when empty. Returns the HTTP status and stores the body or error body in map2 under
     * "ResponseData". On any throw, the opened streams and the connection are closed before
     * rethrowing.
     */
    public static int doRequest(int i, String str, Map<String, String> map, List<NameValuePair> list, int i2, int i3, Map<String, Object> map2, String str2) throws Throwable {
        if (TextUtils.isEmpty(str2)) {
            str2 = "UTF-8";
        }
        InputStream inputStream = null;
        DataOutputStream dataOutputStream = null;
        HttpURLConnection httpURLConnection = null;
        try {
            if (i != 0) {
                // GET requests carry the parameters in the URL
                str = HttpTransport.UrlBuilder.build(false, str, list);
            }
            httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument((URLConnection) FirebasePerfUrlConnection.instrument((URLConnection) FirebasePerfUrlConnection.instrument(new URL(str).openConnection())));
            // Only HTTPS connections get the custom socket factory; plain HTTP keeps the default
            // sockets.
            if (httpURLConnection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) httpURLConnection).setSSLSocketFactory(new TrustAllSslSocketFactory());
            }
            httpURLConnection.setConnectTimeout(i2);
            httpURLConnection.setReadTimeout(i3);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(i == 0);
            httpURLConnection.setRequestMethod(i == 0 ? "POST" : "GET");
            httpURLConnection.setUseCaches(false);
            // Headers must be set before connect(), because HttpURLConnection rejects request
            // properties once connected.
            if (map != null && !map.isEmpty()) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            LogUtils2.log("VMS", "[XY-SDK]Before call connect()");
            long currentTimeMillis = System.currentTimeMillis();
            httpURLConnection.connect();
            LogUtils2.log("VMS", "[XY-SDK]After call connect(), cost[" + (System.currentTimeMillis() - currentTimeMillis) + "]");
            // The body is written after connect(), and only for a POST with at least one
            // parameter; a POST with none sends no body.
            if (i == 0 && list != null && list.size() > 0) {
                LogUtils2.log("VMS", "[XY-SDK]Before write request");
                long currentTimeMillis2 = System.currentTimeMillis();
                OutputStream outputStream = httpURLConnection.getOutputStream();
                dataOutputStream = new DataOutputStream(outputStream);
                // writeBytes keeps only the low byte of each char. URL-encoding turns the form
                // into ASCII, so nothing is lost here.
                dataOutputStream.writeBytes(URLEncodedUtils.format(list, str2).trim());
                dataOutputStream.flush();
                dataOutputStream.close();
                LogUtils2.log("VMS", "[XY-SDK]After write request, cost[" + (System.currentTimeMillis() - currentTimeMillis2) + "]");
            }
            LogUtils2.log("VMS", "[XY-SDK]Before read response code");
            long currentTimeMillis3 = System.currentTimeMillis();
            int responseCode = httpURLConnection.getResponseCode();
            LogUtils2.log("VMS", "[XY-SDK]After read response code, cost[" + (System.currentTimeMillis() - currentTimeMillis3) + "]");
            LogUtils2.log("VMS", "[XY-SDK]Before read content");
            long currentTimeMillis4 = System.currentTimeMillis();
            // Only 200 reads the normal stream. Every other status, including 204 and 3xx, reads
            // the error stream, which may be null and then yields "".
            if (responseCode == 200) {
                LogUtils2.log("Header", httpURLConnection.getHeaderFields().toString());
                inputStream = httpURLConnection.getInputStream();
                String contentEncoding = httpURLConnection.getContentEncoding();
                // Gzip is unwrapped by hand when Content-Encoding names it in any letter case,
                // e.g. "GZIP" or "gzip".
                if (contentEncoding != null && contentEncoding.toLowerCase(Locale.US).contains("gzip")) {
                    inputStream = new GZIPInputStream(inputStream);
                }
            } else {
                inputStream = httpURLConnection.getErrorStream();
            }
            map2.put("ResponseData", readStream(inputStream));
            LogUtils2.log("VMS", "[XY-SDK]After read content, cost[" + (System.currentTimeMillis() - currentTimeMillis4) + "]");
            try {
                httpURLConnection.disconnect();
            } catch (Throwable unused) {
            }
            return responseCode;
        } catch (Throwable th) {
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
     * Delegates every createSocket variant to the socket factory of its own TLS context.
     */
    public static class TrustAllSslSocketFactory extends SSLSocketFactory {
        public static final X509Certificate[] emptyCertificates = new X509Certificate[0];
        public SSLContext sslContext;
        public static TrustManager trustManager = new X509TrustManager() {
            @Override // javax.net.ssl.X509TrustManager
            public void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) {
            }

            @Override // javax.net.ssl.X509TrustManager
            public void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) {
            }

            @Override // javax.net.ssl.X509TrustManager
            public X509Certificate[] getAcceptedIssuers() {
                return TrustAllSslSocketFactory.getCertificates();
            }
        };

        @Override // javax.net.SocketFactory
        public Socket createSocket() throws IOException {
            return this.sslContext.getSocketFactory().createSocket();
        }

        /**
         * Each instance builds a fresh TLS context, and doRequest creates one instance per HTTPS
         * request.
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
        public final void setHostName(Socket socket, String str) {
            // Any reflection failure is ignored and the socket is used as it is.
            try {
                Field declaredField = InetAddress.class.getDeclaredField("hostName");
                declaredField.setAccessible(true);
                declaredField.set(socket.getInetAddress(), str);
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

        /**
         * Only this layered variant writes the host name onto the socket before TLS is wrapped
         * over it; the other variants pass the host straight through.
         */
        @Override // javax.net.ssl.SSLSocketFactory
        public Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
            setHostName(socket, str);
            return this.sslContext.getSocketFactory().createSocket(socket, str, i, z);
        }

        @Override // javax.net.SocketFactory
        public Socket createSocket(String str, int i) throws IOException {
            return this.sslContext.getSocketFactory().createSocket(str, i);
        }

        @Override // javax.net.SocketFactory
        public Socket createSocket(String str, int i, InetAddress inetAddress, int i2) throws IOException {
            return this.sslContext.getSocketFactory().createSocket(str, i, inetAddress, i2);
        }

        @Override // javax.net.SocketFactory
        public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
            return this.sslContext.getSocketFactory().createSocket(inetAddress, i);
        }

        @Override // javax.net.SocketFactory
        public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
            return this.sslContext.getSocketFactory().createSocket(inetAddress, i, inetAddress2, i2);
        }
    }
}
