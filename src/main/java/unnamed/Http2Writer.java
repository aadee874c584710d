/*
 * Contract for writing HTTP/2 frames on one connection using OkHttp's header, settings and
 * error-code types. Under the HTTP/2 standard, the connection preface is written before any other
 * frame. Frames may be buffered until flush, and close releases the writer.
 */
package unnamed;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;
import okhttp3.internal.http2.Settings;
import okio.Buffer;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public interface  Http2Writer extends Closeable {


    void connectionPreface() throws IOException;

    void ackSettings(Settings settings) throws IOException;

    void flush() throws IOException;

    void rstStream(int streamId, ErrorCode errorCode) throws IOException;

    void settings(Settings settings) throws IOException;

    /**
     * The two ints together form the eight opaque bytes of an HTTP/2 PING. ack marks a reply to a
     * received ping.
     */
    void ping(boolean ack, int payload1, int payload2) throws IOException;

    void goAway(int lastStreamId, ErrorCode errorCode, byte[] debugData) throws IOException;

    void windowUpdate(int streamId, long increment) throws IOException;

    void data(boolean finished, int streamId, Buffer source, int byteCount) throws IOException;

    int getMaxFrameSize();

    void headers(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List<Header> headers) throws IOException;
}
