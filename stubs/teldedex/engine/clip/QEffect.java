// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.clip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import teldedex.engine.QEngine;
import teldedex.engine.base.QBubbleTextSource;
import teldedex.engine.base.QRange;
import teldedex.engine.base.QStyle;

/** An effect (sticker, text, music, filter...): its group, layer, range, properties and sub-items. */
public class QEffect {
    public static final int PROP_EFFECT_USERDATA = 4101;
    public static final int PROP_EFFECT_REGION = 4102;
    public static final int PROP_EFFECT_TEMPLATE = 4103;
    public static final int PROP_EFFECT_SOURCE = 4104;
    public static final int PROP_EFFECT_GROUP = 4099;
    public static final int PROP_EFFECT_LAYER = 4100;
    public static final int PROP_EFFECT_PROPDATA = 4129;
    public static final int PROP_EFFECT_KEYFRAME_TRANSFORM = 4198;
    public static final int PROP_EFFECT_DEST_RANGE = 4315;
    public static final int PROP_EFFECT_SRC_RANGE = 4112;

    public static class QEffectExternalSource {
        public QMediaSource mSource;
        public QRange mDataRange;
        public int mType;
    }

    public static class QEffectSubItemSource {
        public int m_nEffctSubType;
        public int m_nFrameType;
        public int m_nEffectMode;
        public float m_fLayerID;
        public QMediaSource m_mediaSource;
    }

    public static class QEffectTextAttachFileInfo {
        public long designTime;
        public int type;
    }

    QClip owner;
    int type;
    int trackType;
    int groupId;
    float layerId;
    private QEngine engine;
    private final Map<Integer, Object> props = new HashMap<>();
    private final Map<Integer, QStyle.QEffectPropertyData> propData = new LinkedHashMap<>();
    private final Map<String, QEffect> subItems = new HashMap<>();
    private final Map<String, QEffectSubItemSource> subSources = new HashMap<>();
    private final Map<Integer, QEffectExternalSource> externals = new HashMap<>();
    private final Map<Integer, Long> attachIds = new HashMap<>();
    private final Map<Integer, Integer> attachDurations = new HashMap<>();

    public QEffect() {
    }

    public int create(QEngine engine, int type, int trackType, int groupId, float layerId) {
        this.engine = engine;
        this.type = type;
        this.trackType = trackType;
        this.groupId = groupId;
        this.layerId = layerId;
        props.put(PROP_EFFECT_GROUP, groupId);
        props.put(PROP_EFFECT_LAYER, layerId);
        return 0;
    }

    public int destory() {
        for (QEffect e : subItems.values()) {
            e.destory();
        }
        subItems.clear();
        return 0;
    }

    public int getType() {
        return type;
    }

    public int getGroupId() {
        return groupId;
    }

    public QClip getOwner() {
        return owner;
    }

    public Object getProperty(int id) {
        if (id == PROP_EFFECT_PROPDATA) {
            return propData.values().toArray(new QStyle.QEffectPropertyData[0]);
        }
        Object v = props.get(id);
        if (v == null) {
            switch (id) {
                case 4128: case 4172:
                    return Boolean.FALSE;
                case 4164:
                    return 1.0f;
                case PROP_EFFECT_LAYER:
                    return 0.0f;
                case PROP_EFFECT_GROUP: case 4113: case 4120:
                    return 0;
                case PROP_EFFECT_DEST_RANGE: case PROP_EFFECT_SRC_RANGE:
                    return new QRange(0, -1);
                case 4185: // a text's bubble texts: the one set as its source
                    Object src = props.get(PROP_EFFECT_SOURCE);
                    return src instanceof QMediaSource && ((QMediaSource) src).getSource() instanceof QBubbleTextSource
                            ? new QMediaMulSource(new Object[] {((QMediaSource) src).getSource()}) : null;
                default:
                    return null;
            }
        }
        return v;
    }

    public int setProperty(int id, Object value) {
        if (id == PROP_EFFECT_PROPDATA) {
            if (value instanceof QStyle.QEffectPropertyData) {
                QStyle.QEffectPropertyData d = (QStyle.QEffectPropertyData) value;
                propData.put(d.mID, new QStyle.QEffectPropertyData(d.mID, d.mValue));
            } else if (value instanceof QStyle.QEffectPropertyData[]) {
                for (QStyle.QEffectPropertyData d : (QStyle.QEffectPropertyData[]) value) {
                    propData.put(d.mID, new QStyle.QEffectPropertyData(d.mID, d.mValue));
                }
            }
            return 0;
        }
        if (value instanceof QRange) {
            value = new QRange((QRange) value);
        }
        // A template file named by its id (0x....xyt) brings its properties at their defaults.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("0x(\\p{XDigit}{16})\\.xyt$").matcher(String.valueOf(value));
        if (id == PROP_EFFECT_TEMPLATE && m.find()) {
            for (QStyle.QEffectPropertyInfo info : QStyle.getIEPropertyInfo(engine, Long.parseUnsignedLong(m.group(1), 16))) {
                propData.putIfAbsent(info.id, new QStyle.QEffectPropertyData(info.id, info.cur_value));
            }
        }
        props.put(id, value);
        return 0;
    }

