package com.selvanex.teldedex.editorx.board.effect.collage;

/** Switches for the collage boards. */
public final class CollageFlags {
    private CollageFlags() {
    }

    /** Whether a successful replace leaves the overlay on its old target; nothing sets it. */
    public static boolean keepsTarget() {
        return false;
    }
}
