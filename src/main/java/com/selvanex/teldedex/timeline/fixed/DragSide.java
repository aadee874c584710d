/*
 * Side of a range being dragged, as passed to onRangeChanged listeners.
 */
package com.selvanex.teldedex.timeline.fixed;

public enum DragSide {
    DragLeft,
    DragRight
}
