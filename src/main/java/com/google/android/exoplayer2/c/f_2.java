/*
 * Declares an empty checked exception type that adds nothing to Exception.
 */
package com.google.android.exoplayer2.c;

public class f_2 extends Exception {
}
