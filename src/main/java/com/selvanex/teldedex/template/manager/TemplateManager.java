package com.selvanex.teldedex.template.manager;

import android.text.TextUtils;

import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytExtraInfo;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.index.TemplateIndex;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.teldedex.sdk.model.editor.TemplateItemData;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.download.TemplateManager2;
import com.selvanex.teldedex.template.model.TemplateGroupInfo;
import com.selvanex.teldedex.templatex.db.TemplateDatabase;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Resolves template files to their template ids (ttids).
 */
public class TemplateManager {
    private static volatile TemplateManager instance;

    /** Templates being downloaded, by ttid, described before their files are installed. */
    private final java.util.Map<Long, TemplateInfo> pendingInfos = new java.util.concurrent.ConcurrentHashMap<>();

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

    public TemplateItemData getTemplateData(long ttid) {
        return getTemplateItem(ttid);
    }

    /** The file of the installed template ttid; null when it is not installed. */
    public String getTemplatePath(long ttid) {
        XytInfo xytInfo = XytFacade.getXytInfo(ttid);
        return xytInfo == null || TextUtils.isEmpty(xytInfo.filePath) ? null : xytInfo.filePath;
    }

    /** The installed template ttid as a template description (id text, title); null when not installed. */
    public TemplateInfo getTemplateInfo(long ttid) {
        XytInfo xytInfo = XytFacade.getXytInfo(ttid);
        if (xytInfo == null) {
            return pendingInfos.get(ttid);
        }
        TemplateInfo info = new TemplateInfo();
        info.ttid = EffectIdHelper.toTtid(xytInfo.ttidLong);
        info.strTitle = xytInfo.title;
        info.strVer = String.valueOf(xytInfo.version);
        return info;
    }

    /** The path of a template's extra file when that file is on disk, else null. */
    public String getExternalFilePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        return file.isFile() ? file.getAbsolutePath() : null;
    }

    /** The extra file fileId of sub-template subTemplateId of the installed template ttid; null when missing. */
    public String getTemplateExternalFile(long ttid, int subTemplateId, int fileId) {
        XytExtraInfo extraInfo = XytFacade.findExtraInfo(ttid, subTemplateId, fileId);
        return extraInfo == null ? null : getExternalFilePath(extraInfo.filePath);
    }

    /** Keeps the description of a template whose download starts, until its files are installed. */
    public void addTemplateInfo(TemplateInfo info) {
        if (info != null && !TextUtils.isEmpty(info.ttid)) {
            pendingInfos.put(Long.decode(info.ttid), info);
        }
    }

    /** The template code (hex ttid) of ttid; "" for no template. */
    public String getTemplateCode(long ttid) {
        return ttid <= 0 ? "" : EffectIdHelper.toTtid(ttid);
    }

    /** Whether the template ttid still has to be downloaded: it is not installed. */
    public boolean needDownload(long ttid) {
        return !XytFacade.hasXyt(ttid);
    }

    public boolean needsDownload(Long ttid) {
        return ttid != null && needDownload(ttid);
    }

    /** Whether a download of the template ttid can start: not installed and not downloading. */
    public boolean isDownloadable(long ttid) {
        return needDownload(ttid) && !com.selvanex.teldedex.template.download.TemplateManager2.getInstance()
                .isDownloading(EffectIdHelper.toTtid(ttid));
    }

    /** The template with this ttid among the installed ones, else among the cloud ones; null when in neither. */
    public static TemplateInfo findTemplate(String ttid, java.util.List<TemplateInfo> localTemplates,
                                            java.util.List<TemplateInfo> cloudTemplates) {
        if (TextUtils.isEmpty(ttid)) {
            return null;
        }
        for (java.util.List<TemplateInfo> list : java.util.Arrays.asList(localTemplates, cloudTemplates)) {
            if (list == null) {
                continue;
            }
            for (TemplateInfo info : list) {
                if (info != null && ttid.equalsIgnoreCase(info.ttid)) {
                    return info;
                }
            }
        }
        return null;
    }

    /** The thumbnail of the installed template ttid at w x h, as the engine draws it; null when it is not installed. */
    public android.graphics.Bitmap getThumbnail(long ttid, int width, int height) {
        if (!XytFacade.hasXyt(ttid) || width <= 0 || height <= 0) {
            return null;
        }
        teldedex.utils.QBitmap thumbnail = teldedex.engine.base.QStyle.getTemplateThumbnail(ttid, new teldedex.utils.QSize(width, height));
        return teldedex.utils.QAndroidBitmapFactory.createBitmapFromQBitmap(thumbnail, false);
    }

    /** Every template of the template database, with its download state. */
    public List<TemplateInfo> getTemplateList() {
        List<TemplateInfo> list = new ArrayList<>();
        for (QETemplateInfo info : templateDatabase().getTemplateDao().queryAll()) {
            list.add(TemplateManager2.getInstance().toTemplateInfo(info));
        }
        return list;
    }

    /** The template group (package) with this code and its templates; null when it is not stored. */
    public TemplateGroupInfo getGroupInfo(int groupCode) {
        QETemplatePackage pkg = templateDatabase().getPackageDao().queryByGroupCode(String.valueOf(groupCode));
        if (pkg == null) {
            return null;
        }
        TemplateGroupInfo group = new TemplateGroupInfo();
        group.strGroupCode = pkg.groupCode;
        group.strGroupDisplayName = pkg.title;
        group.thumbPath = pkg.icon;
        for (QETemplateInfo info : templateDatabase().getTemplateDao().queryDetails(pkg.groupCode)) {
            group.childList.add(TemplateManager2.getInstance().toTemplateInfo(info));
        }
        return group;
    }

    private static TemplateDatabase templateDatabase() {
        TemplateDatabase.getInstance().init(VideoMasterBaseApplication.getBaseApplication());
        return TemplateDatabase.getInstance();
    }
}
