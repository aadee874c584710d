// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.clip;

import android.media.MediaMetadataRetriever;
import android.graphics.BitmapFactory;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import teldedex.engine.QEngine;
import teldedex.engine.base.QRange;
import teldedex.engine.base.QUtils;
import teldedex.engine.base.QVideoInfo;
import teldedex.utils.QBitmap;

/** A clip: its source, its properties (ranges, speed, crop...) and its effects in order. */
public class QClip {
    public static final int PROP_CLIP_TYPE = 12289;
    public static final int PROP_CLIP_SOURCE = 12290;
    public static final int PROP_CLIP_SOURCE_INFO = 12291;
    public static final int PROP_CLIP_RANGE = 12292;
    public static final int PROP_CLIP_TIME_SCALE = 12293;
    public static final int PROP_CLIP_TRANSITION = 12294;
    public static final int PROP_CLIP_USERDATA = 12296;
    public static final int PROP_CLIP_CROP_REGION = 12314;
    public static final int PROP_CLIP_ROTATION = 12315;
    public static final int PROP_CLIP_SRC_RANGE = 12318;
    public static final int PROP_CLIP_IS_SPLIT = 12339;
    public static final int PROP_CLIP_SPLIT_RANGE = 12340;
    /** Default length of a still image clip, in ms. */
    public static final int IMAGE_DURATION = 3000;

    public static class QCamExportedEffectData {
        public long mlTemplateID;
        public int mStartPos;
        public int mDuration;
    }

    protected QEngine engine;
    protected final Map<Integer, Object> props = new HashMap<>();
    protected final List<QEffect> effects = new ArrayList<>();
    private int realDuration;

    public QClip() {
    }

    public int init(QEngine engine, QMediaSource source) {
        this.engine = engine;
        props.put(PROP_CLIP_SOURCE, source);
        QVideoInfo info = readMediaInfo(source == null ? null : source.getSource());
        if (source != null && source.getSourceType() == 0 && info == null) {
            return 1;
        }
        if (info == null) {
            info = new QVideoInfo(0, 0, 0, 0, 0, IMAGE_DURATION, 0, 0);
        }
        realDuration = info.get(QVideoInfo.FORMAT_DURATION);
        props.put(PROP_CLIP_SOURCE_INFO, info);
        props.put(PROP_CLIP_SRC_RANGE, new QRange(0, realDuration));
        props.put(PROP_CLIP_RANGE, new QRange(0, realDuration));
        props.put(PROP_CLIP_TIME_SCALE, 1.0f);
        props.put(PROP_CLIP_ROTATION, info.get(QVideoInfo.FORMAT_ROTATION));
        props.put(PROP_CLIP_IS_SPLIT, Boolean.FALSE);
        // 2 marks a still image (read by the bitmap decoder), 1 a video or audio clip.
        props.put(PROP_CLIP_TYPE, info.get(QVideoInfo.FORMAT_FILE) == 1 ? 2 : 1);
        return 0;
    }

