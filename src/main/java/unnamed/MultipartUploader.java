/*
 * Builds and sends a multipart/form-data POST made of text field parts and one file part whose
 * bytes come from a stream, then turns the outcome into an HttpResult code. execute walks params
 * twice. The first pass measures the part headers and the stream size. The second writes the
 * headers. It then copies the stream in 8 KB chunks, reporting progress and checking for
 * cancellation, and ends with the closing boundary. Every part header and the closing boundary
 * share the fixed "*****" boundary and are UTF-8 encoded by encodeToBuffer. readAll turns an error
 * response body into a string.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.util.ByteArrayBuffer;

/**
 * Sends the request parameters and a file stream as a multipart/form-data POST.
 */
public class MultipartUploader extends BaseRequest {

    public static final Charset USASCII = Charset.forName("US-ASCII");

    /**
     * Returns "" for a null stream, and also on any read failure, because output is only assigned
     * after the loop completes. The stream is closed in every case, and bytes are decoded with the
     * platform default charset.
     */
    public static String readAll(InputStream inputStream) {
        String output = "";
        if (inputStream == null) return output;

        try {
            int initialSize = inputStream.available();
            // The buffer's starting capacity is at least 4096. For example, available() of 100
            // gives 4096, while 10000 stays 10000.
            initialSize = (initialSize <= 4096) ? 4096 : initialSize;
            byte[] buffer = new byte[4096];
            ByteArrayBuffer baf = new ByteArrayBuffer(initialSize);

            int read;

            do {
                read = inputStream.read(buffer);
                if (read != -1) {
                    baf.append(buffer, 0, read);
                }
            } while (read != -1);

            output = new String(baf.toByteArray());


        } catch (Exception e) {
        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {
            }
        }
        return output;
    }

    public static ByteArrayBuffer encodeToBuffer(String str) {
        // Encodes as UTF-8, matching the charset header sent with the request.
        ByteBuffer byteBuffer = Charset.forName("UTF-8").encode(CharBuffer.wrap(str));

        // The capacity is exactly the encoded length, so the backing array holds nothing but
        // content. execute relies on this when it writes buffer() whole. For example, "é" yields a
        // 2-byte array.
        ByteArrayBuffer byteArrayBuffer = new ByteArrayBuffer(byteBuffer.remaining());
        byteArrayBuffer.append(byteBuffer.array(), byteBuffer.position(),
                byteBuffer.remaining());
        return byteArrayBuffer;
    }

