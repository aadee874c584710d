/*
 * Lays out a string into per-line and per-glyph rectangles, then draws those glyphs into a bitmap
 * this object owns, using an Android TextPaint. setText stores the string and size. doMeasure
 * rebuilds mLinesInfo and mGlyphsInfo from a StaticLayout, break iterators and bidi runs.
 * setGlyphInfo then places each glyph, and drawFillStroke or drawGlyphs render the glyphs whose
 * type matches a filter. Each glyph records whether the custom typeface gave it an outline; glyphs
 * without one are measured and drawn with the default typeface. setSize must create mCanvas before
 * any draw call, and fetchPathAt samples glyph outlines into mPathCache for drawGlyphPathAt.
 */
package mivovia.engine.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import java.io.File;
import java.text.Bidi;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

public class QETextDrawer
{
    /**
     * The string that is measured and drawn; every glyph code range is a char offset into it.
     */
    protected String mTextStr = "";
    /**
     * Path of the loaded custom font, or empty when the default typeface is in use. doMeasure
     * copies it into each glyph's font field, so with no custom font every glyph gets an empty
     * font.
     */
    protected String mFontPath = "";
    protected Bitmap mBitmap;
    protected Canvas mCanvas;
    protected TextPaint mPaint;
    /**
     * 1 when the text holds any Arabic-class letter, else 0; set by setText through isR2LArabic.
     */
    protected int mStringRight2Left = 0;

    public static class QEGlyphInfo
    {
        public QEGlyphInfo() {
            texRect = new QERect();
            pathPad = new QERect();
            codeRange = new QERange(0, 0);
            ascent = 0;
            descent = 0;
            shiftX = 0.0f;
            shiftY = 0.0f;
            type = 1;
            repeat = 0;
        }

        public String text;
        /**
         * Advance box in layout space: l and r are the pen before and after the glyph, t and b are
         * the line's top and bottom.
         */
        public QERect texRect;
        /**
         * How far the ink bounds reach past texRect: l is the bounds' left edge and r the bounds'
         * right edge minus the advance. t is measured from the font top, and b from bottom plus
         * leading.
         */
        public QERect pathPad;
        public QERange codeRange;
        public float ascent;
        public float descent;
        public float shiftX;
        public float shiftY;
        /**
         * 1 when the chosen typeface yields an outline, 2 when neither typeface does; drawGlyphs
         * sends type 2 through drawLargeGlyph.
         */
        public int type;
        /**
         * Any positive value makes drawGlyphs skip the glyph.
         */
        public int repeat;
        /**
         * Non-empty selects mCustomType at draw time, empty selects mDefaultType.
         */
        public String font;
    };

    public static class QELineInfo
    {
        public QELineInfo()
        {
            texRect = new QERect();
            range = new QERange(0, 0);
            ascent = 0.0f;
        }

        public QERect texRect;
        /**
         * Indices into mGlyphsInfo, not char offsets.
         */
        public QERange range;
        public float ascent;
    }

    public static class QERange {
        public QERange(int from, int len) {
            begin = from;
            length = len;
        }
        public int begin;
        public int length;
    }

    public static class QERect
    {
        public QERect() {
            l = 0.0f;
            t = 0.0f;
            r = 0.0f;
            b = 0.0f;
        }

        public QERect(float x0, float y0, float x1, float y1) {
            setValues(x0, y0, x1, y1);
        }

        public float width() { return r - l;}
        public float height() { return b - t;}

        public void setValues(float x0, float y0, float x1, float y1) {
            l = x0;
            t = y0;
            r = x1;
            b = y1;
        }

        public float l, t, r, b;
    }

    public static class QSize
    {
        public QSize() {
            x = 0.0f;
            y = 0.0f;
        }

        public QSize(float x0, float y0) {
            x = x0;
            y = y0;
        }

        public float x, y;
    }

    /**
     * One sample on a glyph outline, as position and unit tangent from PathMeasure.getPosTan.
     */
    public class PathPoint
    {
        public float pos[];
        public float tan[];

