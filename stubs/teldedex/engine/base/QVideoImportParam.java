// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

/** Parameters for checking whether a file can be imported as it is. */
public class QVideoImportParam {
    public boolean bSupportHW;
    public boolean bSupport4K;
    public boolean bNeedCheckTransform;
    public int mMaxWidth;
    public int mMaxHeight;
    public String mSrcFile;

    public QVideoImportParam() {
    }

    public QVideoImportParam(boolean supportHW, boolean support4K, boolean needCheck) {
        this.bSupportHW = supportHW;
        this.bSupport4K = support4K;
        this.bNeedCheckTransform = needCheck;
    }
}
