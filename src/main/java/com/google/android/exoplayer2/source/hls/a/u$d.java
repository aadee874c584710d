/*
 * Declares an empty final subclass of u$c, which derives from j.
 */
package com.google.android.exoplayer2.source.hls.a;

public final class u$d extends u$c {
}
