package com.selvanex.teldedex.sdk.slide;

/** The slideshow theme kinds, by the template sub type (equal to the project theme type). */
public enum SlideThemeType {
    FUNNY_THEME(6),
    STORY_THEME(10);

    public final int subType;

    SlideThemeType(int subType) {
        this.subType = subType;
    }
}
