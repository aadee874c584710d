package com.selvanex.teldedex.editor.preview.fragment.theme.event;

/**
 * The theme was removed; the music panel falls back to the project's own music. Posted on the EventBus.
 */
public class ThemeResetEvent {
}
