// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

import teldedex.utils.QRect;

/** Where and how a stream is shown: screen rect, rotation, resample mode. */
public class QDisplayContext {
    private QRect screenRect;
    private int rotation;
    private int flip;
    private int resampleMode;
    private int backgroundColor;
    private int surfaceType;

    public QDisplayContext() {
        this(new QRect(), new QRect(), 0, 0, 0, 0, 0);
    }

    public QDisplayContext(QRect screenRect, QRect clipRect, int rotation, int flip, int resampleMode, int backgroundColor, int surfaceType) {
        this.screenRect = screenRect;
        this.rotation = rotation;
        this.flip = flip;
        this.resampleMode = resampleMode;
        this.backgroundColor = backgroundColor;
        this.surfaceType = surfaceType;
    }

    private android.view.SurfaceHolder surfaceHolder;

    public void setSurfaceHolder(android.view.SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    public android.view.SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    public QRect getScreenRect() {
        return screenRect;
    }

    public int getRotation() {
        return rotation;
    }

    public int getResampleMode() {
        return resampleMode;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
