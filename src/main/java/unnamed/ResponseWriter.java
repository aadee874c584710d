/*
 * Interface for writing a response as a stream or as single bytes, with headers, flush, close and
 * a closed check.
 */
package unnamed;

import java.io.InputStream;

public interface ResponseWriter {
    void writeStream(InputStream inputStream);

    void writeByte(int b);

    void close();

    void flush();

    ResponseWriter withHeaders(Headers headers);

    boolean isClosed();
}
