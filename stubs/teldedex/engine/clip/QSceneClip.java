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

    public int setElementSource(int index, QMediaSource source) {
        while (elements.size() <= index) {
            elements.add(null);
        }
        elements.set(index, source);
        return 0;
    }

    /** Fills the given storyboard with the element's source as its one clip. */
    public int getElementSource(int index, QStoryboard storyboard) {
        if (index < 0 || index >= elements.size() || storyboard == null) {
            return 2;
        }
        QClip clip = new QClip();
        if (clip.init(engine, elements.get(index)) != 0) {
            return 1;
        }
        return storyboard.insertClip(clip, storyboard.getClipCount());
    }

    @Override
    public int unInit() {
        elements.clear();
        return super.unInit();
    }
}
