package com.selvanex.mobile.engine.model.effect;

/** Music settings of an audio effect. */
public class EffectAudioInfo {
    public String musicTitle;
    public boolean isRepeat;
    public boolean isFadeIn;
    public boolean isFadeOut;
    public float soundTone;

    public EffectAudioInfo() {
    }

    public EffectAudioInfo(EffectAudioInfo other) {
        if (other != null) {
            musicTitle = other.musicTitle;
            isRepeat = other.isRepeat;
            isFadeIn = other.isFadeIn;
            isFadeOut = other.isFadeOut;
            soundTone = other.soundTone;
        }
    }
}
