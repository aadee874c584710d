package com.selvanex.teldedex.editor.preview.fragment.theme;

import android.view.ViewGroup;

/**
 * The theme preview's host for the theme pages: the area over the player they may add views to.
 */
public interface ThemeContainer {
    ViewGroup getContainer();
}
