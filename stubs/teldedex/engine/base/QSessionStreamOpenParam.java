// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

import teldedex.utils.QSize;

/** Parameters for opening a session stream. */
public class QSessionStreamOpenParam {
    public int mDecoderUsageType;
    public QSize mFrameSize = new QSize();
    public QSize mRenderTargetSize = new QSize();
    public int mResampleMode;
    public int mRotation;
    private QWatermark watermark;

    public void setWatermark(QWatermark watermark) {
        this.watermark = watermark;
    }

    public QWatermark getWatermark() {
        return watermark;
    }
}