    /**
     * Posts the parameters as multipart/form-data to the given URL and reports the outcome.
     *
     * @param url Destination URL.
     */
    @Override
    public HttpResult execute(String url) {
        final String UNIQUE_BOUNDARY_SIGNATURE = "*****";


        URL address = null;
        HttpURLConnection connection = null;

        ByteArrayBuffer lineend = getLineEnd();

        int errorCode = 0;
        String errorMessage = null;

        InputStream in = null;
        DataOutputStream outputStream = null;

        try {
            address = new URL(url);
            connection = (HttpURLConnection) UrlConnectionWrapper.Holder.INSTANCE.wrap((URLConnection) FirebasePerfUrlConnection.instrument(FirebasePerfUrlConnection.instrument(address.openConnection())));

            // Refuse to upload when the connection ended up on another host
            if (!address.getHost().equals(connection.getURL().getHost())) {
                // Code 2010 is returned before any byte is sent when the wrapped connection's host
                // differs from the requested one.
                return new HttpResult(2010, null, 1);
            }

            // Measure the body: all part headers, the file stream and the closing boundary
            int totalBytes = 0;
            long size = 0;

            for (Map.Entry<String, Object> stringObjectEntry : params.entrySet()) {
                Map.Entry pairs = (Map.Entry) stringObjectEntry;

                ByteArrayBuffer buffer;
                Object value = pairs.getValue();
                if (value instanceof FilePart) {
                    FilePart filePart = (FilePart) value;
                    // When several FileParts appear, a different earlier stream is closed, and
                    // only the last stream is kept, measured and sent.
                    if (in != null && in != filePart.stream) {
                        try {
                            in.close();
                        } catch (IOException ignored) {
                        }
                    }
                    in = filePart.stream;
                    if (in != null) {
                        size = in.available();
                    }

                    buffer = buildFilePart(filePart.name, filePart.fileName);
                } else {
                    buffer = buildFormField((String) pairs.getKey(), pairs.getValue().toString());
                }

                totalBytes += buffer.length();
            }
            // The declared length is all header bytes, plus the 2-byte line end, plus the
            // available() size, plus the 13-byte closing boundary, narrowed to int. For example,
            // one field "a"="b" (47 header bytes) with no stream gives 47+2+0+13 = 62.
            totalBytes = (int) (totalBytes + lineend.length() + size) + getClosingBoundary().length();

            connection.setConnectTimeout(60000); //set timeout to 60 seconds
            connection.setReadTimeout(60000);

            // Redirects are not followed, so a 3xx reply reaches the non-200 branch and becomes
            // 2002.
            connection.setInstanceFollowRedirects(false);

            connection.setDoInput(true); // default: true
            connection.setDoOutput(true);

            // Chunked streaming sends the body in 128 KB chunks instead of buffering the whole
            // file in memory.
            connection.setChunkedStreamingMode(128 * 1024);

            connection.setUseCaches(false);

            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "close");

            connection.setRequestProperty("charset", "UTF-8");
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.setRequestProperty("Content-Length", String.valueOf(totalBytes));

            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + UNIQUE_BOUNDARY_SIGNATURE);

            // This sets a JVM-wide system property, so it affects connections opened by other code
            // in the same process as well.
            System.setProperty("http.keepAlive", "false");

            connection.connect();

            long pos = 0;

            outputStream = new DataOutputStream(connection.getOutputStream());
            for (Map.Entry<String, Object> stringObjectEntry : params.entrySet()) {
                Map.Entry pairs = (Map.Entry) stringObjectEntry;
                ByteArrayBuffer buffer;
                Object value = pairs.getValue();
                if (value instanceof FilePart) {
                    FilePart filePart = (FilePart) value;

                    buffer = buildFilePart(filePart.name, filePart.fileName);
                } else {
                    buffer = buildFormField((String) pairs.getKey(), pairs.getValue().toString());
                }

                // The headers are rebuilt rather than reused from the first pass. They must match
                // byte for byte, or the declared length would be off.
                outputStream.write(buffer.buffer());
            }

            outputStream.flush();
            // The file part header ends with one CRLF. This extra CRLF supplies the blank line
            // that separates it from the file bytes.
            outputStream.write(lineend.buffer());

            byte[] buffer = new byte[8192];
            // Reports (0, size) before the first chunk. Cancelling here returns 2008 before any
            // file byte is written.
            if (listener != null) {
                if (listener.isCancelled()) {
                    return new HttpResult(2008, null, 1);
                }
                listener.onProgress(pos, size);
            }

            // Stream the file contents, reporting progress and honouring cancellation
            while (true) {
                // A null stream is treated as already exhausted, so only the closing boundary is
                // written.
                int bytes = (in == null) ? -1 : in.read(buffer);
                if (bytes == -1) {
                    if (in != null) in.close();
                    in = null;

                    outputStream.write(getClosingBoundary().buffer());
                    outputStream.flush();
                    outputStream.close();
                    break;
                }

                outputStream.write(buffer, 0, bytes);
                outputStream.flush();
                pos += bytes;

                if (listener != null) {
                    if (listener.isCancelled()) {
                        return new HttpResult(2008, null, 1);
                    } else {
                        listener.onProgress(pos, size);
                    }
                }
            }

