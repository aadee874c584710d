/*
 * Declares an empty final subclass of ag that adds no members.
 */
package com.google.android.exoplayer2.d.c;

import com.google.android.exoplayer2.ag;

public final class d$a extends ag {
}
