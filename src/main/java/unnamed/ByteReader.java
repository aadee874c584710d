/*
 * Defines a closable byte source that reads fixed runs, unsigned bytes and sub-readers.
 */
package unnamed;

import java.io.Closeable;

public interface ByteReader extends Closeable {

    ByteReader subReader(int length);

    @Override
    void close();

    int available();

    void readFully(byte[] buffer, int offset, int length);

    int readUnsignedByte();
}
