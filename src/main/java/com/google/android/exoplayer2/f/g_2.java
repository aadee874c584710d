/*
 * Declares an empty subclass of the checked exception f_2, adding nothing.
 */
package com.google.android.exoplayer2.f;

import com.google.android.exoplayer2.c.f_2;

public class g_2 extends f_2 {
}
