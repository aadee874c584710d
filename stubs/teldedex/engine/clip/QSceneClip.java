// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.clip;

import java.util.ArrayList;
import java.util.List;
import teldedex.engine.storyboard.QStoryboard;

/** A clip made of several element sources (a scene/collage template). */
public class QSceneClip extends QClip {
    private final List<QMediaSource> elements = new ArrayList<>();

    public QSceneClip() {
    }

    public int getElementCount() {
        return elements.size();
    }

    private final List<QClip> elementClips = new ArrayList<>();

    public int setElementSource(int index, QMediaSource source) {
        while (elements.size() <= index) {
            elements.add(null);
            elementClips.add(null);
        }
        elements.set(index, source);
        QClip clip = new QClip();
        clip.init(engine, source);
        elementClips.set(index, clip);
        return 0;
    }

    /** The clip that fills an element. */
    public QClip getElementClip(int index) {
        return index >= 0 && index < elementClips.size() ? elementClips.get(index) : null;
    }

    /** Fills the given storyboard with the element's source as its one clip. */
    public int getElementSource(int index, QStoryboard storyboard) {
        if (index < 0 || index >= elements.size() || storyboard == null) {
            return 2;
        }
        QClip clip = new QClip();
        QClip element = elementClips.get(index);
        if (element == null) {
            return 1;
        }
        element.duplicate(clip);
        return storyboard.insertClip(clip, storyboard.getClipCount());
    }

    @Override
    public int unInit() {
        elements.clear();
        for (QClip c : elementClips) {
            if (c != null) {
                c.unInit();
            }
        }
        elementClips.clear();
        return super.unInit();
    }
}
