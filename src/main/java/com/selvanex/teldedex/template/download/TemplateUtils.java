package com.selvanex.teldedex.template.download;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.sdk.model.template.TemplateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The template lists of a category, read from the local template cache (TemplateLoader2's saved
 * groups), so the editor's lists show without a network.
 */
public final class TemplateUtils {
    private TemplateUtils() {
    }

    /** The saved templates of the group (category) code; empty when none are saved. */
    public static List<TemplateInfo> getTemplateList(Context context, String category) {
        TemplateLoader2 loader = TemplateLoader2.getInstance();
        loader.loadGroup(context, category);
        List<TemplateInfo> list = loader.getGroupTemplates(category);
        return list == null ? new ArrayList<TemplateInfo>() : new ArrayList<>(list);
    }

    /** The saved templates of the category whose type code is type; empty when none are saved. */
    public static List<TemplateInfo> getTemplateListByType(Context context, String type) {
        List<TemplateInfo> result = new ArrayList<>();
        for (TemplateInfo info : getTemplateList(context, type)) {
            if (TextUtils.isEmpty(info.tcid) || TextUtils.equals(info.tcid, type)) {
                result.add(info);
            }
        }
        return result;
    }
}
