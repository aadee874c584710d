package com.selvanex.teldedex.editor.preview.fragment.theme.event;

/**
 * The project's theme is now the template themeId. Posted on the EventBus.
 */
public class ThemeChangedEvent {
    private final long themeId;

    public ThemeChangedEvent(long themeId) {
        this.themeId = themeId;
    }

    public long getThemeId() {
        return themeId;
    }
}
