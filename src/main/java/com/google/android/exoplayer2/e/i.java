/*
 * Declares an empty subclass of the checked exception f_2, adding nothing.
 */
package com.google.android.exoplayer2.e;

import com.google.android.exoplayer2.c.f_2;

public class i extends f_2 {
}
