/*
 * Builds the set of storyboard-level effect tools (music, subtitle, mosaic, sticker, watermark,
 * picture-in-picture, animated frame, dubbing) keyed by mode. The constructor registers the tools,
 * then trims them to the configured modes through ToolItemRegistry.filterItems. getToolItems
 * returns them in the effect order saved in TipStateStore, or in registration order when no order
 * is saved. Effect counts are read from the storyboard once, at construction time.
 */
package com.selvanex.teldedex.editor.toolmenu;

import teldedex.engine.storyboard.QStoryboard;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.app.config.AppConfig;
import com.selvanex.teldedex.editor.common.prefs.TipStateStore;
import com.selvanex.teldedex.editor.common.model.EditorToolItem;
import com.selvanex.mobile.engine.clip.util.EffectUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.HashUtils;

/**
 * 引擎工具注册表
 * Registry of engine-level editor tools (subtitle, effect, sticker, music, PIP, watermark, mosaic)
 */
public class EngineToolRegistry {

    private Context context;

    private QStoryboard storyboard;                      // 故事板模型
    private Map<Integer, EditorToolItem> itemMap = new LinkedHashMap<>();  // 模式 -> 工具项映射
    private List<Integer> configuredModes;                // 配置的模式列表

    public EngineToolRegistry(Context context, QStoryboard storyboard, List<Integer> configuredModes) {
        this.context = context;
        this.storyboard = storyboard;
        this.configuredModes = configuredModes;
        initItems();
        // Filtering runs after registration so that it removes entries. A null or empty
        // configuredModes list keeps every registered tool.
        ToolItemRegistry.filterItems(itemMap, configuredModes);
    }

    private void initItems() {
        // 按效果类型统计故事板中已有的效果数量
        int subtitleCount = EffectUtils.getEffectCountOf(storyboard, 3);
        int pipCount = EffectUtils.getEffectCountOf(storyboard, 20);
        int mosaicCount = EffectUtils.getEffectCountOf(storyboard, 40);
        int stickerCount = EffectUtils.getEffectCountOf(storyboard, 8);
        int fxCount = EffectUtils.getEffectCountOf(storyboard, 6);

        EditorToolItem pipItem = new EditorToolItem(2001, EditorDrawableIds.editorIconEffectCollageTool, context.getString(AppStringIds.strComHomeEditPip), pipCount > 0);
        EditorToolItem voiceItem = new EditorToolItem(2006, EditorDrawableIds.editorIconEffectDubbingTool, context.getString(AppStringIds.strVeDubTitle));
        EditorToolItem animationFxItem = new EditorToolItem(2004, EditorDrawableIds.editorIconEffectFxTool, context.getString(AppStringIds.strVeAnimateFrameTitle), fxCount > 0);
        EditorToolItem bgmItem = new EditorToolItem(2005, EditorDrawableIds.editorIconEffectMusicTool, context.getString(AppStringIds.strVeMultiBgmTitle));
        EditorToolItem stickerItem = new EditorToolItem(2003, EditorDrawableIds.editorIconEffectStickerToolIcon, context.getString(AppStringIds.strEditorStickerTitle), stickerCount > 0);
        EditorToolItem subtitleItem = new EditorToolItem(2002, EditorDrawableIds.editorIconEffectSubtitleTool, context.getString(AppStringIds.strVeSubtitleTitle), subtitleCount > 0);
        EditorToolItem adjustItem = new EditorToolItem(2007, EditorDrawableIds.editorIconEffectMosaicTool, context.getString(AppStringIds.strVeMosaicTitle), mosaicCount > 0);
        EditorToolItem watermarkItem = new EditorToolItem(2008, EditorDrawableIds.editorIconEffectWatermarkTool, context.getString(AppStringIds.strEditorCustomWatermarkShort));

        // Insertion order into the LinkedHashMap is the default display order: 2005, 2002, 2007
        // (when enabled), 2003, 2008, 2001, 2004, 2006.
        itemMap.put(2005, bgmItem);
        itemMap.put(2002, subtitleItem);

        // When mosaic is disabled, mode 2007 is never registered, so a saved order that lists 2007
        // simply skips it.
        if (AppConfig.getInstance().isMosaicEnabled()) {
            itemMap.put(2007, adjustItem);
        }
        itemMap.put(2003, stickerItem);
        itemMap.put(2008, watermarkItem);
        itemMap.put(2001, pipItem);
        itemMap.put(2004, animationFxItem);
        itemMap.put(2006, voiceItem);
    }

    public ArrayList<EditorToolItem> getToolItems() {
        ArrayList<EditorToolItem> toolItems = new ArrayList<>();
        String orderStr = TipStateStore.getEffectToolOrder();

        if (!TextUtils.isEmpty(orderStr)) {
            // Each comma-separated token is turned into an id through HashUtils.toInt. For
            // example, with a saved order of "2002,2005" and both tools registered, the result is
            // subtitle followed by music.
            String[] orderArray = orderStr.split(",");
            int[] orderIds = new int[orderArray.length];
            for (int i = 0; i < orderArray.length; i++) {
                orderIds[i] = HashUtils.toInt(orderArray[i]);
            }
            // The saved order is used as stored, skipping ids with no registered tool. Registered
            // tools absent from it are left out, and there is no fallback to the default order,
            // unlike ToolItemRegistry.
            for (int id : orderIds) {
                EditorToolItem item = itemMap.get(id);
                if (item != null) {
                    toolItems.add(item);
                }
            }
        } else {
            // With no saved order, the result is every tool left after filtering, in registration
            // order.
            toolItems.addAll(itemMap.values());
        }
        return toolItems;
    }
}
