/*
 * Interface for a byte source that is opened from a DataSpec, read into a slice of a buffer, asked
 * for its Uri and closed.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/** A source of bytes. */
public interface DataSource {

    int read(byte[] buffer, int offset, int length) throws IOException;

    long open(DataSpec dataSpec) throws IOException;

    Uri getUri();

    void close() throws IOException;
}
