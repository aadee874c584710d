package com.selvanex.mobile.engine.project.theme.text;

/** Supplies the texts a theme's title and credit slots show (title, place, source names, credits). */
public abstract class ThemeTextProvider {
    public abstract String getTitleText();

    public abstract String getProvinceText();

    public abstract String getCityText();

    public abstract String getCountryText();

    public abstract String getSourceNameText();

    public abstract String getSourceAltNameText();

    public abstract String getNicknameText();

    public abstract String getAuthorText();

    public abstract String getCreatorText();

    public abstract String getProducerText();

    public abstract String getDirectorText();
}
