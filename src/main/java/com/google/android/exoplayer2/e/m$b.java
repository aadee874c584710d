/*
 * Declares an empty checked exception subclass of Exception with no members.
 */
package com.google.android.exoplayer2.e;

public class m$b extends Exception {
}
