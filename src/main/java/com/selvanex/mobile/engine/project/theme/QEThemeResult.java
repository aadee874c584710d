package com.selvanex.mobile.engine.project.theme;

import java.util.EnumSet;
import java.util.Set;

/** The outcome of applying a theme: its error code (0 on success) and what the theme changed. */
public class QEThemeResult {
    /** A part of the project a theme changed. */
    public enum ImpactType {
        COVER
    }

    public final Set<ImpactType> mThemeImpactSet = EnumSet.noneOf(ImpactType.class);
    private final int errorCode;

    public QEThemeResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean success() {
        return errorCode == 0;
    }
}
