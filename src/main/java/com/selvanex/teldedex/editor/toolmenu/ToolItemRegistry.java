/*
 * Builds the clip-level editing tools keyed by mode and serves them in the user's saved order, in
 * a full list or in a compact one. The constructor registers every tool and then drops the modes
 * not in configuredModes; filterItems is static so that EngineToolRegistry can reuse it.
 * getToolItems first rebuilds the full order from TipStateStore, falling back to registration
 * order when the saved order is unusable. In compact mode it then keeps only enabledModes and
 * appends a trailing item.
 */
package com.selvanex.teldedex.editor.toolmenu;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.editor.common.prefs.TipStateStore;
import com.selvanex.teldedex.editor.common.model.EditorToolItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.HashUtils;

/**
 * 工具项注册表
 * Registry of clip editor tool items (trim, split, speed, rotate, etc.)
 */
public class ToolItemRegistry {

    private Context context;

    /**
     * Kept outside itemMap, so it is never filtered, never part of the full list, and added only
     * as the last entry of the compact list.
     */
    private EditorToolItem moreItem;
    private Map<Integer, EditorToolItem> itemMap = new LinkedHashMap<>();  // 模式 -> 工具项映射
    /**
     * Modes shown in the compact list: 1001, 1005, 1002, 1019, 1007, 1011, 1017. The order of the
     * compact list still follows the full list, not this one.
     */
    private List<Integer> enabledModes = new ArrayList<>();                // 精简列表中保留的模式
    private List<Integer> configuredModes;             // 配置的模式列表

    public ToolItemRegistry(Context context, List<Integer> configuredModes) {
        this.context = context;
        this.configuredModes = configuredModes;
        initItems();
        filterItems(itemMap, this.configuredModes);
    }

    private void initItems() {
        EditorToolItem particulateItem = new EditorToolItem(1002, EditorDrawableIds.editorIconParamAdjustTool, context.getString(AppStringIds.strVeVideoParamAdjust));
        EditorToolItem filterItem = new EditorToolItem(1001, EditorDrawableIds.editorIconFilterTool, context.getString(AppStringIds.strVeEffectTitle));
        EditorToolItem canvaItem = new EditorToolItem(1006, EditorDrawableIds.editorIconRatioTool, context.getString(AppStringIds.strVeEditRatioTitle));
        EditorToolItem transitionItem = new EditorToolItem(1011, EditorDrawableIds.editorIconClipTransitionTool, context.getString(AppStringIds.strVeTransitionTitle));
        EditorToolItem animationItem = new EditorToolItem(1017, EditorDrawableIds.editorIconClipAnimOnTool, context.getString(AppStringIds.strVeEditPicAnimTitle));
        EditorToolItem splitItem = new EditorToolItem(1004, EditorDrawableIds.editorIconSplitTool, context.getString(AppStringIds.strVeSplitClipTitle));
        EditorToolItem magicMusicItem = new EditorToolItem(1019, EditorDrawableIds.editorIconClipMagicSound, context.getString(AppStringIds.strClipFuncMagicSound));

        String trimText = context.getString(AppStringIds.strVeBasicTrimTitle);
        String imageText = context.getString(AppStringIds.strVeImgDurationTitle);
        EditorToolItem trimItem = new EditorToolItem(1003, EditorDrawableIds.editorIconTrimTool, trimText + "(" + imageText + ")");

        EditorToolItem speedItem = new EditorToolItem(1005, EditorDrawableIds.editorIconSpeedTool, context.getString(AppStringIds.strVeBasicSpeedToolTitle));
        EditorToolItem muteItem = new EditorToolItem(1007, EditorDrawableIds.editorIconToolMuteOn, context.getString(AppStringIds.strVeBasicMuteTitle));
        EditorToolItem copyItem = new EditorToolItem(1009, EditorDrawableIds.editorIconDuplicateTool, context.getString(AppStringIds.strVeBasicDuplicateTitle));
        EditorToolItem reverseItem = new EditorToolItem(1010, EditorDrawableIds.editorIconReverseTool, context.getString(AppStringIds.strVeBasicMoreMenuReverseTitle));
        // The sort tool uses mode 3, which GifMakerOpsView drops on click.
        EditorToolItem sortItem = new EditorToolItem(3, EditorDrawableIds.editorIconSortTool, context.getString(AppStringIds.strEditPreviewSorting));
        EditorToolItem selectItem = new EditorToolItem(1012, EditorDrawableIds.editorIconClipMultiselectTool, context.getString(AppStringIds.strVeStoryboardTitleBtnTextMultiselect));
        EditorToolItem rotateItem = new EditorToolItem(1013, EditorDrawableIds.editorIconRotateTool, context.getString(AppStringIds.strVeBasicRotateTitle));
        EditorToolItem sequenceItem = new EditorToolItem(1018, EditorDrawableIds.editorIconClipOrderTool, context.getString(AppStringIds.strClipOrderTitle));
        moreItem = new EditorToolItem(1008, EditorDrawableIds.editorIconClipDeleteTool, context.getString(AppStringIds.strComDeleteTitle));

        // 注册所有工具项
        itemMap.put(1001, filterItem);
        itemMap.put(1006, canvaItem);
        itemMap.put(1003, trimItem);
        itemMap.put(1004, splitItem);
        itemMap.put(1019, magicMusicItem);
        itemMap.put(1009, copyItem);
        itemMap.put(1005, speedItem);
        itemMap.put(1002, particulateItem);
        itemMap.put(1010, reverseItem);
        itemMap.put(1007, muteItem);
        itemMap.put(1013, rotateItem);
        itemMap.put(1011, transitionItem);
        itemMap.put(1017, animationItem);
        itemMap.put(1012, selectItem);
        itemMap.put(1018, sequenceItem);
        itemMap.put(3, sortItem);

        // Compact modes that the filtering removed are simply absent, because the compact pass
        // only looks at items still in the full list.
        enabledModes.add(1001);
        enabledModes.add(1005);
        enabledModes.add(1002);
        enabledModes.add(1019);
        enabledModes.add(1007);
        enabledModes.add(1011);
        enabledModes.add(1017);
    }

