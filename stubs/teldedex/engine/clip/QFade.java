// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.clip;

/** A fade: get(0) is the duration, get(1) the start level, get(2) the end level. */
public class QFade {
    private final int[] values = new int[3];

    public QFade() {
    }

    public QFade(int duration, int startPercent, int endPercent) {
        values[0] = duration;
        values[1] = startPercent;
        values[2] = endPercent;
    }

    public int get(int index) {
        return index >= 0 && index < 3 ? values[index] : 0;
    }

    public void set(int index, int value) {
        if (index >= 0 && index < 3) {
            values[index] = value;
        }
    }
}
