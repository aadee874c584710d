/*
 * Declares an empty non-final subclass of j, itself an IOException.
 */
package com.google.android.exoplayer2.source.hls.a;

public class f$b extends j {
}
