package com.selvanex.teldedex.editorx.widget.magic.helper;

/**
 * The marker colours of template groups: group i takes colour i of the palette, repeating after
 * the last one, so neighbouring groups differ.
 */
public final class MagicColorHelper {

    private static final int[] GROUP_COLORS = {
            0xFFFF6B6B, 0xFFFFB347, 0xFFFFE066, 0xFF6BCB77, 0xFF4D96FF, 0xFF9B5DE5, 0xFFF15BB5
    };

    private MagicColorHelper() {
    }

    public static int getColor(int index) {
        int i = index % GROUP_COLORS.length;
        return GROUP_COLORS[i < 0 ? i + GROUP_COLORS.length : i];
    }
}
