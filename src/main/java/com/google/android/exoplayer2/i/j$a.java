/*
 * Declares an empty final unchecked exception extending RuntimeException, adding nothing.
 */
package com.google.android.exoplayer2.i;

public final class j$a extends RuntimeException {
}
