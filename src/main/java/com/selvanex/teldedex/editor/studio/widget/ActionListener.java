/*
 * Callback pair reporting a boolean toggle state and a completion signal.
 */
package com.selvanex.teldedex.editor.studio.widget;

public interface ActionListener {
    void onToggle(boolean enabled);
    void onDone();
}
