// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

public class QRange {
    public static final int RANGE_POS = 0;
    public static final int RANGE_LEN = 1;
    public int start;
    public int length;

    public QRange() {
    }

    public QRange(int start, int length) {
        this.start = start;
        this.length = length;
    }

    public QRange(QRange other) {
        if (other != null) {
            this.start = other.start;
            this.length = other.length;
        }
    }

    public void copy(QRange other) {
        if (other != null) {
            start = other.start;
            length = other.length;
        }
    }

    /** Index 0 is the start, 1 the length. */
    public int get(int index) {
        return index == 0 ? start : length;
    }

    public void set(int index, int value) {
        if (index == 0) {
            start = value;
        } else {
            length = value;
        }
    }

    @Override
    public String toString() {
        return "QRange[" + start + "," + length + "]";
    }
}