        public PathPoint () {
            pos = new float[2];
            tan = new float[2];
        }
    }

    protected QERange[] mWordRanges = new QERange[0];
    /**
     * One slot per glyph, each an Object[] of contours. A contour is a float[] packing four floats
     * per sample (x, y, tangent x, tangent y). The cache is reallocated, and so emptied, whenever
     * its length differs from the glyph count.
     */
    protected Object[] mPathCache = new Object[0];
    protected QEGlyphInfo[] mGlyphsInfo = new QEGlyphInfo[0];
    protected QELineInfo[] mLinesInfo = new QELineInfo[0];

    protected Typeface mDefaultType;
    protected Typeface mCustomType;

    final int alignModeLeft = 1;
    final int alignModeCenter = 2;
    final int alignModeRight = 3;
    final int maxLayoutWidth = 4096;

    /**
     * Logs the token, then recycles the bitmap, so the caller must not draw it afterwards.
     */
    public static void debugBitmap(Bitmap bm__, String token__)
    {
        Log.d("debugBitmap", token__);
        if (!bm__.isRecycled()) {
            bm__.recycle();
        }
    }

    public QETextDrawer() {
        mPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.SUBPIXEL_TEXT_FLAG);
        // Style 0 returns Typeface.DEFAULT unchanged, so both typefaces start out equal.
        mCustomType = mDefaultType = createFaceByStyle(Typeface.DEFAULT, 0);
        mPaint.setTextSize(20.0f);
        mPaint.setTypeface(mDefaultType);
    }

    /**
     * Returns consecutive ranges shifted by beginChar__. Step type 0 breaks at grapheme clusters,
     * and any other value breaks at word boundaries. For example, "ab" with beginChar__ 5 and type
     * 0 gives (5,1) and (6,1). An empty string gives an empty list, because next() returns DONE at
     * once.
     */
    public ArrayList<QERange> getUnitRange(String str__, int stepType__, int beginChar__) {
        BreakIterator biterator = 0 == stepType__ ? BreakIterator.getCharacterInstance() : BreakIterator.getWordInstance();
        ArrayList<QERange> result = new ArrayList<QERange>();
        biterator.setText(str__);

        int prev = biterator.first();
        int posc = 0;
        while((posc = biterator.next()) != BreakIterator.DONE) {
            result.add(new QERange(prev+beginChar__, posc-prev));
            prev = posc;
        }

        return result;
    }

    /**
     * Text that needs bidi is cut into directional runs, and each run's embedding level is passed
     * as the step type. Level-0 runs are therefore split into characters, while any other level,
     * such as 1 for right-to-left runs, is split into words. Run offsets are relative to str__, so
     * beginChar__ is added. Text without bidi uses stepType__ directly.
     */
    public ArrayList<QERange> getLineRange(String str__, int stepType__, int beginChar__) {
        ArrayList<QERange> result = new ArrayList<QERange>();
        int begin = 0, end = 0, dir = Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT, level = 0;

        char[] cstr = str__.toCharArray();
        int strLen = str__.length();
        if (Bidi.requiresBidi(cstr, 0, strLen)) {
            Bidi bidi = new Bidi(str__, dir);
            int count = bidi.getRunCount();

            for(int i = 0; i < count; i++) {
                begin = bidi.getRunStart(i);
                end = bidi.getRunLimit(i);
                level = bidi.getRunLevel(i);
                String strM = str__.substring(begin, end);
                ArrayList<QERange> v = getUnitRange(strM, level, begin+beginChar__);
                result.addAll(v);
            }
        } else {
            ArrayList<QERange> v = getUnitRange(str__, stepType__, beginChar__);
            result.addAll(v);
        }

        return result;
    }

    /**
     * After this mPaint is null, so no other method that touches the paint may be called.
     */
    public void clear() {
        mPaint = null;
        mCustomType = null;
        mDefaultType = null;
        mCanvas = null;
        if(null != mBitmap){
            if (!mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
            mBitmap = null;
        }
    }

    @Override
    public void finalize() {
        clear();
    }

    public void clearFilter() {
        mPaint.setMaskFilter(null);
    }

    /**
     * Style 0 returns the face unchanged. Otherwise Typeface.create applies the style, and a null
     * result keeps the original face.
     */
    public Typeface createFaceByStyle(Typeface face__, int style__) {
        Typeface tf = face__;
        if( 0 == style__ ) {
            return tf;
        }

        Typeface gen = Typeface.create(tf, style__);
        if( null != gen )
            tf = gen;
        return tf;
    }

    public boolean nullEmpty(String str__) {
        return str__ == null || str__.length() == 0;
    }

    /**
     * A load failure falls back to the default face with the same style and an empty path.
     * mDefaultType is always rebuilt with the same style, so fallback glyphs match it. Returns 0
     * on every path.
     */
    public int setFont(String path__, int style__) {
        if(path__ == null || path__.length() == 0) {
            mCustomType = createFaceByStyle(Typeface.DEFAULT, style__);
            mFontPath = "";
        } else {
            Log.d("setFont", "load font:" + path__);
            boolean ok = false;
            try {
                Typeface tf = Typeface.createFromFile(new File(path__));
                mCustomType = createFaceByStyle(tf, style__);
                mFontPath = path__;
                ok = true;
            } catch (Exception e) {
                Log.e("load font exception!", e.getMessage());
            }
            if (!ok) {
                mCustomType = createFaceByStyle(Typeface.DEFAULT, style__);
                mFontPath = "";
            }
        }

        mDefaultType = createFaceByStyle(Typeface.DEFAULT, style__);
        mPaint.setTypeface(mCustomType);
        return 0;
    }

    /**
     * Strength scales with text size: radius 0.2 at size 50 gives 0.5*0.2*50 = 5. It is clamped to
     * 0.0001 so it stays positive. The x light component is negated. If construction throws, the
     * error is logged and the previous mask filter stays.
     */
    public void setEmbossFilter(float light_x__, float light_y__, float light_z__, float ambient__, float specular__, float radius__)
    {
        float strength = 0.5f*radius__*mPaint.getTextSize();
        strength = Math.max(strength, 0.0001f);
        float lightDirection[] = new float[3];
        lightDirection[0] = -light_x__;
        lightDirection[1] = light_y__;
        lightDirection[2] = light_z__;
        try {
            EmbossMaskFilter meb = new EmbossMaskFilter(lightDirection, ambient__, specular__, strength);
            mPaint.setMaskFilter(meb);
        } catch(Exception e) {
            Log.e("enableEmboss", e.getMessage());
        }
    }

    /**
     * Does not rebuild the glyph tables; doMeasure must run after this.
     */
    public int setText(String str__, float size)
    {
        mTextStr = str__;
        mPaint.setTextSize(size);
        mStringRight2Left = isR2LArabic(str__);
        return 0;
    }

    public int saveState() {
        if(null == mCanvas)
            return -1;

        mCanvas.save();
        return 0;
    }

    public int loadState() {
        if(null == mCanvas)
            return -1;

        mCanvas.restore();
        return 0;
    }

    /**
     * PorterDuff CLEAR zeroes every pixel whatever the color, so the bitmap becomes fully
     * transparent.
     */
    public int drawColor(int color)
    {
        if(null == mCanvas)
            return -1;

        mCanvas.drawColor(color, PorterDuff.Mode.CLEAR);
        return 0;
    }

    /**
     * True when the paint's current typeface produces a non-empty outline for the range. Blank
     * characters such as spaces also give an empty outline.
     */
    public boolean pathCheck(TextPaint paint, String str__, int begin__, int end__) {
        Path path=new Path();
        paint.getTextPath(str__, begin__, end__, 0.0f, 0.0f, path);
        return !path.isEmpty();
    }

    /**
     * Empty text returns early and keeps the previous tables. Line height is the sum of absolute
     * leading, bottom and top. For top -20, bottom 5 and leading 1, that gives h 26, ah 20 and bh
     * 6; the local ascent is bottom plus leading, here 6.
     */
    public int doMeasure(float size__) {
        if (nullEmpty(mTextStr))
            return 0;

        mPaint.setTextSize(size__);
        mPaint.setTypeface(mCustomType);

        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float leading = fm.leading;
        float descent = fm.bottom;
        float up = fm.top;
        float ascent = fm.bottom + fm.leading;
        float h = Math.abs(leading)+Math.abs(descent)+Math.abs(up);
        float ah = Math.abs(up);
        float bh = Math.abs(descent+leading);
        // The 100000-pixel width means lines normally end only at explicit breaks, and each line's
        // end offset includes its newline.
        StaticLayout layout = new StaticLayout(mTextStr, mPaint, 100000, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        int lines = layout.getLineCount();
        mLinesInfo = new QELineInfo[lines];
        for (int i = 0; i < lines; ++i) {
            mLinesInfo[i] = new QELineInfo();
        }
        ArrayList<QEGlyphInfo> glyphs = new ArrayList<QEGlyphInfo>();
        float lineTotalPos = 0;
        for (int line=0; line<lines; ++line) {
            float pen= 0;
            QERect linerect = new QERect(0, lineTotalPos, 0, lineTotalPos + h);
            int begin = layout.getLineStart(line);
            int end = layout.getLineEnd(line);
            String fragment = mTextStr.substring(begin, end);
            ArrayList<QERange> uranges = getLineRange(fragment, 0, begin);
            int dir = layout.getParagraphDirection(line);
            // Merging runs in logical order, before any reversal, because it measures each range
            // together with the one that follows it in the string.
            mergeCloseRanges(mPaint, mTextStr, uranges);
            // In a right-to-left paragraph the list is reversed, so the pen moves left to right
            // through the glyphs.
            if (Layout.DIR_LEFT_TO_RIGHT != dir) {
                Collections.<QERange>reverse(uranges);
            }
            int sz = uranges.size();
            for (int i = 0; i < sz; ++i) {
                QEGlyphInfo gi = new QEGlyphInfo();
                gi.codeRange = uranges.get(i);
                gi.ascent = ah;
                gi.descent = bh;
                glyphs.add(gi);
            }
            QELineInfo lineInfo = mLinesInfo[line];
            // The line's range covers the sz glyphs just appended.
            QERange lrange = new QERange(glyphs.size()-sz, sz);
            lineInfo.range = lrange;
            lineInfo.ascent = ah;
            lineInfo.texRect = linerect;
            for (int i = 0; i < sz; ++i) {
                QEGlyphInfo info_ = glyphs.get(glyphs.size()-sz+i);
                QERange crange_ = info_.codeRange;
                QERect grect_ = new QERect(pen, lineTotalPos, pen, lineTotalPos + h);
                // The paint holds mCustomType here, set before the loop or restored after the
                // previous glyph.
                boolean hasPath = pathCheck(mPaint, mTextStr, crange_.begin, crange_.begin+crange_.length);
                if(!hasPath) {
                    mPaint.setTypeface(mDefaultType);
                    info_.font = "";
                } else
                    info_.font = mFontPath;
                info_.text = mTextStr.substring(crange_.begin, crange_.begin + crange_.length);
                // checked again with the typeface now set on the paint
                info_.type = pathCheck(mPaint, mTextStr, crange_.begin, crange_.begin+crange_.length) ? 1 : 2;
                // Width and bounds are taken with the typeface the glyph will be drawn with. The
                // custom face is then restored for the next glyph.
                float curGlyphWidth = mPaint.measureText(mTextStr, crange_.begin, crange_.begin + crange_.length);
                Rect r = new Rect();
                mPaint.getTextBounds(mTextStr, crange_.begin, crange_.begin + crange_.length, r);
                if(!hasPath)
                    mPaint.setTypeface(mCustomType);

                // A newline in a line with other glyphs adds no advance and is dropped from the
                // line's glyph range. In a right-to-left paragraph, the newline sits at the start
                // after reversal, so the range begins one glyph later.
                if (mTextStr.substring(crange_.begin, crange_.begin+crange_.length).contentEquals("\n") && lrange.length>1) {
                    linerect.r -= curGlyphWidth;
                    lrange.length--;
                    if(Layout.DIR_LEFT_TO_RIGHT != dir){
                        lrange.begin++;
                    }
                } else {
                    pen += curGlyphWidth;
                }
                // The glyph box spans the pen before and after its advance, so a dropped newline
                // gets zero width.
                grect_.r = pen;
                info_.texRect = grect_;

                // Example: bounds left -1, right 11 and advance 10 give pad l -1 and r 1. Bounds
                // top -15 with font top -20 gives t 5.
                info_.pathPad.l = r.left;
                info_.pathPad.r = r.right - grect_.width();
                info_.pathPad.t = r.top - fm.top;
                info_.pathPad.b = r.bottom - ascent;
            }
            // The line's width is the final pen, which replaces any adjustment made for newlines.
            linerect.r = pen;
            lineTotalPos += h;
        }
        mGlyphsInfo = new QEGlyphInfo[glyphs.size()];
        glyphs.toArray(mGlyphsInfo);

        return 0;
    }

    /**
     * Stores the baseline origin that drawText uses for this glyph, plus its repeat count. Returns
     * -1 for an index outside the table.
     */
    public int setGlyphInfo(int index__, float shiftX__, float shiftY__, int repeat__) {
        if(index__ < 0 || index__ >= mGlyphsInfo.length)
            return -1;
        QEGlyphInfo info = mGlyphsInfo[index__];
        info.shiftX = shiftX__;
        info.shiftY = shiftY__;
        info.repeat = repeat__;
        return 0;
    }

    /**
     * Needs doMeasure and setSize first. The typeface chosen for this glyph stays set on mPaint
     * afterwards.
     */
    public int drawGlyphAt(int index__, float shiftX, float shiftY) {
        QEGlyphInfo info = mGlyphsInfo[index__];
        if(info.font.length() > 0) {
            mPaint.setTypeface(mCustomType);
        } else {
            mPaint.setTypeface(mDefaultType);
        }
        QERange range_ = info.codeRange;
        mCanvas.drawText(mTextStr, range_.begin, range_.begin + range_.length, shiftX, shiftY, mPaint);
        return 0;
    }

    /**
     * Outlines are fetched lazily, and the cache is reset when the glyph count has changed. Each
     * contour is closed by going back to its first sample (when j reaches linesize, ap is 0).
     * Contours with fewer than 3 samples are skipped. The path is filled in opaque white, which
     * overwrites the paint's style and color.
     */
    public int drawGlyphPathAt(int index__, float shiftX, float shiftY) {
        if(mPathCache.length != mGlyphsInfo.length)
            mPathCache = new Object[mGlyphsInfo.length];

        QEGlyphInfo info = mGlyphsInfo[index__];

        if(null == mPathCache[index__])
            fetchPathAt(index__);

        Object[] cnts = (Object[]) mPathCache[index__];
        int size = cnts.length;
        Path path_where = new Path();

        for (int i = 0; i < size; ++i)
        {
            float[] c = (float[]) cnts[i];
            int linesize = c.length / 4;
            if(linesize < 3) {
                continue;
            }

            Path p_ = new Path();
            p_.moveTo(c[0], c[1]);
            for(int j = 1; j <= linesize ; ++j)
            {
                int ap = j % linesize;
                p_.lineTo(c[ap*4], c[ap*4+1]);
            }
            path_where.addPath(p_);
        }

        Matrix m = new Matrix();
        m.postTranslate(shiftX, shiftY);
        path_where.transform(m);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xffffffff);
        mCanvas.drawPath(path_where, mPaint);

        return 0;
    }

    // glyphs larger than 256 are rendered at size 256 into a bitmap and scaled up
    public void drawLargeGlyph(TextPaint paint__, Canvas canvas__, float shiftX__, float shiftY__, String string__, QEGlyphInfo info__) {
        // length_ holds the end offset, not a length.
        float fontSize = paint__.getTextSize();

        QERange range = info__.codeRange;
        int begin_ = range.begin;
        int length_ = range.begin + range.length;

        if ( fontSize > 256)
        {
            // Example: size 512 gives scale 2. With texRect l 0 and r 100, and pad l -2 and r 3,
            // the box l is (-2-256)/2 = -129 and r is (100+3+256)/2 = 179.5, so the bitmap is 309
            // pixels wide. Vertical edges are taken relative to the baseline, which sits at ascent
            // plus texRect.t. Half a font size of margin is added on each side.
            float scale = fontSize / 256;

            paint__.setTextSize(256);
            QERect r = new QERect();

            r.l = (info__.pathPad.l + info__.texRect.l - 0.5f*fontSize - info__.texRect.l) / scale;
            r.r = (info__.texRect.r + info__.pathPad.r + 0.5f*fontSize - info__.texRect.l) / scale;
            r.t = (info__.texRect.t + info__.pathPad.t - 0.5f*fontSize - (info__.ascent + info__.texRect.t)) / scale;
            r.b = (info__.texRect.b + info__.pathPad.b + 0.5f*fontSize - (info__.ascent + info__.texRect.t)) / scale;

            Bitmap bitmap__ = Bitmap.createBitmap((int)Math.ceil(r.width()), (int)Math.ceil(r.height()), Bitmap.Config.ARGB_8888);
            Canvas c__ = new Canvas(bitmap__);
            // Drawing at (-l, -t) puts the baseline origin inside the bitmap. The matrix undoes
            // that offset, scales by the factor, and moves the result to the shift position on
            // mCanvas.
            c__.drawText(string__, begin_, length_, -r.l, -r.t, paint__);
            paint__.setTextSize(fontSize);

            Matrix m = new Matrix();
            m.postTranslate(r.l, r.t);
            m.postScale(scale, scale);
            m.postTranslate(shiftX__, shiftY__);
            mCanvas.drawBitmap(bitmap__, m, paint__);
            if (!bitmap__.isRecycled()) {
                bitmap__.recycle();
            }
        }
        else{
            mCanvas.drawText(string__, begin_, length_, shiftX__, shiftY__, paint__);
        }
    }

    /**
     * Draws in two passes: first glyphs with a non-empty font using mCustomType, then the rest
     * using mDefaultType. filter is a bit mask against type: 1 draws type 1, 2 draws type 2 and 3
     * draws both. Glyphs with a positive repeat are skipped in both passes. The paint is left on
     * mDefaultType.
     */
    public void drawGlyphs(TextPaint paint__, int filter)
    {
        int size = mGlyphsInfo.length;
        paint__.setTypeface(mCustomType);

        for(int i = 0; i < size; ++i)
        {
            QEGlyphInfo info = mGlyphsInfo[i];

            if(null == info || info.font.length() == 0 || 0 == (info.type & filter) || info.repeat > 0)
                continue;

            QERange range = info.codeRange;
            int begin_ = range.begin;
            int length_ = range.begin + range.length;

            mCanvas.drawText(mTextStr, begin_, length_, info.shiftX, info.shiftY, paint__);
        }

        paint__.setTypeface(mDefaultType);

        for(int i = 0; i < size; ++i)
        {
            QEGlyphInfo info = mGlyphsInfo[i];

            if(null == info || info.font.length() > 0)
                continue;

            if(0 == (info.type & filter) || info.repeat > 0)
                continue;

            QERange range = info.codeRange;
            int begin_ = range.begin;
            int length_ = range.begin + range.length;

            if(info.type == 2) {
                drawLargeGlyph(paint__, mCanvas, info.shiftX, info.shiftY, mTextStr, info);
            } else {
                mCanvas.drawText(mTextStr, begin_, length_, info.shiftX, info.shiftY, paint__);
            }
        }
    }

    /**
     * A positive replaceFill__ strokes only the outline. Otherwise fill and stroke widen each
     * glyph. Stroke width is proportional to size, so w 0.05 at size 40 gives 2 px. Any mask
     * filter set by setEmbossFilter still applies.
     */
    public int drawFillStroke(int color__, float w__, int replaceFill__, int filter__)
    {
        float size = mPaint.getTextSize();
        mPaint.setStyle(replaceFill__ > 0 ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(size * w__);
        mPaint.setColor(color__);
        drawGlyphs(mPaint, filter__);
        return 0;
    }

    // joins neighbouring ranges that render clearly narrower together than apart
    public void mergeCloseRanges(TextPaint paint__, String string__, ArrayList<QERange> ranges__) {
        // Ranges must be adjacent in the string, since the joined width measures from range.begin
        // across both lengths. For example, widths 10 and 8 with a joined width of 15 (below 16.2)
        // merge. The same index is then compared with its new neighbor until a pair fails or none
        // is left.
        for(int i = 0; i < ranges__.size() - 1; ++i)
        {
            while(true)
            {
                QERange range = ranges__.get(i);
                float pen = paint__.measureText(string__, range.begin, range.begin + range.length);
                QERange next = ranges__.get(i+1);
                float curh = paint__.measureText(string__, next.begin, next.begin + next.length);
                float bigh = paint__.measureText(string__, range.begin, range.begin + range.length + next.length);
                if(bigh < (pen + curh) * 0.9)
                {
                    ranges__.remove(i + 1);
                    range.length += next.length;
                    if(ranges__.size() - 1 - i > 0)
                        continue;
                }
                break;
            }
        }
    }

    /**
     * The cross product equals twice the signed triangle area; below 0.001 the three points count
     * as collinear. For example, (0,0), (2,0), (4,0) gives 0.
     */
    public boolean isCollinear(PathPoint prev, PathPoint cur, PathPoint next) {
        float error = 0.001f;
        float area = (cur.pos[0] - prev.pos[0]) * (next.pos[1] - cur.pos[1])
                - (next.pos[0] - cur.pos[0]) * (cur.pos[1] - prev.pos[1]);

        return (Math.abs(area) < error);
    }

    /**
     * Stores word-boundary ranges starting at offset 0. An empty string leaves the previous
     * mWordRanges.
     */
    public int splitWord(String str__) {
        ArrayList<QERange> result = getUnitRange(str__, 1, 0);
        int size = result.size();
        if(0 == size)
            return 0;
        mWordRanges = new QERange[size];
        result.toArray(mWordRanges);
        return 0;
    }

    /**
     * Outline comes from whatever typeface mPaint holds at the call. Returns -1 for an index out
     * of range or a null glyph, and 0 otherwise.
     */
    public int fetchPathAt(int glyphIndex__) {
        if(glyphIndex__ < 0 || glyphIndex__ >= mGlyphsInfo.length)
            return -1;

        if(mPathCache.length != mGlyphsInfo.length)
            mPathCache = new Object[mGlyphsInfo.length];

        QEGlyphInfo info = mGlyphsInfo[glyphIndex__];
        if(null == info)
            return -1;
        QERange r_ = info.codeRange;

        Path path_ = new Path();
        mPaint.getTextPath(mTextStr, r_.begin, r_.begin + r_.length, 0.0f, 0.0f, path_);
        PathMeasure pathM_ = new PathMeasure(path_, false);
        LinkedList<LinkedList<PathPoint>> wrapper = new LinkedList<LinkedList<PathPoint>>();
        // PathMeasure starts on the first contour, so the do-while handles it before nextContour.
        // An empty outline yields one empty contour.
        do{
            LinkedList<PathPoint> contour = new LinkedList<PathPoint>();
            final float len = pathM_.getLength();
            final float delta_ = 2;
            PathPoint lastPoint = null;
            PathPoint prevPoint = null;
            // Samples every 2 units, stopping before the contour's length. When three samples in a
            // row are collinear, the last kept point moves forward instead of a new one being
            // added, so a straight edge collapses to its two ends.
            for(float p = 0; p < len; p += delta_) {
                PathPoint pp = new PathPoint();
                pathM_.getPosTan(p, pp.pos, pp.tan);
                if (null != lastPoint && null != prevPoint && isCollinear(prevPoint, lastPoint, pp)) {
                    contour.getLast().pos = pp.pos;
                    contour.getLast().tan = pp.tan;
                } else {
                    contour.add(pp);
                }
                prevPoint = lastPoint;
                lastPoint = pp;
            }
            wrapper.add(contour);
        }while(pathM_.nextContour());

        Object[] temp = wrapper.toArray();
        Object[] content = new Object[temp.length];

        // The contour array goes into the cache before it is filled, and is then filled in place.
        mPathCache[glyphIndex__] = content;
        for (int k = 0; k < temp.length; ++k)
        {
            LinkedList<PathPoint> contour = (LinkedList<PathPoint>) temp[k];
            float[] points = new float[contour.size() * 4];
            int index = 0;
            for(PathPoint point : contour)
            {
                points[index * 4 + 0] = point.pos[0];
                points[index * 4 + 1] = point.pos[1];
                points[index * 4 + 2] = point.tan[0];
                points[index * 4 + 3] = point.tan[1];
                ++index;
            }
            content[k] = points;
        }
        return 0;
    }

    /**
     * Walks by code point, so surrogate pairs count once. Returns 1 at the first letter of class
     * AL. Hebrew letters, which are class R, as well as null and empty input, give 0.
     */
    public int isR2LArabic(String line_) {
        if (line_ == null)
            return 0;
        int st = 0;
        int len = line_.length();
        st = line_.codePointCount(0, len);
        int k1, k2 = 0;
        for(int i = 0 ; i < st ; i++) {
            k1 = line_.codePointAt(k2);
            int bidi = Character.getDirectionality(k1);
            if(Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC == bidi) {
                return 1;
            }
            k2 += Character.charCount(k1);
        }
        return 0;
    }

    /**
     * Strips repeated copies of trim from both ends. For example, "--ab--" with "-" gives "ab".
     */
    public String trimStringByString(String text, String trim) {
        int b3 = text.length();
        int b1 = 0;
        int tLength = 0;
        String temp = text;
        while (temp.substring(b1, b3).startsWith(trim)) {
            tLength = trim.length();
            b1 += tLength;
        }

        while (temp.substring(b1, b3).endsWith(trim)) {
            b3 -= trim.length();
        }
        return temp.substring(b1, b3);
    }

    /**
     * Same-size requests reuse the bitmap and clear it to transparent. Otherwise the old bitmap is
     * recycled and a new ARGB_8888 one is created. If creation throws, both fields are null and -1
     * is returned, so later canvas checks return -1.
     */
    public int setSize(int width__, int height__)
    {
        if( width__ <= 0 || height__ <= 0 )
            return -1;

        if( mBitmap != null && mBitmap.getWidth() == width__ && mBitmap.getHeight() == height__ && mCanvas != null)
        {
            drawColor(0);
        }
        else
        {
            try {
                if( mBitmap != null )
                {
                    mCanvas = null;
                    if(!mBitmap.isRecycled()) {
                        mBitmap.recycle();
                    }
                    mBitmap = null;
                }

                mBitmap = Bitmap.createBitmap( width__, height__, Bitmap.Config.ARGB_8888 );
                mCanvas = new Canvas(mBitmap);
            } catch(Exception e) {
                Log.e("qetext exception", e.getMessage());
                return -1;
            }
        }

        return 0;
    }
}
