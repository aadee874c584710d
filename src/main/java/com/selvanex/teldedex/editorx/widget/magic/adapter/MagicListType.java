/*
 * Names which list an adapter serves; the adapter returns it in its item-click callback.
 */
package com.selvanex.teldedex.editorx.widget.magic.adapter;

public enum MagicListType {
    Recent,
    Normal
}
