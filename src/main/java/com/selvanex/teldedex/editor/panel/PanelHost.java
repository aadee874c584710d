/*
 * Operations a panel can ask of its host: its container view, height in pixels, showing another
 * panel by id, enabling buttons, title and visibility.
 */
package com.selvanex.teldedex.editor.panel;

import android.os.Bundle;
import android.view.ViewGroup;

public interface PanelHost {

    ViewGroup getContainer();

    void setPanelHeight(int heightPx);

    void showPanel(int panelId, Bundle options);

    void setItemEnabled(int buttonId, boolean enabled);

    void setTitle(String title);

    void setVisible(boolean visible);
}
