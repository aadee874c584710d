/*
 * Callback through which a tool item reports the mode of the tapped tool.
 */
package com.selvanex.teldedex.editor.fast.widget;

public interface ToolItemListener {
    void onToolSelected(int id);
}
