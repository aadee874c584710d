package com.selvanex.teldedex.router.editor.studio;

/**
 * Posted on the EventBus by the empty draft list's "create" button: the home opens its create
 * (new video) entry.
 */
public class CreateJumpEvent {
}
