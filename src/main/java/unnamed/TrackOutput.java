/*
 * Receiver for one track of a media extractor's output: its format, sample bytes from parsed data
 * or a source, and per-sample metadata.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzit;

import java.io.IOException;

interface SampleSink {
    void format(zzit format);

    void sampleData(ParsableData data, int length);

    void sampleMetadata(long timestamp, int flags, int size, int offset, EncryptionInfo info);

    int sampleRead(ExtractorSource source, int length, boolean allowEnd) throws IOException, InterruptedException;
}
