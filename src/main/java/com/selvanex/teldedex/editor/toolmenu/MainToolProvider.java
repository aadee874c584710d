/*
 * Builds the editor's fixed main tool row from a context. It holds five main items and two extra
 * items, each keyed by the id it was created with. getTools returns a fresh list of only the main
 * items, in insertion order.
 */
package com.selvanex.teldedex.editor.toolmenu;

import android.content.Context;

import com.selvanex.teldedex.editor.common.model.EditorToolItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;

/**
 * 编辑器最底下的主要功能项，比较固定，分为普通项和扩展项。目前只有普通项，扩展项备用。
 */

public class MainToolProvider {
    //目前写死，两个列表
    private Map<Integer, EditorToolItem> mainItems = new LinkedHashMap<>();
    /**
     * Holds the subtitle and sticker items, which are created with a false fourth argument that
     * the main items do not pass.
     */
    private Map<Integer, EditorToolItem> extraItems = new LinkedHashMap<>();

    private Context context;

    public MainToolProvider(Context context) {
        this.context = context;
        initItems();
    }

    /**
     * The order of the put calls below sets the order getTools returns: 1001, 1006, 1005, 1003,
     * then 2005.
     */
    private void initItems() {
        EditorToolItem toolItem = new EditorToolItem(1001, EditorDrawableIds.editorFastIconFilterTool, context.getString(AppStringIds.strVeEffectTitle));
        EditorToolItem toolItem2 = new EditorToolItem(1006, EditorDrawableIds.editorFastIconRatioTool, context.getString(AppStringIds.strVeEditRatioTitle));
        EditorToolItem toolItem3 = new EditorToolItem(1005, EditorDrawableIds.editorFastIconSpeedTool, context.getString(AppStringIds.strVeBasicSpeedToolTitle));
        EditorToolItem toolItem4 = new EditorToolItem(1003, EditorDrawableIds.editorFastIconTrimTool, context.getString(AppStringIds.strVeBasicTrimTitle));
        EditorToolItem toolItem5 = new EditorToolItem(2005, EditorDrawableIds.editorFastIconEffectMusicTool, context.getString(AppStringIds.strVeBgmTitle));

        EditorToolItem toolItem6 = new EditorToolItem(2003, EditorDrawableIds.editorFastEffectStickerToolIcon, context.getString(AppStringIds.strEditorStickerTitle), false);
        EditorToolItem toolItem7 = new EditorToolItem(2002, EditorDrawableIds.editorFastEffectSubtitleToolIcon, context.getString(AppStringIds.strVeSubtitleTitle), false);

        mainItems.put(1001, toolItem);
        mainItems.put(1006, toolItem2);
        mainItems.put(1005, toolItem3);
        mainItems.put(1003, toolItem4);
        mainItems.put(2005, toolItem5);
        extraItems.put(2002, toolItem7);
        extraItems.put(2003, toolItem6);
    }

    /**
     * Each call returns a new ArrayList, so callers can reorder or trim it without touching
     * mainItems. The item objects themselves are still shared.
     */
    public ArrayList<EditorToolItem> getTools() {
        return new ArrayList<>(mainItems.values());
    }

}
