// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.clip;

public class QMediaSource {
    public static final int SOURCE_TYPE_FILE = 0;
    public static final int SOURCE_TYPE_TEXT = 2;
    private int sourceType;
    private Object source;

    public QMediaSource() {
    }

    public QMediaSource(int sourceType, boolean temp, Object source) {
        this.sourceType = sourceType;
        this.source = source;
    }

    public int getSourceType() {
        return sourceType;
    }

    public Object getSource() {
        return source;
    }
}
