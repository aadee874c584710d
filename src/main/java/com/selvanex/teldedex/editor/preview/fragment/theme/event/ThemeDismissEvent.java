package com.selvanex.teldedex.editor.preview.fragment.theme.event;

/**
 * The floating theme button is to be hidden. Posted on the EventBus.
 */
public class ThemeDismissEvent {
}
