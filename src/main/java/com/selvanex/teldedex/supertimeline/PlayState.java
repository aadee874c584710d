/*
 * Lists three play states, Start, Ing and End, in declaration order.
 */
package com.selvanex.teldedex.supertimeline;

public enum PlayState {
  Start, Ing, End;
}
