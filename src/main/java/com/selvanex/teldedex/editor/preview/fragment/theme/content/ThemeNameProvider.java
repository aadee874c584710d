package com.selvanex.teldedex.editor.preview.fragment.theme.content;

/** The title of the theme tab that holds a template, for the theme pages' reports. */
public interface ThemeNameProvider {
    String getLabel(long templateId);
}
