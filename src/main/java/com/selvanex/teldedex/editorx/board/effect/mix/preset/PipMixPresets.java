/*
 * Supplies the fixed set of twelve blend presets shown in the mix tab, each built from a title
 * string ID, an icon drawable ID and an empty path. The single Companion instance is reached
 * through the static companion field. getPresets builds a new read-only list on every call, so
 * callers do not share one list instance.
 */
package com.selvanex.teldedex.editorx.board.effect.mix.preset;

import com.selvanex.teldedex.editorx.board.effect.mix.model.PipMixInfo;

import java.util.List;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;

import kotlin.collections.CollectionsKt;

public final class PipMixPresets {

    /**
     * Companion's private constructor makes this field the only instance.
     */
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final List<PipMixInfo> getPresets() {
            PipMixInfo normal = new PipMixInfo(AppStringIds.strPipNormalTitle, EditorDrawableIds.editorxPmmNormal, "");
            PipMixInfo overlay = new PipMixInfo(AppStringIds.strPipBlendingOverlay, EditorDrawableIds.editorxPmmOverlay, "");
            PipMixInfo screen = new PipMixInfo(AppStringIds.strPipScreenTitle, EditorDrawableIds.editorxPmmScreen, "");
            PipMixInfo add = new PipMixInfo(AppStringIds.strPipAddTitle, EditorDrawableIds.editorxPmmAdd, "");
            PipMixInfo softLight = new PipMixInfo(AppStringIds.strPipSoftLightTitle, EditorDrawableIds.editorxPmmSoftLight, "");
            PipMixInfo hardLight = new PipMixInfo(AppStringIds.strPipHardLightTitle, EditorDrawableIds.editorxPmmHardLight, "");
            PipMixInfo multiple = new PipMixInfo(AppStringIds.strPipMultiplyTitle, EditorDrawableIds.editorxPmmMultiply, "");
            PipMixInfo lighten = new PipMixInfo(AppStringIds.strPipLightenTitle, EditorDrawableIds.editorxPmmLighten, "");
            PipMixInfo darken = new PipMixInfo(AppStringIds.strPipDarkenTitle, EditorDrawableIds.editorxPmmDarken, "");
            PipMixInfo colorBurn = new PipMixInfo(AppStringIds.strPipColorBurnTitle, EditorDrawableIds.editorxPmmColorBurn, "");
            PipMixInfo lighter = new PipMixInfo(AppStringIds.strPipLighterTitle, EditorDrawableIds.editorxPmmLighter, "");
            PipMixInfo darker = new PipMixInfo(AppStringIds.strPipDarkerTitle, EditorDrawableIds.editorxPmmDarker, "");

            // List order is the index order: normal is 0 and darker is 11, matching the positions
            // the tab reports and the ones getIndexByPath results select.
            return CollectionsKt.listOf(normal, overlay, screen, add, softLight, hardLight, multiple, lighten, darken, colorBurn, lighter, darker);
        }
    }
}
