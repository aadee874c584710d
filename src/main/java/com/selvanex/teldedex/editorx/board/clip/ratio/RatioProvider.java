/*
 * Supplies the fixed set of aspect ratios that the ratio tab offers and maps measured ratios back
 * onto it. The static block picks one of two lists once, when the class initialises, based on
 * AppStateModel's isInChina, and every method reads that choice. getRatioItems turns the list into
 * RatioItems with a leading original entry. indexOfRatio and getRatioLabel index the list without
 * that entry.
 */
package com.selvanex.teldedex.editorx.board.clip.ratio;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.model.AppStateModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;

import kotlin.collections.CollectionsKt;

public final class RatioProvider {

    public static final RatioProvider INSTANCE = new RatioProvider();

    /**
     * Each entry is {width, height}, and its ratio is width / height.
     */
    private static final List<float[]> CHINA_RATIOS;

    private static final List<float[]> GLOBAL_RATIOS;
    private static final List<float[]> RATIOS;

    private RatioProvider() {
    }

    static {
        List<float[]> chinaRatios = CollectionsKt.listOf(new float[]{9.0f, 16.0f}, new float[]{16.0f, 9.0f}, new float[]{4.0f, 3.0f}, new float[]{6.0f, 7.0f}, new float[]{1.0f, 1.0f}, new float[]{4.0f, 5.0f}, new float[]{3.0f, 4.0f}, new float[]{2.39f, 1.0f});
        CHINA_RATIOS = chinaRatios;
        List<float[]> globalRatios = CollectionsKt.listOf(new float[]{1.0f, 1.0f}, new float[]{4.0f, 5.0f}, new float[]{4.0f, 3.0f}, new float[]{9.0f, 16.0f}, new float[]{16.0f, 9.0f}, new float[]{3.0f, 4.0f}, new float[]{2.39f, 1.0f});
        GLOBAL_RATIOS = globalRatios;
        // Chosen only once, so a later change in what isInChina reports does not change the list.
        RATIOS = AppStateModel.getInstance().isInChina() ? chinaRatios : globalRatios;
    }

    public final int indexOfRatio(float f) {
        int size = RATIOS.size();
        for (int i = 0; i < size; i++) {
            // The first entry within 0.01 wins. For example, 1280x720 gives 1.7778, which matches
            // 16:9. Returns -1 when nothing matches.
            if (Math.abs(f - ((RATIOS.get(i)[0] * 1.0f) / RATIOS.get(i)[1])) < 0.01f) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds new items on every call, so selection state set on one returned list does not carry
     * over to another.
     */
    public final List<RatioItem> getRatioItems() {
        List<RatioItem> list = new ArrayList<>();
        // Ratio -1 marks the original entry, and it starts selected to match RatioListAdapter's
        // initial index of 0.
        RatioItem ratioItem = new RatioItem(-1.0f);
        String string = VideoMasterBaseApplication.getBaseApplication().getString(AppStringIds.str_edit_vscale_original);
        ratioItem.setLabel(string);
        ratioItem.setSelected(true);
        list.add(ratioItem);
        int size = RATIOS.size();
        for (int i = 0; i < size; i++) {
            // For example, {9, 16} gives 0.5625.
            float f = (RATIOS.get(i)[0] * 1.0f) / RATIOS.get(i)[1];
            RatioItem ratioItem2 = new RatioItem(f);
            // The "#.##" format drops a zero fraction and keeps up to two decimals, so {16, 9} is
            // labelled 16:9 and {2.39, 1} is labelled 2.39:1.
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            // 0.85714287f is the float that 6 / 7 yields, so that entry gets a fixed label instead
            // of 6:7.
            ratioItem2.setLabel(f == 0.85714287f ? "视频号" : decimalFormat.format(RATIOS.get(i)[0]) + ":" + decimalFormat.format(RATIOS.get(i)[1]));
            // Exact float comparisons match because each constant equals what the division yields
            // for 4/5, 9/16, 16/9 and 6/7; all other ratios keep iconRes -1.
            if (f == 0.8f) {
                ratioItem2.setIconRes(EditorDrawableIds.editorx_sel_ratio_ins);
            } else if (f == 0.5625f) {
                ratioItem2.setIconRes(EditorDrawableIds.editorx_sel_ratio_douyin);
            } else if (f == 1.7777778f) {
                ratioItem2.setIconRes(EditorDrawableIds.editorx_sel_ratio_ytb);
            } else if (f == 0.85714287f) {
                ratioItem2.setIconRes(EditorDrawableIds.editorx_sel_ratio_video_number);
            }
            list.add(ratioItem2);
        }
        return list;
    }

    public final String getRatioLabel(float f) {
        int indexOfRatio = indexOfRatio(f);
        // An unmatched ratio gives an empty string.
        if (indexOfRatio < 0 || indexOfRatio >= RATIOS.size()) {
            return "";
        }
        // Float concatenation keeps the decimal point, so 16:9 comes back as 16.0:9.0, unlike the
        // item labels.
        return RATIOS.get(indexOfRatio)[0] + ":" + RATIOS.get(indexOfRatio)[1];
    }
}
