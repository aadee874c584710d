// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

import teldedex.engine.storyboard.QStoryboard;

/** A stream opened on a storyboard: it knows the storyboard's duration and its own position. */
public class QSessionStream {
    private QStoryboard storyboard;
    private int position;
    private boolean opened;

    public QSessionStream() {
    }

    public int open(int type, QStoryboard storyboard, QSessionStreamOpenParam param) {
        if (storyboard == null) {
            return 2;
        }
        this.storyboard = storyboard;
        this.position = 0;
        this.opened = true;
        return 0;
    }

    public int close() {
        opened = false;
        return 0;
    }

    public boolean isOpened() {
        return opened;
    }

    public QStoryboard getStoryboard() {
        return storyboard;
    }

    public int getDuration() {
        return storyboard == null ? 0 : storyboard.getDuration();
    }

    public int getPosition() {
        return position;
    }

    public int seekTo(int time) {
        position = Math.max(0, Math.min(time, getDuration()));
        return 0;
    }
}
