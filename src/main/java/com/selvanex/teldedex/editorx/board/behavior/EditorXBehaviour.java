/*
 * Reports editor UI events to Analytics, one static method per event. Each method builds a String
 * map of parameters and sends it under a fixed event name, some through recordEventWithContext
 * with the base application and others through recordEvent with no context. Undo, redo and
 * finish-feature reports name the task through BoardActionNames.resolveActionName, and tools
 * clicks name the group through resolveGroupName, so a change there changes the reported values.
 * Several methods also write a debug line to the Android log, and the class holds no state beyond
 * its log tag.
 */
package com.selvanex.teldedex.editorx.board.behavior;

import android.text.TextUtils;
import android.util.Log;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.HashMap;
import java.util.List;

import unnamed.UiUtils;

public class EditorXBehaviour {
    private static final String TAG = "EditorXBehaviour";

    public static void reportPreviewTutorialClick() {
        Analytics.recordEventWithContext(VideoMasterBaseApplication.getBaseApplication(), "Preview_Toturial_Icon_Click", new HashMap());
    }

    public static void reportClipEndDelete() {
        Analytics.recordEvent("VE_EndTail_Delete_Click", new HashMap());
        StringBuilder sb = new StringBuilder();
        sb.append("clipEndDelete() called");
        String str = TAG;
        Log.d(str, sb.toString());
    }

    public static void reportAdjustSuccess() {
        Analytics.recordEvent("VE_Adjust_Success", new HashMap());
    }

    public static void reportVoiceChangerCustomizeSuccess() {
        Analytics.recordEvent("VE_VoiceChanger_Customize_Success", new HashMap());
    }

    public static void reportVoiceChangerCustomizeUse() {
        Analytics.recordEvent("VE_VoiceChanger_Customize_Use", new HashMap());
    }

    public static void reportMosaicSuccess() {
        Analytics.recordEvent("VE_Mosaic_Success", new HashMap());
    }

    public static void reportMosaicClick() {
        Analytics.recordEvent("VE_Mosaic_Click", new HashMap());
    }

    public static void reportCoverCancel() {
        Analytics.recordEvent("VE_Cover_Cancel", new HashMap());
    }

    public static void reportCoverClick() {
        Analytics.recordEvent("VE_Cover_Click", new HashMap());
    }

    /**
     * The "tools" value is whatever BoardActionNames.resolveGroupName returns for groupId; this method adds no fallback of
     * its own.
     */
    public static void reportToolsClick(int groupId) {
        HashMap<String, String> hMap = new HashMap<>();
        hMap.put("tools", BoardActionNames.resolveGroupName(groupId));
        Analytics.recordEventWithContext(VideoMasterBaseApplication.getBaseApplication(), "VE_Tools_Click", hMap);
    }

    /**
     * For example, undoing an EffectAddAction in group 3 reports "EffectSubtitleAdd", and a task
     * of no known type reports "Unknown".
     */
    public static void reportUndoClick(BaseTask baseTask) {
        String tabName = BoardActionNames.resolveActionName(baseTask);
        HashMap<String, String> hMap = new HashMap<>();
        hMap.put("name", tabName);
        Analytics.recordEvent("VE_Undo_Click", hMap);
    }

    /**
     * Uses the same naming as reportUndoClick, so the undo and the redo of one task carry the same
     * name.
     */
    public static void reportRedoClick(BaseTask baseTask) {
        String redoName = BoardActionNames.resolveActionName(baseTask);
        HashMap<String, String> hMap = new HashMap<>();
        hMap.put("name", redoName);
        Analytics.recordEvent("VE_Redo_Click", hMap);
    }

    public static void reportClipSortEnter(String from) {
        HashMap<String, String> hMap = new HashMap<>();
        hMap.put("from", from);
        Analytics.recordEvent("VE_ClipsOrder_Page_Enter", hMap);
        Log.d(TAG, "clipSort() called with: from = [" + from + "]");
    }

    public static void reportTransitionEnter(String from) {
        HashMap<String, String> hMap = new HashMap<>();
        hMap.put("from", from);
        Analytics.recordEvent("VE_Transition_Page_Enter", hMap);
        Log.d(TAG, "transitionEnter() called with: from = [" + from + "]");
    }

    /**
     * Passes an empty errorMsg, and because engineErrorMsg is also empty, reportClipAddFail leaves
     * that key out of the map.
     */
    public static void reportClipAddFailWhere(String where) {
        new HashMap();
        reportClipAddFail(where, "", "");
    }

