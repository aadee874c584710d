package com.selvanex.teldedex.editorx.board.clip.bg;

import com.selvanex.teldedex.editorx.widget.seekbar.ColorBarBgView;

/**
 * The built-in colour and gradient backgrounds, and which colour-picker palette (the picker's
 * colour type, 1 to 7) a colour belongs to.
 */
public final class ColorIndexMapper {

    private static final int[][] PALETTES = {
            ColorBarBgView.defaultPalette, ColorBarBgView.palette2, ColorBarBgView.palette3,
            ColorBarBgView.palette4, ColorBarBgView.palette5, ColorBarBgView.palette6,
            ColorBarBgView.palette7
    };

    /** One colour per palette: COLORS[i] opens palette i + 1. */
    public static final int[] COLORS = {
            ColorBarBgView.defaultPalette[0], ColorBarBgView.palette2[0], ColorBarBgView.palette3[0],
            ColorBarBgView.palette4[0], ColorBarBgView.palette5[0], ColorBarBgView.palette6[0],
            ColorBarBgView.palette7[0]
    };

    /** Two-colour gradients: start and stop colour. */
    public static final int[][] MULTI_COLORS = {
            {0xFFFF7E5F, 0xFFFEB47B},
            {0xFF43CEA2, 0xFF185A9D},
            {0xFF8E2DE2, 0xFF4A00E0},
            {0xFFF953C6, 0xFFB91D73},
            {0xFF00C6FF, 0xFF0072FF},
            {0xFFF7971E, 0xFFFFD200},
            {0xFF232526, 0xFF414345}
    };

    private ColorIndexMapper() {
    }

    /**
     * The palette (1 to 7) of the colour: a built-in colour opens its own palette, any other
     * colour the first of palettes 2 to 7 that holds it, else the default palette 1. Null when no
     * palette holds the colour.
     */
    public static Integer indexOfColor(int color) {
        for (int i = 0; i < COLORS.length; i++) {
            if (COLORS[i] == color) {
                return i + 1;
            }
        }
        for (int p = 1; p < PALETTES.length; p++) {
            for (int c : PALETTES[p]) {
                if (c == color) {
                    return p + 1;
                }
            }
        }
        for (int c : PALETTES[0]) {
            if (c == color) {
                return 1;
            }
        }
        return null;
    }
}
