/*
 * Supplies the tool items shown in the editor's configurable bottom bar. The constructor builds a
 * fixed set of items, keyed by integer in insertion order. getConfiguredTools returns all of them
 * in that order when no config is stored. When TipStateStore holds a comma-separated id list, it
 * returns only the listed ids that match a key, in the stored order.
 */
package com.selvanex.teldedex.editor.toolmenu;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.editor.common.model.EditorToolItem;
import com.selvanex.teldedex.editor.common.prefs.TipStateStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.HashUtils;

/**
 * 编辑器底部可配置的主要功能项。
 */
public class ConfiguredToolProvider {
    /**
     * LinkedHashMap keeps insertion order, and that order is what callers get when no config is
     * stored.
     */
    private Map<Integer, EditorToolItem> items = new LinkedHashMap<>();

    private Context context;

    public ConfiguredToolProvider(Context context) {
        this.context = context;
        // Labels are resolved once here from the given context, so the items keep those strings
        // for the provider's lifetime.
        initItems();
    }

    /**
     * 初始化所有可取得的功能项。
     */
    private void initItems() {
        EditorToolItem videoSpeedItem = new EditorToolItem(1005, EditorDrawableIds.editorIconSpeedTool, context.getString(AppStringIds.strVeBasicMoreMenuSpeedTitle));
        EditorToolItem videoParamItem = new EditorToolItem(1002, EditorDrawableIds.editorIconParamAdjustTool, context.getString(AppStringIds.strVeVideoParamAdjust));
        EditorToolItem videoEffectItem = new EditorToolItem(1001, EditorDrawableIds.editorIconFilterTool, context.getString(AppStringIds.strVeEffectTitle));
        EditorToolItem videoSplitItem = new EditorToolItem(1004, EditorDrawableIds.editorIconSplitTool, context.getString(AppStringIds.strVeSplitClipTitle));
        //1003
        EditorToolItem videoClipCutItem = new EditorToolItem(1003, EditorDrawableIds.editorIconTrimTool, context.getString(AppStringIds.strVeBasicTrimTitle));
        EditorToolItem videoRotateItem = new EditorToolItem(1013, EditorDrawableIds.editorIconRotateTool, context.getString(AppStringIds.strVeBasicRotateTitle));
        //1006
        EditorToolItem videoRatioItem = new EditorToolItem(1006, EditorDrawableIds.editorIconRatioTool, context.getString(AppStringIds.strVeEditRatioTitle));
        //2002
        EditorToolItem audioSubtitleItem = new EditorToolItem(2002, EditorDrawableIds.editorIconSubtitleTool, context.getString(AppStringIds.strVeSubtitleTitle));
        EditorToolItem videoCollageItem = new EditorToolItem(2001, EditorDrawableIds.editorIconEffectCollageTool, context.getString(AppStringIds.strComHomeEditPip));
        //2004
        EditorToolItem videoFxItem = new EditorToolItem(2004, EditorDrawableIds.editorIconEffectFxTool, context.getString(AppStringIds.strVeAnimateFrameTitle));
        EditorToolItem videoStickerItem = new EditorToolItem(2003, EditorDrawableIds.editorIconEffectStickerToolIcon, context.getString(AppStringIds.strEditorStickerTitle));

        // The config must list these map keys, not the ids given to EditorToolItem. For example,
        // "2006" selects the speed item, whose own id is 1005, and "2005" selects the ratio item,
        // whose own id is 1006.
        items.put(2006, videoSpeedItem);
        items.put(2005, videoRatioItem);
        items.put(1001, videoEffectItem);
        items.put(1003, videoClipCutItem);
        items.put(1004, videoSplitItem);
        items.put(1013, videoRotateItem);
        items.put(1002, videoParamItem);
        items.put(2002, audioSubtitleItem);
        items.put(2001, videoCollageItem);
        items.put(2003, videoStickerItem);
        items.put(2004, videoFxItem);
    }

    /**
     * 获取已经配置好的底部功能项
     *
     * @return 底部功能项列表
     */
    public ArrayList<EditorToolItem> getConfiguredTools() {
        //读取配置
        ArrayList<EditorToolItem> result = new ArrayList<>();

        // Example: the config "1003,9999,2003" yields the clip cut item and then the sticker item,
        // because 9999 has no key and is dropped. A null or empty config returns all eleven items.
        String config = TipStateStore.getEditorToolConfig();
        if (!TextUtils.isEmpty(config)) {
            String[] ids = config.split(",");
            int[] idInt = new int[ids.length];
            for (int i = 0; i < ids.length; i++) {
                idInt[i] = HashUtils.parseInt(ids[i]);
            }

            // A duplicate id in the config adds the same item object twice, and result keeps the
            // config's order rather than the map's order.
            for (int id : idInt) {
                EditorToolItem item = items.get(id);
                if (item != null) {
                    result.add(item);
                }
            }
        } else {
            result.addAll(items.values());
        }

        return result;
    }
}
