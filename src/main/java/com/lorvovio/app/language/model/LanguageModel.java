/*
 * Row data for the language list: display name, language code and a chosen flag.
 */
package com.lorvovio.app.language.model;

public class LanguageModel {
    public String code;
    public boolean isActive = false;
    public String language;

    public LanguageModel(String language, String code) {
        this.language = language;
        this.code = code;
    }
}
