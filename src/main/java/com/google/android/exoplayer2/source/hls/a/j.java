/*
 * Declares an empty non-final IOException subclass that several exceptions here extend.
 */
package com.google.android.exoplayer2.source.hls.a;

import java.io.IOException;

public class j extends IOException {
}
