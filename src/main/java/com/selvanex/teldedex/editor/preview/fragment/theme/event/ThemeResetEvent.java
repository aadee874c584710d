package com.selvanex.teldedex.editor.preview.fragment.theme.event;

/**
 * The project's theme was taken off; panels that show theme parts refresh. Posted on the EventBus.
 */
public class ThemeResetEvent {
}
