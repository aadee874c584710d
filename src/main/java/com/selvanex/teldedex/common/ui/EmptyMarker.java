/*
 * Declares a public class with no fields or methods of its own.
 */
package com.selvanex.teldedex.common.ui;

public class EmptyMarker {
}
