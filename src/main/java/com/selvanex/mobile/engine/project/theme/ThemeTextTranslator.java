package com.selvanex.mobile.engine.project.theme;

import com.selvanex.mobile.engine.template.TextTranslateUtils;

import java.util.Locale;

/**
 * Turns a theme text that is a key ("@" then the key, such as "@author") into the text the
 * provider gives for that key. Other texts are kept as they are.
 */
public class ThemeTextTranslator {
    private ThemeTextHelper.TextProvider provider;

    public void setTextProvider(ThemeTextHelper.TextProvider provider) {
        this.provider = provider;
    }

    /** The text for a key; an unknown key gives the provider's plain text, no provider the text itself. */
    public String translate(String text) {
        if (provider == null || !TextTranslateUtils.needTranslate(text)) {
            return text;
        }
        String key = text.substring(TextTranslateUtils.TRANSLATE_PREFIX.length()).trim().toLowerCase(Locale.US);
        String value;
        switch (key) {
            case "name":
                value = provider.getName();
                break;
            case "hint":
                value = provider.getHintText();
                break;
            case "caption":
                value = provider.getCaptionText();
                break;
            case "label":
                value = provider.getLabelText();
                break;
            case "custom":
                value = provider.getCustomText();
                break;
            case "author":
                value = provider.getAuthorName();
                break;
            case "creator":
                value = provider.getCreatorName();
                break;
            case "user":
                value = provider.getUserName();
                break;
            case "owner":
                value = provider.getOwnerName();
                break;
            case "display":
                value = provider.getDisplayName();
                break;
            default:
                value = provider.getText();
                break;
        }
        return value == null ? "" : value;
    }
}
