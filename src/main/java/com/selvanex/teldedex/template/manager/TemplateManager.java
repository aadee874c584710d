package com.selvanex.teldedex.template.manager;

import android.text.TextUtils;

import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.index.TemplateIndex;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.teldedex.sdk.model.editor.TemplateItemData;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;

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

    /**
     * The title of the installed template ttid; "" when it is not installed. An installed template
     * keeps one title, which serves every language id.
     */
    public String getTemplateName(long ttid, int languageId) {
        XytInfo xytInfo = XytFacade.getXytInfo(ttid);
        return xytInfo == null || xytInfo.title == null ? "" : xytInfo.title;
    }

    /** The ttid text of the installed template with this id; null when it is not installed. */
    public String getTtidByTemplateId(Long templateId) {
        if (templateId == null) {
            return null;
        }
        XytInfo xytInfo = XytFacade.getXytInfo(templateId);
        return xytInfo == null ? null : EffectIdHelper.toTtid(xytInfo.ttidLong);
    }

    /** The installed template ttid as a store item (id, title, file path); null when not installed. */
    public TemplateItemData getTemplateItem(long ttid) {
        XytInfo xytInfo = XytFacade.getXytInfo(ttid);
        if (xytInfo == null) {
            return null;
        }
        TemplateItemData item = new TemplateItemData();
        item.lID = xytInfo.ttidLong;
        item.strTitle = xytInfo.title;
        item.strPath = xytInfo.filePath;
        return item;
    }

    /** The file of the installed template ttid; null when it is not installed. */
    public String getTemplatePath(long ttid) {
        XytInfo xytInfo = XytFacade.getXytInfo(ttid);
        return xytInfo == null ? null : xytInfo.filePath;
    }

    /** The installed template ttid as template info (ttid text and title); null when not installed. */
    public TemplateInfo getTemplateInfo(long ttid) {
        XytInfo xytInfo = XytFacade.getXytInfo(ttid);
        if (xytInfo == null) {
            return null;
        }
        TemplateInfo info = new TemplateInfo();
        info.ttid = EffectIdHelper.toTtid(xytInfo.ttidLong);
        info.strTitle = xytInfo.title;
        return info;
    }
}