    public static void reportAdjustUse(String type) {
        HashMap<String, String> hMap = new HashMap<>();
        hMap.put("type", type);
        Analytics.recordEvent("VE_Adjust_Use", hMap);
    }

    public static void reportCoverDone(String type) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", type);
        Analytics.recordEvent("VE_Cover_Done", hashMap);
    }

    public static void reportCoverTabClick(String tab) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tab", tab);
        Analytics.recordEvent("VE_Cover_Tab_Click", hashMap);
    }

    /**
     * Enum values with no case keep "UNKNOWN" as the tab name. A null boardType throws when the
     * switch reads it.
     */
    public static void reportPreviewTabClick(BoardType boardType) {
        String tabName = "UNKNOWN";
        switch (boardType) {
            case AUDIO:
                tabName = "\u97f3\u4e50";
                break;
            case FILTER:
                tabName = "\u6ee4\u955c";
                break;
            case EFFECT:
                tabName = "\u6548\u679c";
                break;
            case CLIP:
                tabName = "\u955c\u5934";
                break;
            case THEME:
                tabName = "\u4e3b\u9898";
                break;
        }

        Log.d(TAG, "Preview_Tab_Click,boardType=" + boardType + ",tabName=" + tabName);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tab_name", tabName);
        Analytics.recordEventWithContext(VideoMasterBaseApplication.getBaseApplication(), "Preview_Tab_Click", hashMap);
    }

    public static void reportVoiceChangerPageEnter(String from) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("from", from);
        Analytics.recordEvent("VE_VoiceChanger_Page_Enter", hashMap);
    }

    public static void reportClipDeletePageEnter(String from) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("from", from);
        Analytics.recordEvent("VE_ClipDelete_Page_Enter", hashMap);
        Log.d(TAG, "clipDelete() called with: from = [" + from + "]");
    }

    /**
     * Template types with no case are reported as "UNKNOWN". As with reportPreviewTabClick, a null
     * templateType throws at the switch.
     */
    public static void reportMaterialStoreEnter(TemplateType templateType) {
        String from = "UNKNOWN";
        switch (templateType) {
            case FX:
                from = "\u7279\u6548";
                break;
            case STICKER:
                from = "贴纸";
                break;
            case SUBTITLE:
                from = "\u5b57\u5e55";
                break;
            case FONT:
                from = "\u5b57\u4f53";
                break;
            case THEME:
                from = "\u4e3b\u9898";
                break;
            case EFFECT_FILTER:
                from = "\u7279\u6548\u6ee4\u955c";
                break;
            case BACKGROUND:
                from = "背景";
                break;
            case FILTER:
                from = "\u8c03\u8272\u6ee4\u955c";
                break;
            case TRANSITION:
                from = "\u8f6c\u573a";
                break;
        }

        Log.d(TAG, "Material_Store_Enter,from=" + from);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("from", from);
        Analytics.recordEventWithContext(VideoMasterBaseApplication.getBaseApplication(), "Material_Store_Enter", hashMap);
    }

    public static void reportPreviewExit(String how, String from) {
        Log.d(TAG, "Preview_Exit=" + how + ",from=" + from);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("how", how);
        hashMap.put("from", from);
        Analytics.recordEventWithContext(VideoMasterBaseApplication.getBaseApplication(), "Preview_Exit", hashMap);
    }

    /**
     * Shares the event name and "name" key with logFeatureUse, so reports from both arrive under
     * one event.
     */
    public static void reportToolsFinishFeature(BaseTask baseTask) {
        String feature = BoardActionNames.resolveActionName(baseTask);
        Log.d(TAG, "VE_Tools_Finish_Feature=" + feature);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("name", feature);
        Analytics.recordEventWithContext(VideoMasterBaseApplication.getBaseApplication(), "VE_Tools_Finish_Feature", hashMap);
    }

    /** The same finish-feature event as reportToolsFinishFeature, for a feature known by name. */
    public static void logFeatureUse(String feature) {
        Log.d(TAG, "VE_Tools_Finish_Feature=" + feature);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("name", feature);
        Analytics.recordEventWithContext(VideoMasterBaseApplication.getBaseApplication(), "VE_Tools_Finish_Feature", hashMap);
    }

    public static void logEndClipFilmEdit() {
        Analytics.recordEvent("VE_EndTail_Edit_Click", new HashMap());
    }

    /** A tool applied with an option on or off, e.g. speed with keep-tone. */
    public static void record(String tool, boolean option) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("name", tool);
        // Sent as the text "true" or "false".
        hashMap.put("option", String.valueOf(option));
        Analytics.recordEvent("VE_Tools_Option", hashMap);
    }

    public static void reportBgPicClick(String ttid, String category, boolean isCustomize) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ttid", ttid);
        hashMap.put("category", category);
        // The flag is sent as one of two fixed labels rather than as a boolean string as in
        // record().
        hashMap.put("is_customize", isCustomize ? "是" : "\u5426");
        Analytics.recordEvent("VE_BGPic_Click", hashMap);
    }

    public static void reportClickExitSecondPage(String from) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("from", from);
        Analytics.recordEventWithContext(VideoMasterBaseApplication.getBaseApplication(), "Click_Exit_Second_Page", hashMap);
    }

    public static void reportPreviewEnter(String from, String mode) {
        // Runs before any reporting and regardless of the arguments.
        UiUtils.enableDraftVideo();
        // Logs the raw arguments before the fallbacks below replace empty values.
        Log.d(TAG, "Preview_Enter-->from=" + from + ",mode=" + mode);
        HashMap<String, String> hashMap = new HashMap<>();
        if (TextUtils.isEmpty(from)) {
            from = "unknown";
        }
        // an empty mode also marks the source as unknown
        if (TextUtils.isEmpty(mode)) {
            from = "unknown";
        }
        hashMap.put("from", from);
        // mode is sent exactly as given, even when it is empty or null.
        hashMap.put("mode", mode);
        Analytics.recordEventWithContext(VideoMasterBaseApplication.getBaseApplication(), "Preview_Enter", hashMap);
    }

    /**
     * where and errorMsg are always put, even when null or empty. engineErrorMsg is added only
     * when non-empty, so that key is absent rather than blank.
     */
    public static void reportClipAddFail(String where, String errorMsg, String engineErrorMsg) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("where", where);
        hashMap.put("errorMsg", errorMsg);
        if (!TextUtils.isEmpty(engineErrorMsg)) {
            hashMap.put("engineErrorMsg", engineErrorMsg);
        }
        Analytics.recordEvent("VE_CLIP_ADD_FAIL", hashMap);
    }

    public static void reportBgPicAdd(String ttid, String category, boolean isCustomize) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ttid", ttid);
        hashMap.put("category", category);
        hashMap.put("is_customize", isCustomize ? "是" : "\u5426");
        Analytics.recordEvent("VE_BGPic_Add", hashMap);
    }

    public static void reportClipApply(String from, boolean result) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Defaults to the label for false and switches to the other label only when result is
        // true.
        String value = "\u5168\u90e8\u955c\u5934";
        if (result) {
            value = "\u5f53\u524d\u955c\u5934";
        }
        hashMap.put("result", value);
        hashMap.put("from", from);
        Analytics.recordEvent("VE_Clip_Apply", hashMap);
    }

    /**
     * A null list records nothing, while an empty list, or one whose clips all lack a model or
     * source size, records the event with empty resolution and duration. For example, clips of
     * 1920x1080 with length 5000 and 720x1280 with length 3000 give "1920x1080,720x1280" and
     * "5000,3000".
     */
    public static void reportGalleryVideoResolution(List<ClipModelV2> list, String from) {
        if (list != null) {
            StringBuilder resolutionBuilder = new StringBuilder();
            StringBuilder durationBuilder = new StringBuilder();
            int count = list.size();
            for (int i = 0; i < count; i++) {
                ClipModelV2 clipModelV2 = list.get(i);
                // A skipped clip adds nothing to either string, so the two lists stay aligned item
                // for item.
                if (clipModelV2 != null && clipModelV2.sourceSize != null) {
                    // The separator is keyed on the resolution string, so both strings get their
                    // commas at the same points.
                    if (resolutionBuilder.length() > 0) {
                        resolutionBuilder.append(",");
                        durationBuilder.append(",");
                    }
                    resolutionBuilder.append(clipModelV2.sourceSize.width);
                    resolutionBuilder.append("x");
                    resolutionBuilder.append(clipModelV2.sourceSize.height);
                    durationBuilder.append(clipModelV2.getSrcLength());
                }
            }

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("resolution", resolutionBuilder.toString());
            hashMap.put("duration", durationBuilder.toString());
            hashMap.put("from", from);
            Analytics.recordEvent("Gallery_Video_Resolution_Result", hashMap);
            Log.d(TAG, "transitionEnter() called with: from = [" + from + "]");
        }
    }

}
