package com.selvanex.mobile.engine.model.effect;

import java.util.ArrayList;
import java.util.List;

/** The text layers of a subtitle template; the first one is the default layer. */
public class TextBubbleInfo {
    /** One text layer: its text, font, colours, alignment, outline and shadow. */
    public static class TextBubble implements Cloneable {
        public String mText;
        public String mDftText;
        public String mFontPath;
        public int mTextColor;
        public int mDftTextColor;
        public int mTextAlignment;
        public int mParamID;
        public StrokeInfo mStrokeInfo = new StrokeInfo();
        public ShadowInfo mShadowInfo = new ShadowInfo();

        public TextBubble() {
        }

        public TextBubble(TextBubble other) {
            save(other);
        }

        @Override
        public TextBubble clone() throws CloneNotSupportedException {
            return new TextBubble(this);
        }

        /** Takes over every value of other. */
        public void save(TextBubble other) {
            if (other != null) {
                mText = other.mText;
                mDftText = other.mDftText;
                mFontPath = other.mFontPath;
                mTextColor = other.mTextColor;
                mDftTextColor = other.mDftTextColor;
                mTextAlignment = other.mTextAlignment;
                mParamID = other.mParamID;
                mStrokeInfo = new StrokeInfo(other.mStrokeInfo);
                mShadowInfo = new ShadowInfo(other.mShadowInfo);
            }
        }
    }

    public List<TextBubble> mTextBubbleList = new ArrayList<>();
    public boolean bSupportAnim;
    public boolean isAnimOn;
    public int mBubbleSubtype;

    public TextBubbleInfo() {
    }

    public TextBubbleInfo(TextBubbleInfo other) {
        if (other != null) {
            for (TextBubble b : other.mTextBubbleList) {
                mTextBubbleList.add(new TextBubble(b));
            }
            bSupportAnim = other.bSupportAnim;
            isAnimOn = other.isAnimOn;
            mBubbleSubtype = other.mBubbleSubtype;
        }
    }

    /** The first text layer, created when there is none yet. */
    public TextBubble getDftTextBubble() {
        if (mTextBubbleList.isEmpty()) {
            mTextBubbleList.add(new TextBubble());
        }
        return mTextBubbleList.get(0);
    }

    /** Sets the font of every text layer. */
    public void setAllFontPath(String fontPath) {
        for (TextBubble bubble : mTextBubbleList) {
            bubble.mFontPath = fontPath;
        }
    }

    public String getFontPath() {
        return getDftTextBubble().mFontPath;
    }

    public String getTextBubbleText() {
        return getDftTextBubble().mText;
    }

    public void setTextBubbleText(String text) {
        getDftTextBubble().mText = text;
    }

    public String getTextBubbleDftText() {
        return getDftTextBubble().mDftText;
    }

    public void setTextBubbleDftText(String text) {
        getDftTextBubble().mDftText = text;
    }
}
