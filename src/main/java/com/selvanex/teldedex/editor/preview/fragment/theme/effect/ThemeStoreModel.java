package com.selvanex.teldedex.editor.preview.fragment.theme.effect;

/**
 * The theme store entry of the theme list: whether it shows the "new" badge and whether the
 * project is a pro (MV) project, which opens the template page in its mode.
 */
public class ThemeStoreModel {
    public boolean showBadge;
    public boolean isPro;

    public ThemeStoreModel(boolean showBadge, boolean isPro) {
        this.showBadge = showBadge;
        this.isPro = isPro;
    }
}
