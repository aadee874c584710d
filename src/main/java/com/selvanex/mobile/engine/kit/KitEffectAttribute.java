package com.selvanex.mobile.engine.kit;

import com.selvanex.mobile.engine.model.PrecisionModel;

/** What a kit (template) says about an effect; stored as JSON in the effect. */
public class KitEffectAttribute {
    /** Where a text came from: typed, or from speech recognition. */
    public static class TextAttribute {
        private boolean speech;

        public boolean isSpeech() {
            return speech;
        }

        public void setSpeech(boolean speech) {
            this.speech = speech;
        }
    }

    private PrecisionModel precisionModel = new PrecisionModel();
    private TextAttribute textAttribute;
    private String defaultInputText;
    private String fontPath;
    private int fontSize;
    private int originFontSize;
    private int textSize;
    private int textWidth;
    private int initWidth;

    public PrecisionModel getPrecisionModel() {
        return precisionModel;
    }

    public void setPrecisionModel(PrecisionModel precisionModel) {
        this.precisionModel = precisionModel;
    }

    public TextAttribute getTextAttribute() {
        return textAttribute;
    }

    /** The text attribute, created when the effect has none yet. */
    public TextAttribute getSpeechAttribute() {
        if (textAttribute == null) {
            textAttribute = new TextAttribute();
        }
        return textAttribute;
    }

    public TextAttribute getTextSource() {
        return textAttribute;
    }

    public TextAttribute getTextSourceInfo() {
        return textAttribute;
    }

    public String getDefaultInputText() {
        return defaultInputText;
    }

    public void setDefaultInputText(String text) {
        this.defaultInputText = text;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        if (originFontSize == 0) {
            originFontSize = fontSize;
        }
    }

    public int getOriginFontSize() {
        return originFontSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextWidth(int textWidth) {
        this.textWidth = textWidth;
    }

    public int getInitWidth() {
        return initWidth;
    }

    /** Keeps the first width the text was laid out with. */
    public void updateInitWidth(int width) {
        if (initWidth == 0) {
            initWidth = width;
        }
    }
}
