package com.selvanex.teldedex.editorx.board.effect.collage;

/** Switches for the collage boards. */
public final class CollageFlags {

    /** When set, a successful replace leaves the overlay on its old target. */
    private static volatile boolean keepTarget;

    private CollageFlags() {
    }

    public static boolean keepsTarget() {
        return keepTarget;
    }

    public static void setKeepsTarget(boolean keep) {
        keepTarget = keep;
    }
}
