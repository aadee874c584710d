package com.selvanex.teldedex.editor.preview.fragment.theme.event;

/**
 * The theme editor became current; MV projects show the floating theme button. Posted on the EventBus.
 */
public class ThemeEditorEvent {
}
