/*
 * Phase of a touch gesture, from down through moving to up, reported to range listeners.
 */
package com.selvanex.teldedex.timeline.fixed;

public enum TouchEvent {
    TouchDown,
    TouchMoving,
    TouchUp
}
