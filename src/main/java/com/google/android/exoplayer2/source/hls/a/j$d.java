/*
 * Declares an empty final IOException subclass that adds no members.
 */
package com.google.android.exoplayer2.source.hls.a;

import java.io.IOException;

public final class j$d extends IOException {
}
