package com.movisvideo.videomaker.videoeffect.pro;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;

/**
 * The host's part, as a device's media extractor does it: opened on an MP4/MOV/M4A file's path, it
 * reads each track's sample table (the boxes that AppStart.DeviceMedia walks) and hands the track's
 * samples one by one from the file, with each sample's time and sync flag, and an AAC track's decoder
 * config in its format; it seeks to a sync sample. The tracks and their formats are those the start's
 * media reader tells; a track whose file has no sample table is left to Robolectric's shadow.
 * Registered for the start.
 */
@Implements(MediaExtractor.class)
public class DeviceMediaExtractor extends ShadowMediaExtractor {
    private String path;
    /** The sample table of each of the source's tracks (null where the file gives none). */
    private final List<Samples> tables = new ArrayList<>();
    private int[] next;

    /** A track's samples: {file offset, size, time in microseconds} each, and which are sync samples. */
    private static class Samples {
        long[] offset;
        int[] size;
        long[] time;
        boolean[] sync;
        /** An AAC track's decoder config (the ES descriptor's decoder-specific info in its sample entry). */
        byte[] config;
    }

    @Implementation
    @Override
    protected void setDataSource(String path) {
        super.setDataSource(path);
        this.path = path;
        List<Map<String, ByteBuffer>> inFile = new ArrayList<>();
        try (RandomAccessFile in = new RandomAccessFile(path, "r")) {
            AppStart.DeviceMedia.boxes(in, 0, in.length(), new long[9], inFile);
        } catch (Exception e) {
            inFile.clear();
        }
        for (int i = 0; i < getTrackCount(); i++) {
            String mime = getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            Map<String, ByteBuffer> boxes = null;
            for (Map<String, ByteBuffer> track : inFile) {
                ByteBuffer hdlr = track.get("hdlr");
                String handler = hdlr == null ? "" : new String(hdlr.array(), 8, 4, StandardCharsets.ISO_8859_1);
                if (boxes == null && handler.equals(mime.startsWith("video/") ? "vide" : "soun")) boxes = track;
            }
            inFile.remove(boxes);
            Samples table = boxes == null ? null : table(boxes);
            tables.add(table);
            if (table != null && table.config != null && mime.startsWith("audio/")) {
                // The sound's rate and channels as its decoder config gives them (the sample entry may say otherwise).
                getTrackFormat(i).setByteBuffer("csd-0", ByteBuffer.wrap(table.config));
                int rate = (table.config[0] & 7) << 1 | (table.config[1] & 0xff) >> 7;
                if (rate < DeviceMediaMuxer.RATES.size()) getTrackFormat(i).setInteger(MediaFormat.KEY_SAMPLE_RATE, DeviceMediaMuxer.RATES.get(rate));
                getTrackFormat(i).setInteger(MediaFormat.KEY_CHANNEL_COUNT, table.config[1] >> 3 & 15);
            }
        }
        next = new int[tables.size()];
    }

    private Samples current() {
        int track = getSampleTrackIndex();
        return track < 0 || tables.isEmpty() ? null : tables.get(track);
    }

    @Implementation
    @Override
    protected int readSampleData(ByteBuffer buffer, int offset) {
        Samples table = current();
        if (table == null) return super.readSampleData(buffer, offset);
        int i = next[getSampleTrackIndex()];
        if (i >= table.size.length) return -1;
        byte[] sample = new byte[table.size[i]];
        try (RandomAccessFile in = new RandomAccessFile(path, "r")) {
            in.seek(table.offset[i]);
            in.readFully(sample);
        } catch (IOException e) {
            return -1;
        }
        buffer.limit(buffer.capacity()).position(offset);
        buffer.put(sample);
        buffer.limit(offset + sample.length).position(offset);
        return sample.length;
    }

    @Implementation
    @Override
    protected boolean advance() {
        Samples table = current();
        if (table == null) return super.advance();
        return ++next[getSampleTrackIndex()] < table.size.length;
    }

    @Implementation
    protected long getSampleTime() {
        Samples table = current();
        if (table == null) return 0;
        int i = next[getSampleTrackIndex()];
        return i < table.time.length ? table.time[i] : -1;
    }

    @Implementation
    protected int getSampleFlags() {
        Samples table = current();
        int i = table == null ? -1 : next[getSampleTrackIndex()];
        return i >= 0 && i < table.sync.length && table.sync[i] ? MediaExtractor.SAMPLE_FLAG_SYNC : 0;
    }

