package unnamed;

import android.net.Uri;

import java.io.IOException;

/** A source of bytes. */
public interface DataSource {

    int read(byte[] buffer, int offset, int length) throws IOException;

    long open(DataRequest dataSpec) throws IOException;

    Uri getUri();

    void close() throws IOException;
}
