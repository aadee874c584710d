// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

import java.io.File;
import teldedex.engine.QEngine;
import teldedex.utils.QBitmap;
import teldedex.utils.QRect;
import teldedex.utils.QSize;

/** A template file (theme, effect, text bubble...) opened for reading. */
public class QStyle {
    /** A template ID's type sits in its top byte, its sub-type in the next one. */
    public static class QTemplateIDUtils {
        private static QEngine engine;

        public static void setEngine(QEngine e) {
            engine = e;
        }

        public static int getTemplateType(long id) {
            return (int) ((id >>> 56) & 0xFF);
        }

        public static int getTemplateSubType(long id) {
            return (int) ((id >>> 48) & 0xFF);
        }

        public static boolean isPhotoTemplate(long id) {
            return ((id >>> 40) & 0xFF) == 1;
        }
    }

    public static class QEffectPropertyData {
        public int mID;
        public int mValue;

        public QEffectPropertyData() {
        }

        public QEffectPropertyData(int id, int value) {
            this.mID = id;
            this.mValue = value;
        }
    }

    public static class QEffectPropertyInfo {
        public int id;
        public String name;
        public int cur_value;
        public int min_value;
        public int max_value;
    }

    public static class QAnimatedFrameTemplateInfo {
        public QRect defaultRegion;
        public int duration;
    }

    public static class QSlideShowSceCfgItem {
        public long mTemplateID;
        public int mSceneCount;
    }

    public static class QSlideShowSceCfgInfo {
        public QSlideShowSceCfgItem[] mCoverItem;
        public QSlideShowSceCfgItem[] mBodyItem;
        public QSlideShowSceCfgItem[] mBackCoverItem;
    }

    private String path;
    private int layoutMode;
    private boolean created;

    public int create(String path, String language, int layoutMode) {
        if (!teldedex.utils.QStreamAssets.isReadable(path)) {
            return 2;
        }
        this.path = path;
        this.layoutMode = layoutMode;
        this.created = true;
        return 0;
    }

    public int destroy() {
        created = false;
        return 0;
    }

    public String getPath() {
        return path;
    }

    public int getVersion() {
        return created ? 196608 : 0;
    }

    /** The text layers of this template: one layer with the default bubble. */
    public QTextMulInfo getTextMulInfo(QEngine engine, QSize size, int languageId) {
        if (!created) {
            return null;
        }
        QTextMulInfo info = new QTextMulInfo();
        QTextMulInfo.QMultiBTInfo layer = new QTextMulInfo.QMultiBTInfo();
        layer.mBTInfo = new QBubbleTemplateInfo();
        layer.mBTInfo.mBubbleRegion = new QRect(2500, 4000, 7500, 6000);
        info.mMultiBTInfo = new QTextMulInfo.QMultiBTInfo[]{layer};
        info.mTextCount = 1;
        return info;
    }

    /** The bubble of this text template for a language and size; null when not open. */
    public QBubbleTemplateInfo getBubbleTemplateInfo(QEngine engine, int languageId, int width, int height) {
        if (!created) {
            return null;
        }
        QBubbleTemplateInfo info = new QBubbleTemplateInfo();
        info.mBubbleRegion = new QRect(2500, 4000, 7500, 6000);
        return info;
    }

    public QSlideShowSceCfgInfo getSlideShowSceCfgInfo() {
        return created ? new QSlideShowSceCfgInfo() : null;
    }

    /** A clip background template (0x4B...0C to 0F) has 17 properties, ids 1..17: centre x, y, width, height (clip at full size), angle, then colours/blur. */
    public static QEffectPropertyInfo[] getIEPropertyInfo(QEngine engine, long templateId) {
        // The clip adjust template (0x4B00000000080001): its ten properties, brightness ... highlight
        // at the middle of 0..100 and fade at 0.
        boolean adjust = templateId == 0x4B00000000080001L;
        QEffectPropertyInfo[] infos = new QEffectPropertyInfo[adjust ? 10 : templateId >= 0x4B0000000000000CL && templateId <= 0x4B0000000000000FL ? 17 : 0];
        for (int i = 0; i < infos.length; i++) {
            infos[i] = new QEffectPropertyInfo();
            infos[i].id = i + 1;
            infos[i].name = "prop" + (i + 1);
            infos[i].cur_value = adjust ? (i < 9 ? 50 : 0) : i < 2 ? 5000 : i < 4 ? 10000 : 0;
            infos[i].max_value = adjust ? 100 : 10000;
        }
        return infos;
    }

    public static String[] getThemeDefaultMusicPaths(QEngine engine, String themePath) {
        return new String[0];
    }

    public static long creatEffectThumbnailEngine(QEngine engine, QSize size) {
        return 0;
    }

    public static int destroyEffectThumbnailEngine(long handle) {
        return 0;
    }

    /** A text thumbnail is never drawn here: the engine that draws it is not present. */
    public static QBitmap getTextThumbnail(long handle, QBubbleTextSource[] sources, QSize bubbleSize, QSize thumbSize, int previewPos) {
        return null;
    }

    /** A template's thumbnail: one colour taken from the template ID (the stand-in draws nothing of the template). */
    public static QBitmap getTemplateThumbnail(long templateId, QSize size) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(size.mWidth, size.mHeight, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF000000 | (int) (templateId ^ (templateId >>> 24)) & 0xFFFFFF);
        return teldedex.utils.QBitmapFactory.createQBitmapShareWithAndroidBitmap(bitmap);
    }

    /** Measures a text with the platform's default font at the bubble's size. */
    public static QBubbleMeasureResult measureBubbleByTemplate(String templatePath, QSize size, String text, String fontPath) {
        return measure(text, size);
    }

    public static QBubbleMeasureResult measureBubbleSourceByTemplate(String templatePath, QSize size, QBubbleTextSource source) {
        return measure(source == null ? null : source.text, size);
    }

    private static QBubbleMeasureResult measure(String text, QSize size) {
        QBubbleMeasureResult r = new QBubbleMeasureResult();
        String[] lines = text == null ? new String[]{""} : text.split("\n", -1);
        int longest = 1;
        for (String l : lines) {
            longest = Math.max(longest, l.length());
        }
        int w = size == null ? 0 : size.mWidth;
        int lineH = Math.max(1, w / 20);
        r.textLines = lines.length;
        r.bubbleW = Math.min(w, longest * lineH);
        r.bubbleH = lines.length * lineH;
        return r;
    }
}
