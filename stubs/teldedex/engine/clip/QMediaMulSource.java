// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.clip;

public class QMediaMulSource {
    private Object[] sources;

    public QMediaMulSource() {
    }

    public QMediaMulSource(Object[] sources) {
        this.sources = sources;
    }

    public int getSourceCount() {
        return sources == null ? 0 : sources.length;
    }

    public Object[] getSource() {
        return sources;
    }
}
