package com.selvanex.teldedex.router.school;

/**
 * EventBus event. A template kit failed to load: the kit screens close.
 */
public class KitLoadErrorEvent {
}
