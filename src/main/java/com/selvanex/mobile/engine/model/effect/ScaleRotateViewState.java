package com.selvanex.mobile.engine.model.effect;

import android.graphics.RectF;

/** The on-screen state of a sticker or subtitle: position, template, text layers and animation. */
public class ScaleRotateViewState implements Cloneable {
    public EffectPosInfo mEffectPosInfo = new EffectPosInfo();
    public String mStylePath;
    public TextBubbleInfo mTextBubbleInfo = new TextBubbleInfo();
    public boolean bNeedTranslate;
    public boolean isDftTemplate;
    public int mBubbleStaticPos = -1;
    public int mLineNum;
    public int mMinDuration;
    private String defaultInputText;
    private boolean animOn = true;

    public ScaleRotateViewState() {
    }

    /** A copy that shares nothing with this state, as deepClone makes it. */
    @Override
    public ScaleRotateViewState clone() throws CloneNotSupportedException {
        return deepClone();
    }

    public ScaleRotateViewState deepClone() {
        ScaleRotateViewState copy = new ScaleRotateViewState();
        copy.mEffectPosInfo = new EffectPosInfo(mEffectPosInfo);
        copy.mStylePath = mStylePath;
        copy.mTextBubbleInfo = new TextBubbleInfo(mTextBubbleInfo);
        copy.bNeedTranslate = bNeedTranslate;
        copy.isDftTemplate = isDftTemplate;
        copy.mBubbleStaticPos = mBubbleStaticPos;
        copy.mLineNum = mLineNum;
        copy.mMinDuration = mMinDuration;
        copy.defaultInputText = defaultInputText;
        copy.animOn = animOn;
        return copy;
    }

    public RectF getRectArea() {
        return mEffectPosInfo == null ? null : mEffectPosInfo.getRectArea();
    }

    /** The rect with its size scaled about its centre. */
    public RectF getRectArea(float scale) {
        RectF r = getRectArea();
        if (r == null) {
            return null;
        }
        float dw = r.width() * (scale - 1) / 2;
        float dh = r.height() * (scale - 1) / 2;
        return new RectF(r.left - dw, r.top - dh, r.right + dw, r.bottom + dh);
    }

    public TextBubbleInfo.TextBubble getTextBubble() {
        if (mTextBubbleInfo == null) {
            mTextBubbleInfo = new TextBubbleInfo();
        }
        return mTextBubbleInfo.getDftTextBubble();
    }

    public String getTextBubbleText() {
        return getTextBubble().mText;
    }

    public void setTextBubbleText(String text) {
        getTextBubble().mText = text;
    }

    public String getTextBubbleDftText() {
        return getTextBubble().mDftText;
    }

    public void setTextBubbleDftText(String text) {
        getTextBubble().mDftText = text;
    }

    public int getTextColor() {
        return getTextBubble().mTextColor;
    }

    public void setTextColor(int color) {
        getTextBubble().mTextColor = color;
    }

    public String getTextFontPath() {
        return getTextBubble().mFontPath;
    }

    public void setFontPath(String fontPath) {
        getTextBubble().mFontPath = fontPath;
    }

    public void setShadowInfo(ShadowInfo shadowInfo) {
        getTextBubble().mShadowInfo = shadowInfo == null ? new ShadowInfo() : shadowInfo;
    }

    public String getDefaultInputText() {
        return defaultInputText;
    }

    public void setDefaultInputText(String text) {
        this.defaultInputText = text;
    }

    public boolean isAnimOn() {
        return animOn;
    }

    public void setAnimOn(boolean animOn) {
        this.animOn = animOn;
    }
}
