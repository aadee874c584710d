/*
 * Declares an empty non-final subclass of j that u$a, u$d, u$e extend.
 */
package com.google.android.exoplayer2.source.hls.a;

public class u$c extends j {
}
