// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.slideshowsession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import teldedex.engine.QEngine;
import teldedex.engine.base.IQSessionStateListener;
import teldedex.engine.base.QRange;
import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QMediaSource;
import teldedex.engine.storyboard.QStoryboard;

/** A slideshow: a theme and a list of photo/video sources that make up its storyboard. */
public class QSlideShowSession {
    public static class QImageSourceInfo {
        public int mFaceCenterX;
        public int mFaceCenterY;
        public boolean mbFaceDetected;
    }

    public static class QVideoSourceInfo {
        public QRange mSrcRange;
    }

    public static class QSourceInfoNode {
        public int mSourceType;
        public String mstrSourceFile;
        public int mRotation;
        public Object mSourceInfoObj;
    }

    public static class QVirtualSourceInfoNode {
        public int mIndex;
        public int mSceneIndex;
        public int mSourceType;
        public String mstrSourceFile;
    }

    private QEngine engine;
    private long themeId;
    private final List<QSourceInfoNode> sources = new ArrayList<>();
    private final Map<Integer, Object> props = new HashMap<>();
    private final QStoryboard storyboard = new QStoryboard();

    public int init(QEngine engine, IQSessionStateListener listener) {
        this.engine = engine;
        return storyboard.init(engine, listener);
    }

    public int unInit() {
        storyboard.unInit();
        sources.clear();
        return 0;
    }

    public int SetTheme(long themeId) {
        this.themeId = themeId;
        return 0;
    }

    public long GetTheme() {
        return themeId;
    }

    public int InsertSource(QSourceInfoNode node) {
        sources.add(node);
        return 0;
    }

    public int GetSourceCount() {
        return sources.size();
    }

    public QSourceInfoNode GetSource(int index) {
        return index >= 0 && index < sources.size() ? sources.get(index) : null;
    }

    /** Replaces the source at the virtual node's index. */
    public int UpdateVirtualSource(QVirtualSourceInfoNode virtualNode, QSourceInfoNode node) {
        if (virtualNode == null || node == null || virtualNode.mIndex < 0) {
            return 2;
        }
        while (sources.size() <= virtualNode.mIndex) {
            sources.add(null);
        }
        sources.set(virtualNode.mIndex, node);
        return 0;
    }

    /** Rebuilds the storyboard's clips from the sources, one clip each. */
    public int RefreshSourceList() {
        for (int i = storyboard.getClipCount() - 1; i >= 0; i--) {
            QClip clip = storyboard.getClip(i);
            storyboard.removeClip(clip);
            clip.unInit();
        }
        for (QSourceInfoNode node : sources) {
            if (node == null) {
                continue;
            }
            QClip clip = new QClip();
            if (clip.init(engine, new QMediaSource(0, false, node.mstrSourceFile)) == 0) {
                if (node.mSourceInfoObj instanceof QVideoSourceInfo && ((QVideoSourceInfo) node.mSourceInfoObj).mSrcRange != null
                        && ((QVideoSourceInfo) node.mSourceInfoObj).mSrcRange.length > 0) {
                    clip.setProperty(QClip.PROP_CLIP_RANGE, ((QVideoSourceInfo) node.mSourceInfoObj).mSrcRange);
                }
                clip.setProperty(QClip.PROP_CLIP_ROTATION, node.mRotation);
                storyboard.insertClip(clip, storyboard.getClipCount());
            }
        }
        return 0;
    }

    public QStoryboard GetStoryboard() {
        return storyboard;
    }

    public QStoryboard DuplicateStoryboard() {
        QStoryboard copy = new QStoryboard();
        copy.init(engine, null);
        storyboard.duplicate(copy);
        return copy;
    }

    public int setProperty(int id, Object value) {
        props.put(id, value);
        return 0;
    }

    public Object getProperty(int id) {
        return props.get(id);
    }
}
