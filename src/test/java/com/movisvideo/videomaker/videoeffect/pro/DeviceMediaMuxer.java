package com.movisvideo.videomaker.videoeffect.pro;

import static com.movisvideo.videomaker.videoeffect.pro.DeviceMicrophone.box;
import static com.movisvideo.videomaker.videoeffect.pro.DeviceMicrophone.full;
import static com.movisvideo.videomaker.videoeffect.pro.DeviceMicrophone.matrix;
import static com.movisvideo.videomaker.videoeffect.pro.DeviceMicrophone.u16;
import static com.movisvideo.videomaker.videoeffect.pro.DeviceMicrophone.u32;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part, as a device's MPEG-4 muxer does it for a sound track: the AAC samples written to it
 * become, on stop, an M4A file (ftyp, mdat, and moov with the track's sample table) that the start's
 * media reader, extractor and player then know (AppStart.DeviceMedia). Registered for the start.
 */
@Implements(MediaMuxer.class)
public class DeviceMediaMuxer {
    /** The sample rates an AAC decoder config names by index. */
    static final List<Integer> RATES = List.of(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350);
    private String path;
    private MediaFormat format;
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();
    private final List<long[]> samples = new ArrayList<>();

    @Implementation
    protected void __constructor__(String path, int format) {
        this.path = path;
    }

    @Implementation
    protected int addTrack(MediaFormat format) {
        this.format = format;
        return 0;
    }

    @Implementation
    protected void start() {
    }

    /** Keeps the sample: its bytes and {size, time in microseconds}. */
    @Implementation
    protected void writeSampleData(int track, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        byte[] sample = new byte[info.size];
        ByteBuffer from = buffer.duplicate();
        from.limit(info.offset + info.size).position(info.offset);
        from.get(sample);
        data.write(sample, 0, sample.length);
        samples.add(new long[]{info.size, info.presentationTimeUs});
    }

    @Implementation
    protected void stop() {
        try {
            write();
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + path, e);
        }
        AppStart.DeviceMedia.read(path);
    }

    private void write() throws IOException {
        int rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        // Each sample lasts until the next one; the last as long as the one before it (an AAC frame is 1024 samples).
        long[] ticks = new long[samples.size()];
        for (int i = 0; i < ticks.length; i++) {
            ticks[i] = i + 1 < ticks.length ? Math.round((samples.get(i + 1)[1] - samples.get(i)[1]) * rate / 1e6) : i > 0 ? ticks[i - 1] : 1024;
        }
        long duration = Arrays.stream(ticks).sum();
        ByteArrayOutputStream stts = new ByteArrayOutputStream();
        int runs = 0;
        for (int i = 0; i < ticks.length; runs++) {
            int run = 1;
            while (i + run < ticks.length && ticks[i + run] == ticks[i]) run++;
            stts.write(u32(run));
            stts.write(u32(ticks[i]));
            i += run;
        }
        ByteArrayOutputStream stsz = new ByteArrayOutputStream();
        for (long[] sample : samples) stsz.write(u32(sample[0]));
        byte[] config = format.containsKey("csd-0") ? bytes(format.getByteBuffer("csd-0"))
                : u16(2 << 11 | Math.max(0, RATES.indexOf(rate)) << 7 | channels << 3);
        byte[] ftyp = box("ftyp", "M4A ".getBytes("ISO-8859-1"), u32(0), "M4A ".getBytes("ISO-8859-1"), "isom".getBytes("ISO-8859-1"));
        // The elementary stream's descriptor: AAC (0x40) audio (0x15) with its decoder config.
        byte[] decoder = concat(new byte[]{0x40, 0x15, 0, 0, 0}, u32(0), u32(0), descriptor(5, config));
        byte[] esds = box("esds", full(0), descriptor(3, concat(u16(1), new byte[]{0}, descriptor(4, decoder), descriptor(6, new byte[]{2}))));
        byte[] mp4a = box("mp4a", new byte[6], u16(1), new byte[8], u16(channels), u16(16), u16(0), u16(0), u32((long) rate << 16), esds);
        byte[] stbl = box("stbl", box("stsd", full(0), u32(1), mp4a), box("stts", full(0), u32(runs), stts.toByteArray()),
                box("stsc", full(0), u32(1), u32(1), u32(samples.size()), u32(1)),
                box("stsz", full(0), u32(0), u32(samples.size()), stsz.toByteArray()),
                box("stco", full(0), u32(1), u32(ftyp.length + 8)));
        byte[] minf = box("minf", box("smhd", full(0), u16(0), u16(0)), box("dinf", box("dref", full(0), u32(1), box("url ", full(1)))), stbl);
        long ms = duration * 1000 / rate;
        byte[] mvhd = box("mvhd", full(0), u32(0), u32(0), u32(1000), u32(ms), u32(0x00010000), u16(0x0100),
                new byte[10], matrix(), new byte[24], u32(2));
        byte[] tkhd = box("tkhd", full(3), u32(0), u32(0), u32(1), u32(0), u32(ms), new byte[8], u16(0), u16(0),
                u16(0x0100), u16(0), matrix(), u32(0), u32(0));
        byte[] mdhd = box("mdhd", full(0), u32(0), u32(0), u32(rate), u32(duration), u16(0x55c4), u16(0));
        byte[] hdlr = box("hdlr", full(0), u32(0), "soun".getBytes("ISO-8859-1"), new byte[12], "Sound\0".getBytes("ISO-8859-1"));
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(ftyp);
            out.write(u32(8 + data.size()));
            out.write("mdat".getBytes("ISO-8859-1"));
            data.writeTo(out);
            out.write(box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, minf))));
        }
    }

    @Implementation
    protected void release() {
    }

    /** An MPEG-4 descriptor: its tag, its length (under 128 bytes here) and its content. */
    private static byte[] descriptor(int tag, byte[] content) throws IOException {
        return concat(new byte[]{(byte) tag, (byte) content.length}, content);
    }

    private static byte[] concat(byte[]... parts) throws IOException {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (byte[] part : parts) all.write(part);
        return all.toByteArray();
    }

    private static byte[] bytes(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.duplicate().get(bytes);
        return bytes;
    }
}
