// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

import java.util.ArrayList;
import java.util.List;
import teldedex.engine.QEngine;
import teldedex.utils.QSize;

/** A watermark template opened for a stream size, with its titles. */
public class QWatermark {
    private QSize size;
    private final List<String> titles = new ArrayList<>();
    private boolean open;

    public int open(QEngine engine, long watermarkId, Object userData, QSize size) {
        this.size = size;
        this.open = watermarkId != 0;
        titles.clear();
        titles.add("");
        return open ? 0 : 2;
    }

    public int close() {
        open = false;
        return 0;
    }

    public int getTitleCount() {
        return titles.size();
    }

    public int setTitle(int index, String title) {
        if (index < 0 || index >= titles.size()) {
            return 2;
        }
        titles.set(index, title);
        return 0;
    }

    public String getTitle(int index) {
        return index >= 0 && index < titles.size() ? titles.get(index) : null;
    }
}
