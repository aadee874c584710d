/*
 * Five touch targets, with TouchingNull standing for a touch on none of the others.
 */
package com.selvanex.teldedex.timeline.fixed;

public enum TouchTarget {
    TouchingLeft,
    TouchingRight,
    TouchingLine,
    TouchingTime,
    TouchingNull
}
