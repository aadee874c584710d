package com.selvanex.mobile.engine.model.effect;

/** What a text effect is built from: template, text, font, colours, outline, shadow, animation. */
public class TextEffectParams {
    private boolean animOn;
    private String mEffectStylePath;
    private String mTxtContent;
    private String mFontPath;
    private int mTxtColor;
    private int mTextAlignment;
    private StrokeInfo mStrokeInfo;
    private ShadowInfo mShadowInfo;

    public boolean isAnimOn() {
        return animOn;
    }

    public void setAnimOn(boolean animOn) {
        this.animOn = animOn;
    }

    public void setmEffectStylePath(String path) {
        this.mEffectStylePath = path;
    }

    public void setmTxtContent(String text) {
        this.mTxtContent = text;
    }

    public void setmFontPath(String fontPath) {
        this.mFontPath = fontPath;
    }

    public void setmTxtColor(int color) {
        this.mTxtColor = color;
    }

    public void setmTextAlignment(int alignment) {
        this.mTextAlignment = alignment;
    }

    public void setmStrokeInfo(StrokeInfo info) {
        this.mStrokeInfo = info;
    }

    public void setmShadowInfo(ShadowInfo info) {
        this.mShadowInfo = info;
    }
}
