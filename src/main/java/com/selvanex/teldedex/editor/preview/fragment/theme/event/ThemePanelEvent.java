package com.selvanex.teldedex.editor.preview.fragment.theme.event;

/**
 * The theme panel was hidden. Posted on the EventBus.
 */
public class ThemePanelEvent {
}