    /** Each selected track goes to the sync sample at or before the time (or after it, or the nearer, as the mode says). */
    @Implementation
    protected void seekTo(long timeUs, int mode) {
        Samples table = current();
        if (table == null) return;
        int before = 0;
        int after = -1;
        for (int i = 0; i < table.time.length; i++) {
            if (!table.sync[i]) continue;
            if (table.time[i] <= timeUs) before = i;
            if (table.time[i] >= timeUs && after < 0) after = i;
        }
        boolean later = after >= 0 && (mode == MediaExtractor.SEEK_TO_NEXT_SYNC
                || mode == MediaExtractor.SEEK_TO_CLOSEST_SYNC && table.time[after] - timeUs < timeUs - table.time[before]);
        next[getSampleTrackIndex()] = later ? after : before;
    }

    /** A track's samples from its sample-table boxes: sizes (stsz), chunks (stsc, stco), times (mdhd, stts, ctts), sync (stss). */
    private static Samples table(Map<String, ByteBuffer> boxes) {
        ByteBuffer mdhd = boxes.get("mdhd");
        ByteBuffer stsz = boxes.get("stsz");
        ByteBuffer stts = boxes.get("stts");
        ByteBuffer stsc = boxes.get("stsc");
        ByteBuffer chunks = boxes.containsKey("co64") ? boxes.get("co64") : boxes.get("stco");
        if (stsz == null || stts == null || stsc == null || chunks == null || mdhd == null) return null;
        Samples track = new Samples();
        long timescale = mdhd.get(0) == 1 ? mdhd.getInt(20) & 0xffffffffL : mdhd.getInt(12) & 0xffffffffL;
        int count = stsz.getInt(8);
        track.size = new int[count];
        track.offset = new long[count];
        track.time = new long[count];
        track.sync = new boolean[count];
        for (int i = 0; i < count; i++) track.size[i] = stsz.getInt(4) != 0 ? stsz.getInt(4) : stsz.getInt(12 + 4 * i);
        // Chunk c (from 0) holds the samples-per-chunk of the last stsc entry whose first chunk (from 1) is at or before it.
        boolean wide = boxes.containsKey("co64");
        for (int c = 0, entry = 0, sample = 0; c < chunks.getInt(4) && sample < count; c++) {
            while (entry + 1 < stsc.getInt(4) && stsc.getInt(8 + 12 * (entry + 1)) - 1 <= c) entry++;
            long offset = wide ? chunks.getLong(8 + 8 * c) : chunks.getInt(8 + 4 * c) & 0xffffffffL;
            for (int k = 0; k < stsc.getInt(12 + 12 * entry) && sample < count; k++, sample++) {
                track.offset[sample] = offset;
                offset += track.size[sample];
            }
        }
        long decode = 0;
        for (int e = 0, sample = 0; e < stts.getInt(4); e++) {
            for (int k = 0; k < stts.getInt(8 + 8 * e) && sample < count; k++, sample++) {
                track.time[sample] = decode;
                decode += stts.getInt(12 + 8 * e) & 0xffffffffL;
            }
        }
        ByteBuffer ctts = boxes.get("ctts");
        for (int e = 0, sample = 0; ctts != null && e < ctts.getInt(4); e++) {
            for (int k = 0; k < ctts.getInt(8 + 8 * e) && sample < count; k++, sample++) track.time[sample] += ctts.getInt(12 + 8 * e);
        }
        for (int i = 0; i < count; i++) track.time[i] = track.time[i] * 1_000_000 / timescale;
        ByteBuffer stss = boxes.get("stss");
        for (int i = 0; i < count; i++) track.sync[i] = stss == null;
        for (int e = 0; stss != null && e < stss.getInt(4); e++) track.sync[stss.getInt(8 + 4 * e) - 1] = true;
        track.config = config(boxes.get("stsd"));
        return track;
    }

    /**
     * The decoder-specific info (tag 5) in the esds box of a sample description, found through the ES
     * descriptor (tag 3, with its optional fields) and the decoder config (tag 4); null without one.
     */
    private static byte[] config(ByteBuffer stsd) {
        byte[] b = stsd == null ? new byte[0] : stsd.array();
        String all = new String(b, StandardCharsets.ISO_8859_1);
        int at = all.indexOf("esds") < 0 ? b.length : all.indexOf("esds") + 8;
        while (at < b.length) {
            int tag = b[at++] & 0xff;
            int length = 0;
            for (int c = 0x80; (c & 0x80) != 0; length = length << 7 | c & 0x7f) c = b[at++] & 0xff;
            if (tag == 3) {
                int flags = b[at + 2];
                at += 3 + ((flags & 0x80) != 0 ? 2 : 0);
                at += (flags & 0x40) != 0 ? 1 + (b[at] & 0xff) : 0;
                at += (flags & 0x20) != 0 ? 2 : 0;
            } else if (tag == 4) {
                at += 13;
            } else if (tag == 5) {
                return Arrays.copyOfRange(b, at, at + length);
            } else {
                at += length;
            }
        }
        return null;
    }
}
