// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.storyboard;

/** A place on the storyboard: a clip index and a time within it. */
public class QClipPosition {
    public int index;
    public int position;

    public QClipPosition() {
    }

    public QClipPosition(int index, int position) {
        this.index = index;
        this.position = position;
    }
}
