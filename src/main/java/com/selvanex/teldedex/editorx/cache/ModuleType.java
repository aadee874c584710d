/*
 * Identifies controller modules in the cache; each constant carries a numeric code and a label,
 * and the label becomes the key string of its cache entry.
 */
package com.selvanex.teldedex.editorx.cache;

public enum ModuleType {
    UNKNOWN(-1,"unknown"),
    ENGINE(0,"engine"),
    HOVER(1, "hover"),
    PLAYER(2, "player"),
    BOARD(3, "board"),
    GB_MODEL(4, "gb_model"),
    ;

    private ModuleType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    private int code;
    private String label;

    private static final ModuleType[] VALUES = new ModuleType[]
            {UNKNOWN, ENGINE, HOVER, PLAYER, BOARD, GB_MODEL};

    public String getLabel() {
        return label;
    }
}
