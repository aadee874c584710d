package com.movisvideo.videomaker.videoeffect.pro;

import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part, as a device's microphone does it: an audio recording started and stopped on a
 * MediaRecorder leaves its output file, a silent AAC track (MP4 boxes) as long as the clock ran
 * between start and stop, which the media reader, extractor and player then know. Registered for
 * every run in robolectric.properties; the rest is Robolectric's MediaRecorder shadow.
 */
@Implements(MediaRecorder.class)
public class DeviceMicrophone extends ShadowMediaRecorder {
    private long startedAt = -1;

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        if (startedAt < 0 || getOutputPath() == null) {
            return;
        }
        long duration = SystemClock.uptimeMillis() - startedAt;
        startedAt = -1;
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(m4a(duration));
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + getOutputPath(), e);
        }
        DataSource source = DataSource.toDataSource(getOutputPath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(duration));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "audio/mp4");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_NUM_TRACKS, "1");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        int rate = getAudioSamplingRate() > 0 ? getAudioSamplingRate() : 44100;
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, rate, 1);
        format.setLong(MediaFormat.KEY_DURATION, duration * 1000);
        ShadowMediaExtractor.addTrack(source, format, new byte[0]);
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo((int) duration, 0));
    }

    /** An M4A file's boxes for one sound track of the duration (ms), without samples. */
    static byte[] m4a(long duration) throws IOException {
        byte[] mvhd = box("mvhd", full(0), u32(0), u32(0), u32(1000), u32(duration), u32(0x00010000), u16(0x0100),
                new byte[10], matrix(), new byte[24], u32(2));
        byte[] tkhd = box("tkhd", full(3), u32(0), u32(0), u32(1), u32(0), u32(duration), new byte[8], u16(0), u16(0),
                u16(0x0100), u16(0), matrix(), u32(0), u32(0));
        byte[] mdhd = box("mdhd", full(0), u32(0), u32(0), u32(1000), u32(duration), u16(0x55c4), u16(0));
        byte[] hdlr = box("hdlr", full(0), u32(0), "soun".getBytes("ISO-8859-1"), new byte[12], "Sound\0".getBytes("ISO-8859-1"));
        byte[] trak = box("trak", tkhd, box("mdia", mdhd, hdlr));
        byte[] ftyp = box("ftyp", "M4A ".getBytes("ISO-8859-1"), u32(0), "M4A ".getBytes("ISO-8859-1"), "isom".getBytes("ISO-8859-1"));
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(ftyp);
        file.write(box("moov", mvhd, trak));
        return file.toByteArray();
    }

    static byte[] box(String type, byte[]... parts) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            body.write(part);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(8 + body.size());
        out.writeBytes(type);
        body.writeTo(out);
        return bytes.toByteArray();
    }

    static byte[] full(int flags) {
        return u32(flags & 0xffffff);
    }

    static byte[] matrix() {
        byte[] matrix = new byte[36];
        System.arraycopy(u32(0x00010000), 0, matrix, 0, 4);
        System.arraycopy(u32(0x00010000), 0, matrix, 16, 4);
        System.arraycopy(u32(0x40000000), 0, matrix, 32, 4);
        return matrix;
    }

    static byte[] u32(long value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    static byte[] u16(int value) {
        return new byte[]{(byte) (value >>> 8), (byte) value};
    }
}
