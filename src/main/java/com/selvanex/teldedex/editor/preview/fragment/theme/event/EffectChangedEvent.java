package com.selvanex.teldedex.editor.preview.fragment.theme.event;

/**
 * The project's effects changed. Posted on the EventBus.
 */
public class EffectChangedEvent {
}
