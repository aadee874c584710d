/*
 * Declares an empty final unchecked exception extending IllegalStateException, adding no members.
 */
package com.google.android.exoplayer2.c;

public final class g$a extends IllegalStateException {
}
