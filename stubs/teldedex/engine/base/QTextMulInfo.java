// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

/** The text layers of a multi-text template. */
public class QTextMulInfo {
    public static class QMultiBTInfo {
        public QBubbleTemplateInfo mBTInfo;
        public int mParamID;
    }

    public long mTemplateID;
    public int mTextCount;
    public int mPreviewPos;
    public QMultiBTInfo[] mMultiBTInfo;
}
