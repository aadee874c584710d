package com.selvanex.teldedex.template.download;

import android.content.Context;

import com.selvanex.teldedex.templatex.db.TemplateDatabase;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;

import java.util.List;

/**
 * The "new" mark of a template, as the template database stores it (its newFlag).
 */
public final class TemplateMarkUtils {

    private TemplateMarkUtils() {
    }

    /** Stores the template (by its code) as no longer new. */
    public static void clearNewMark(Context context, String ttid) {
        TemplateDatabase database = TemplateDatabase.getInstance();
        database.init(context);
        QETemplateInfo info = database.getTemplateDao().queryTemplate(ttid);
        if (info == null || info.newFlag != 1) {
            return;
        }
        List<QETemplateInfo> group = database.getTemplateDao().queryDetails(info.groupCode);
        for (QETemplateInfo item : group) {
            if (ttid.equals(item.templateCode)) {
                item.newFlag = 0;
            }
        }
        database.getTemplateDao().saveDetails(info.groupCode, group);
    }
}