    public static void filterItems(Map<Integer, EditorToolItem> allItems, List<Integer> allowedModes) {
        // A null or empty allowed list means no filtering. Ids are first collected and then
        // removed, because removing from the key set while iterating over it would throw
        // ConcurrentModificationException.
        if (allowedModes != null && !allowedModes.isEmpty()) {
            Set<Integer> toolIds = allItems.keySet();
            List<Integer> removedIds = new ArrayList<>();
            for (Integer id : toolIds) {
                if (!allowedModes.contains(id)) {
                    removedIds.add(id);
                }
            }
            for (Integer id : removedIds) {
                allItems.remove(id);
            }
        }
    }

    public ArrayList<EditorToolItem> getToolItems(boolean showMore) {
        ArrayList<EditorToolItem> toolItems = new ArrayList<>();
        String orderStr = TipStateStore.getClipToolOrder();

        if (!TextUtils.isEmpty(orderStr)) {
            String[] orderArray = orderStr.split(",");
            int[] orderIds = new int[orderArray.length];
            for (int i = 0; i < orderArray.length; i++) {
                orderIds[i] = HashUtils.toInt(orderArray[i]);
            }
            // Copies the saved ids in order but stops at the first id with no registered tool.
            for (int id : orderIds) {
                if (itemMap.get(id) == null) {
                    break;
                }
                toolItems.add(itemMap.get(id));
            }
            // Any stop makes the sizes differ, and the whole saved order is then discarded for
            // registration order. For example, "1003,9999,1005" yields only trim before the break,
            // so 1 differs from 3 and the default order is used.
            if (toolItems.size() != orderIds.length) {
                toolItems.clear();
                toolItems.addAll(itemMap.values());
            }
            // Tools that are registered but missing from the saved order are keyed by their
            // position in registration order, then inserted at that position. For example, with
            // only 1001, 1006 and 1003 registered and a saved order of "1006,1001", trim has
            // position 2 and the result is 1006, 1001, 1003.
            Map<Integer, EditorToolItem> remainingItems = new HashMap<>();
            List<EditorToolItem> allItems = new ArrayList<>(itemMap.values());
            for (int i = 0; i < allItems.size(); i++) {
                if (!toolItems.contains(allItems.get(i))) {
                    remainingItems.put(i, allItems.get(i));
                }
            }
            if (!remainingItems.isEmpty()) {
                for (Map.Entry<Integer, EditorToolItem> entry : remainingItems.entrySet()) {
                    toolItems.add(entry.getKey(), entry.getValue());
                }
            }
        } else {
            toolItems.addAll(itemMap.values());
        }

        // Compact mode keeps the items of the current order whose mode is in enabledModes, then
        // adds moreItem at the end.
        if (showMore) {
            ArrayList<EditorToolItem> displayItems = new ArrayList<>();
            for (EditorToolItem item : toolItems) {
                if (enabledModes.contains(item.mode)) {
                    // Resets the cover icons of mute and clip animation to their "on" drawables.
                    // This changes the shared item objects, so later full lists show the same
                    // icons.
                    if (item.mode == 1007) {
                        item.coverResID = EditorDrawableIds.editorIconToolMuteOn;
                    } else if (item.mode == 1017) {
                        item.coverResID = EditorDrawableIds.editorIconClipAnimOnTool;
                    }
                    displayItems.add(item);
                }
            }
            displayItems.add(moreItem);
            toolItems.clear();
            toolItems = displayItems;
        }
        return toolItems;
    }
}