    public QStyle.QEffectPropertyData getEffectPropData(int id) {
        return propData.get(id);
    }

    public QRange getDestRange() {
        return (QRange) getProperty(PROP_EFFECT_DEST_RANGE);
    }

    private static String key(int subType, float layer) {
        return subType + "/" + layer;
    }

    /** Maps a template's sub-item kind to the engine's sub-effect type. */
    public static int getSubItemType(long kind) {
        return (int) kind;
    }

    public int setSubItemSource(QEffectSubItemSource source) {
        if (source == null) {
            return 2;
        }
        String k = key(source.m_nEffctSubType, source.m_fLayerID);
        subSources.put(k, source);
        QEffect sub = subItems.get(k);
        if (sub == null) {
            sub = new QEffect();
            sub.create(engine, type, trackType, groupId, source.m_fLayerID);
            subItems.put(k, sub);
        }
        sub.setProperty(PROP_EFFECT_SOURCE, source.m_mediaSource);
        return 0;
    }

    public QEffectSubItemSource getSubItemSource(int subType, float layer) {
        return subSources.get(key(subType, layer));
    }

    public QEffect getSubItemEffect(int subType, float layer) {
        return subItems.get(key(subType, layer));
    }

    public int destorySubItemEffect(int subType, float layer) {
        String k = key(subType, layer);
        subSources.remove(k);
        QEffect sub = subItems.remove(k);
        if (sub != null) {
            sub.destory();
        }
        return 0;
    }

    public int setExternalSource(int index, QEffectExternalSource source) {
        externals.put(index, source);
        return 0;
    }

    public int getExternalSource(int index, QEffectExternalSource out) {
        QEffectExternalSource s = externals.get(index);
        if (s == null || out == null) {
            return 2;
        }
        out.mSource = s.mSource;
        out.mDataRange = s.mDataRange;
        out.mType = s.mType;
        return 0;
    }

    public QKeyFrameTransformData.Value getKeyframeTransformValue(int time) {
        Object data = props.get(PROP_EFFECT_KEYFRAME_TRANSFORM);
        if (!(data instanceof QKeyFrameTransformData)) {
            return null;
        }
        QKeyFrameTransformData.Value[] values = ((QKeyFrameTransformData) data).values;
        QKeyFrameTransformData.Value found = null;
        if (values != null) {
            for (QKeyFrameTransformData.Value v : values) {
                if (v != null && (found == null || v.ts <= time)) {
                    found = v;
                }
            }
        }
        return found;
    }

    public long getTextAttachID(int kind) {
        Long id = attachIds.get(kind);
        return id == null ? 0 : id;
    }

    public int setTextAttachID(int kind, long id) {
        attachIds.put(kind, id);
        return 0;
    }

    public int getTextAttachDuration(int kind) {
        Integer d = attachDurations.get(kind);
        return d == null ? 0 : d;
    }

    public int setTextAttachDuration(int kind, int duration) {
        attachDurations.put(kind, duration);
        return 0;
    }

    public int getTextAttachFileInfoById(long id, QEffectTextAttachFileInfo info) {
        if (info == null || id == 0) {
            return 2;
        }
        info.designTime = 0;
        info.type = 0;
        return 0;
    }

    /** Reads a text-animation template's info; 2 when the file is missing. */
    public static int getTextAttachFileInfo(String path, QEffectTextAttachFileInfo info) {
        if (info == null || !teldedex.utils.QStreamAssets.isReadable(path)) {
            return 2;
        }
        info.designTime = 0;
        info.type = 0;
        return 0;
    }

    /** Copies this effect's state into the given effect. */
    public int duplicate(QEffect target) {
        target.engine = engine;
        target.type = type;
        target.trackType = trackType;
        target.groupId = groupId;
        target.layerId = layerId;
        for (Map.Entry<Integer, Object> e : props.entrySet()) {
            Object v = e.getValue();
            target.props.put(e.getKey(), v instanceof QRange ? new QRange((QRange) v) : v);
        }
        target.propData.putAll(propData);
        target.subSources.putAll(subSources);
        for (Map.Entry<String, QEffect> e : subItems.entrySet()) {
            QEffect sub = new QEffect();
            e.getValue().duplicate(sub);
            target.subItems.put(e.getKey(), sub);
        }
        target.externals.putAll(externals);
        target.attachIds.putAll(attachIds);
        target.attachDurations.putAll(attachDurations);
        return 0;
    }
}
