// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.utils;

public class QSize {
    public int mWidth;
    public int mHeight;

    public QSize() {
    }

    public QSize(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
    }

    public QSize(QSize s) {
        if (s != null) {
            this.mWidth = s.mWidth;
            this.mHeight = s.mHeight;
        }
    }
}
