/*
 * Builds locale models by pairing two string-array resources index by index, names with values.
 */
package com.selvanex.teldedex.app.setting.locale;

import android.content.Context;

import com.selvanex.teldedex.router.setting.LocaleModel;

import java.util.ArrayList;
import java.util.List;

public class LocaleHelper {
    public static List<LocaleModel> loadLocales(Context context, int stringId, int valueId) {
        if (context == null) {
            // A null context returns null rather than an empty list, so callers must check for it.
            return null;
        }

        String[] nameList = context.getResources().getStringArray(stringId);
        String[] valueList = context.getResources().getStringArray(valueId);

        // For example, three names with two values throw IllegalStateException rather than
        // dropping or misaligning an entry.
        if (nameList.length != valueList.length) {
            throw new IllegalStateException("arrays.xml中配置的名字和值 无法一一对应，请检查xml文件");
        }

        List<LocaleModel> results = new ArrayList<>();
        for (int i = 0; i < nameList.length; i++) {
            results.add(new LocaleModel(nameList[i], valueList[i]));
        }
        return results;
    }
}
