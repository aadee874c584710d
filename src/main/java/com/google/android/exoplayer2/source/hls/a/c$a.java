/*
 * Declares an empty final subclass of j, so it is an IOException.
 */
package com.google.android.exoplayer2.source.hls.a;

public final class c$a extends j {
}
