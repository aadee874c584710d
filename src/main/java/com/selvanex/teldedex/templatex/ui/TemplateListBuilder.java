/*
 * Builds the template entry items for a function list, taking them from the homepage data when
 * there is any and from every TemplateType otherwise. While converting homepage items, it fills
 * the shared static modelToCodeMap, which getCodeByModel reads later. That lookup therefore
 * returns codes only after getTemplateList has run on homepage data.
 */
package com.selvanex.teldedex.templatex.ui;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvanex.teldedex.app.homepage.HomepageTemplateExtra;
import com.selvanex.teldedex.app.homepage.HomepageTemplateItem;
import com.selvanex.teldedex.app.homepage.HomepageDataCenter;
import com.selvanex.teldedex.common.ui.model.FuncItem;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.ui.model.TemplateModelTodoParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TemplateListBuilder {

    /**
     * Static and shared by all callers; entries are added or overwritten but never removed. A
     * model listed twice keeps the code of the later item, and entries from an earlier call
     * survive a later fallback to the default list.
     */
    public static HashMap<String, String> modelToCodeMap = new HashMap<>();

    public static List<FuncItem> getTemplateList() {
        List<HomepageTemplateItem> homepageList = HomepageDataCenter.getInstance().getTemplateItems();
        if (homepageList == null || homepageList.isEmpty()) {
            return buildDefaultList();
        }
        return buildFromHomepage(homepageList);
    }

    private static List<FuncItem> buildDefaultList() {
        List<FuncItem> result = new ArrayList<>();
        for (TemplateType type : TemplateType.values()) {
            FuncItem item = new FuncItem();
            item.icon = type.getIconRes();
            item.titleRes = type.getNameRes();
            item.todoCode = 613;
            TemplateModelTodoParam param = new TemplateModelTodoParam();
            param.model = type.getValue();
            param.style = "2";
            item.todoContent = new Gson().toJson(param);
            result.add(item);
        }
        return result;
    }

    private static List<FuncItem> buildFromHomepage(List<HomepageTemplateItem> list) {
        List<FuncItem> result = new ArrayList<>();
        for (HomepageTemplateItem source : list) {
            FuncItem item = new FuncItem();
            item.title = source.title;
            item.iconUrl = source.iconUrl;
            item.iconRes = -1;
            item.todoCode = source.todoCode;
            item.todoContent = source.todoContent;
            HomepageTemplateExtra extra = source.extra;
            if (extra != null) {
                item.tagText = extra.tagText;
                item.tagIcon = extra.tagIcon;
                item.tagType = extra.tagType;
            }
            try {
                JSONObject json = new JSONObject(item.todoContent);
                String model = json.optString("model");
                if (!TextUtils.isEmpty(model)) {
                    modelToCodeMap.put(model, source.code);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            result.add(item);
        }
        return result;
    }

    public static String getCodeByModel(TemplateType type) {
        return modelToCodeMap.get(type.getValue());
    }
}
