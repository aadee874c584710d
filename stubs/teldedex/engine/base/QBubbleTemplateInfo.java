// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

import teldedex.utils.QRect;

/** What a text-bubble template defines. */
public class QBubbleTemplateInfo {
    public int mBubbleBGFormat;
    public boolean mBubbleIsAnimated;
    public int mBubbleMinDuration;
    public QRect mBubbleRegion = new QRect();
    public float mBubbleRotation;
    public int mBubbleStaticPos = -1;
    public float mShadowBlurRadius;
    public int mShadowColor;
    public float mShadowXShift;
    public float mShadowYShift;
    public int mStrokeColor;
    public float mStrokeWPercent;
    public int mTextAlignment;
    public int mTextColor = 0xFFFFFFFF;
    public String mTextDefaultString = "";
}