            // Cancellation takes precedence over a bad status. Otherwise the error body is read
            // into the message and 2002 is returned. Returning from inside try still runs the
            // finally cleanup.
            if (connection.getResponseCode() != 200) {
                if (listener != null && listener.isCancelled()) {
                    return new HttpResult(2008, null, 1);
                }

                errorMessage = readAll(connection.getErrorStream());
                return new HttpResult(2002, errorMessage, 1);
            }

            connection.disconnect();
            // Cleared so that the finally block does not disconnect a second time.
            connection = null;
            return new HttpResult(0, null, 0);

        } catch (FileNotFoundException httpIOError) {
            errorCode = 2011;
            errorMessage = httpIOError.getMessage();
        } catch (ClientProtocolException httpIOError) {
            errorCode = 2003;
            errorMessage = httpIOError.getMessage();
        } catch (SocketException httpIOError) {
            errorCode = 2005;
            errorMessage = httpIOError.getMessage();
        } catch (SocketTimeoutException httpIOError) {
            errorCode = 2006;
            errorMessage = httpIOError.getMessage();
        } catch (IOException httpIOError) {
            errorCode = 2004;
            errorMessage = httpIOError.getMessage();
        } catch (Throwable unhandled) {
            errorCode = 2009;
            errorMessage = unhandled.getMessage();
        } finally {
            // The stream may still be open when a write or cancellation left the copy loop early.
            // Close errors are ignored so they cannot replace the result being returned.
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable ignored) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (Throwable ignored) {
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable ignored) {
                }
            }
        }

        // This is reached only after one of the catch blocks, and it carries the code and message
        // that block set.
        return new HttpResult(errorCode, errorMessage, 1);

    }

    public final ByteArrayBuffer getLineEnd() {
        return encodeToBuffer(
                new StringBuilder().append("\r\n").toString());
    }

    /**
     * Yields CRLF, "--*****--", CRLF: always 13 bytes. The leading CRLF ends the file bytes before
     * the final delimiter.
     */
    public final ByteArrayBuffer getClosingBoundary() {
        return encodeToBuffer(
                new StringBuilder()
                        .append("\r\n")
                        .append("--")
                        .append("*****")
                        .append("--")
                        .append("\r\n")
                        .toString());
    }

    /**
     * The part is the boundary line, the Content-Disposition header, a blank line, the value, then
     * CRLF. A null value produces an empty body but still keeps the trailing CRLF.
     */
    public final ByteArrayBuffer buildFormField(String name, Object value) {
        StringBuilder result = new StringBuilder();

        result.append("--");
        result.append("*****");

        result.append("\r\n");

        // Step 1: Identify the Content-Disposition
        result.append("Content-Disposition");
        result.append(":").append(" ");

        result.append("form-data").append("; ");

        result.append("name=").append('\"').append(name).append('\"');

        result.append("\r\n");
        result.append("\r\n");

        // Only the header's single CRLF is emitted after the content-type line. execute writes the
        // following blank line separately.
        if (value != null) result.append(value.toString());
        result.append("\r\n");

        return encodeToBuffer(result
                .toString());
    }

    /**
     * Unlike buildFormField, this calls toString on value without a null check, so a null file
     * name throws.
     */
    public final ByteArrayBuffer buildFilePart(String name, Object value) {
        StringBuilder result = new StringBuilder();

        result.append("--");
        result.append("*****");

        result.append("\r\n");

        // Step 1: Identify the Content-Disposition
        result.append("Content-Disposition");
        result.append(":").append(" ");

        result.append("form-data").append("; ");

        result.append("name=").append('\"').append(name).append('\"').append("; ");
        result.append("filename=").append('\"').append(value.toString()).append('\"');

        result.append("\r\n");

        // The type is always application/octet-stream, whatever the file name.
        result.append("Content-Type").append(":").append(" ").append("application/octet-stream");

        result.append("\r\n");

        return encodeToBuffer(result.toString());

    }
}
