// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.storyboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import teldedex.engine.QEngine;
import teldedex.engine.base.IQSessionStateListener;
import teldedex.engine.base.QRange;
import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QTransition;

/** The clips of a project in order, plus the data clip that holds storyboard-wide effects. */
public class QStoryboard {
    public static final int PROP_TITLE = 16391;
    public static final int PROP_THEME_ID = 16394;

    private QEngine engine;
    private final List<QClip> clips = new ArrayList<>();
    private final Map<Integer, Object> props = new HashMap<>();
    private QClip dataClip;

    public QStoryboard() {
    }

    public int init(QEngine engine, IQSessionStateListener listener) {
        this.engine = engine;
        this.dataClip = new QClip();
        return 0;
    }

    public int unInit() {
        for (QClip c : clips) {
            c.unInit();
        }
        clips.clear();
        if (dataClip != null) {
            dataClip.unInit();
        }
        props.clear();
        return 0;
    }

    public QEngine getEngine() {
        return engine;
    }

    public QClip getDataClip() {
        if (dataClip == null) {
            dataClip = new QClip();
        }
        // The data clip spans the whole storyboard.
        dataClip.setProperty(QClip.PROP_CLIP_RANGE, new QRange(0, getDuration()));
        return dataClip;
    }

    public int getClipCount() {
        return clips.size();
    }

    public QClip getClip(int index) {
        return index >= 0 && index < clips.size() ? clips.get(index) : null;
    }

    public int insertClip(QClip clip, int index) {
        if (clip == null) {
            return 2;
        }
        clips.add(Math.max(0, Math.min(index, clips.size())), clip);
        return 0;
    }

    public int removeClip(QClip clip) {
        return clips.remove(clip) ? 0 : 2;
    }

    public int moveClip(QClip clip, int index) {
        if (!clips.remove(clip)) {
            return 2;
        }
        clips.add(Math.max(0, Math.min(index, clips.size())), clip);
        return 0;
    }

    /** Sum of the clips' lengths, in ms. */
    public int getDuration() {
        int total = 0;
        for (QClip c : clips) {
            total += c.getDuration();
        }
        return total;
    }

    public QRange getClipTimeRange(int index) {
        if (index < 0 || index >= clips.size()) {
            return null;
        }
        int start = 0;
        for (int i = 0; i < index; i++) {
            start += clips.get(i).getDuration();
        }
        return new QRange(start, clips.get(index).getDuration());
    }

    /** The range the transition at the end of the clip covers; null when there is none. */
    public QRange getTransitionTimeRange(int index) {
        QRange clipRange = getClipTimeRange(index);
        if (clipRange == null) {
            return null;
        }
        Object t = clips.get(index).getProperty(QClip.PROP_CLIP_TRANSITION);
        int duration = t instanceof QTransition && ((QTransition) t).getTemplate() != null ? ((QTransition) t).getDuration() : 0;
        return new QRange(clipRange.start + clipRange.length - duration, duration);
    }

    public QClipPosition GetClipPositionByTime(int time) {
        int start = 0;
        for (int i = 0; i < clips.size(); i++) {
            int len = clips.get(i).getDuration();
            if (time < start + len || i == clips.size() - 1) {
                return new QClipPosition(i, Math.max(0, time - start));
            }
            start += len;
        }
        return null;
    }

    public QClipPosition[] GetClipPositionArrayByTime(int time) {
        QClipPosition p = GetClipPositionByTime(time);
        return p == null ? new QClipPosition[0] : new QClipPosition[]{p};
    }

    public QClipPosition GetClipPositionByIndex(int index) {
        return index >= 0 && index < clips.size() ? new QClipPosition(index, 0) : null;
    }

    public int GetIndexByClipPosition(QClipPosition position) {
        return position == null ? -1 : position.index;
    }

    public int GetTimeByClipPosition(QClipPosition position) {
        if (position == null) {
            return -1;
        }
        QRange r = getClipTimeRange(position.index);
        return r == null ? -1 : r.start + position.position;
    }

    public Object getProperty(int id) {
        return props.get(id);
    }

    public int setProperty(int id, Object value) {
        props.put(id, value);
        return 0;
    }

    /** Copies the clips, data clip and properties into the given initialised storyboard. */
    public int duplicate(QStoryboard target) {
        if (target == null) {
            return 2;
        }
        target.engine = engine;
        target.clips.clear();
        for (QClip c : clips) {
            QClip copy = new QClip();
            c.duplicate(copy);
            target.clips.add(copy);
        }
        target.dataClip = new QClip();
        getDataClip().duplicate(target.dataClip);
        target.props.clear();
        target.props.putAll(props);
        return 0;
    }
}
