package com.selvanex.teldedex.template.manager;

import android.text.TextUtils;

import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.index.TemplateIndex;

/**
 * Resolves template files to their template ids (ttids).
 */
public class TemplateManager {
    private static volatile TemplateManager instance;

    private TemplateManager() {
    }

    public static TemplateManager getInstance() {
        if (instance == null) {
            synchronized (TemplateManager.class) {
                if (instance == null) {
                    instance = new TemplateManager();
                }
            }
        }
        return instance;
    }

    /**
     * The ttid of the template at path: the installed template's, else the one its file name
     * carries; 0 when the path names no template.
     */
    public long getTemplateID(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0L;
        }
        XytInfo xytInfo = XytFacade.findXytInfo(path);
        if (xytInfo != null) {
            return xytInfo.ttidLong;
        }
        TemplateIndex.IndexEntry entry = TemplateIndex.findEntry(path);
        return entry == null ? 0L : entry.ttidLong;
    }
}