    /** Reads a file's size and duration as the platform can; null when the file is missing. */
    static QVideoInfo readMediaInfo(Object src) {
        if (!(src instanceof String)) {
            return null;
        }
        String path = (String) src;
        if (!new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        if (opts.outWidth > 0 && opts.outHeight > 0) {
            return new QVideoInfo(1, 0, 0, opts.outWidth, opts.outHeight, IMAGE_DURATION, 0, 0);
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            int duration = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            int width = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int bitrate = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            boolean hasVideo = "yes".equals(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
            QVideoInfo info = new QVideoInfo(2, hasVideo ? 4 : 0, 1, width, height, duration, hasVideo ? 30 : 0, bitrate);
            info.set(QVideoInfo.FORMAT_ROTATION, parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)));
            return info;
        } catch (RuntimeException e) {
            return new QVideoInfo(0, 0, 0, 0, 0, 0, 0, 0);
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int parse(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int unInit() {
        for (QEffect e : effects) {
            e.destory();
        }
        effects.clear();
        props.clear();
        return 0;
    }

    public QEngine getEngine() {
        return engine;
    }

    public Object getProperty(int id) {
        Object v = props.get(id);
        if (v == null && (id == PROP_CLIP_IS_SPLIT || id == 12325 || id == 12349 || id == 12361)) {
            return Boolean.FALSE;
        }
        if (v == null && id == PROP_CLIP_TIME_SCALE) {
            return 1.0f;
        }
        if (v == null && id == 12331) {
            // The sound tone in semitones: 0 leaves the voice as it is.
            return 0.0f;
        }
        if (v == null && (id == 12300 || id == 12332)) {
            return Boolean.FALSE;
        }
        if (v == null && (id == PROP_CLIP_ROTATION || id == 12342)) {
            return 0;
        }
        if (v == null && id == 12326) {
            // The reversed source is ready once its file (12327) is set.
            return props.get(12327) != null;
        }
        return v;
    }

    public int setProperty(int id, Object value) {
        if (value instanceof QRange) {
            value = new QRange((QRange) value);
        }
        if (id == PROP_CLIP_TIME_SCALE) {
            rescaleRange(value);
        }
        props.put(id, value);
        return 0;
    }

    /** Length of the source media, in ms. */
    public int getRealVideoDuration() {
        return realDuration;
    }

    /** Length of the clip on the storyboard: the trim length (timeline time, the time scale applied). */
    public int getDuration() {
        QRange range = (QRange) props.get(PROP_CLIP_RANGE);
        if (range != null && range.length >= 0) {
            return range.length;
        }
        Object scale = props.get(PROP_CLIP_TIME_SCALE);
        return QUtils.convertPosition(realDuration - (range == null ? 0 : range.start), scale instanceof Float ? (Float) scale : 1.0f, false);
    }

    /** A new time scale keeps the trimmed source span: the trim range, in timeline time, is rescaled. */
    private void rescaleRange(Object newScale) {
        Object old = props.get(PROP_CLIP_TIME_SCALE);
        QRange range = (QRange) props.get(PROP_CLIP_RANGE);
        if (!(newScale instanceof Float) || range == null) {
            return;
        }
        float from = old instanceof Float ? (Float) old : 1.0f;
        float to = (Float) newScale;
        range.start = QUtils.convertPosition(QUtils.convertPosition(range.start, from, true), to, false);
        if (range.length >= 0) {
            range.length = QUtils.convertPosition(QUtils.convertPosition(range.length, from, true), to, false);
        }
    }

    /** Points the clip at another source, keeping its effects; the ranges are set as given. */
    public int replaceWithSrc(QMediaSource source, QRange srcRange, QRange trimRange) {
        Map<Integer, Object> kept = new HashMap<>(props);
        if (init(engine, source) != 0) {
            props.clear();
            props.putAll(kept);
            return 1;
        }
        for (Map.Entry<Integer, Object> e : kept.entrySet()) {
            if (!props.containsKey(e.getKey())) {
                props.put(e.getKey(), e.getValue());
            }
        }
        if (srcRange != null) {
            props.put(PROP_CLIP_SRC_RANGE, new QRange(srcRange));
        }
        if (trimRange != null) {
            props.put(PROP_CLIP_RANGE, new QRange(trimRange));
        }
        return 0;
    }

    public int insertEffect(QEffect effect) {
        if (effect == null) {
            return 2;
        }
        effects.remove(effect);
        effects.add(effect);
        effect.owner = this;
        return 0;
    }

    public int removeEffect(QEffect effect) {
        if (effect == null || !effects.remove(effect)) {
            return 2;
        }
        effect.owner = null;
        return 0;
    }

    public int moveEffect(QEffect effect, int index) {
        if (effect == null || !effects.remove(effect)) {
            return 2;
        }
        effects.add(Math.max(0, Math.min(index, effects.size())), effect);
        return 0;
    }

    public int getEffectCount() {
        return effects.size();
    }

    public QEffect getEffect(int index) {
        return index >= 0 && index < effects.size() ? effects.get(index) : null;
    }

    private List<QEffect> group(int trackType, int groupId) {
        List<QEffect> list = new ArrayList<>();
        for (QEffect e : effects) {
            if (e.groupId == groupId) {
                list.add(e);
            }
        }
        return list;
    }

    public int getEffectCountByGroup(int trackType, int groupId) {
        return group(trackType, groupId).size();
    }

    public QEffect getEffectByGroup(int trackType, int groupId, int index) {
        List<QEffect> list = group(trackType, groupId);
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** Copies this clip, its properties and its effects into the given uninitialised clip. */
    public int duplicate(QClip target) {
        if (target == null) {
            return 2;
        }
        target.engine = engine;
        target.realDuration = realDuration;
        target.props.clear();
        for (Map.Entry<Integer, Object> e : props.entrySet()) {
            Object v = e.getValue();
            target.props.put(e.getKey(), v instanceof QRange ? new QRange((QRange) v) : v);
        }
        target.effects.clear();
        for (QEffect e : effects) {
            QEffect copy = new QEffect();
            e.duplicate(copy);
            target.insertEffect(copy);
        }
        return 0;
    }

    public int createThumbnailManager(int width, int height, int pos, int count, boolean keyFrameOnly, boolean noWait) {
        return 0;
    }

    public int destroyThumbnailManager() {
        return 0;
    }

    /** The frame at time: this stand-in renders none, so it is one plain colour taken from the source. */
    public int getThumbnail(QBitmap bitmap, int time, boolean keyFrameOnly) {
        if (bitmap == null || bitmap.isRecycled()) {
            return 2;
        }
        Object src = props.get(PROP_CLIP_SOURCE);
        bitmap.eraseColor(0xFF404040 | String.valueOf(src instanceof QMediaSource ? ((QMediaSource) src).getSource() : src).hashCode() & 0x7F7F7F);
        return 0;
    }
}
