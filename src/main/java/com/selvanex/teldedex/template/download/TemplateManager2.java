package com.selvanex.teldedex.template.download;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.teldedex.sdk.c.SdkConstants;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.effect.EffectManager;
import com.selvanex.teldedex.templatex.db.TemplateDatabase;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The old screens' template catalogue: the templates of each category (tcid) read from the template
 * database, with their state (1 to download, 8 downloading, 6 installed).
 */
public class TemplateManager2 {
    private static volatile TemplateManager2 instance;

    private final Map<String, List<TemplateInfo>> templatesByTcid = new ConcurrentHashMap<>();

    private TemplateManager2() {
    }

    public static TemplateManager2 getInstance() {
        if (instance == null) {
            synchronized (TemplateManager2.class) {
                if (instance == null) {
                    instance = new TemplateManager2();
                }
            }
        }
        return instance;
    }

    public static boolean isRollCategory(String tcid) {
        return SdkConstants.TEMPLATE_TYPE_ROLL.equals(tcid);
    }

    /** Reads every category's templates from the template database again. */
    public void initTemplates(Context context, String templatePath) {
        TemplateDatabase.getInstance().init(context);
        Map<String, List<TemplateInfo>> loaded = new ConcurrentHashMap<>();
        for (QETemplateInfo qeInfo : TemplateDatabase.getInstance().getTemplateDao().queryAll()) {
            if (qeInfo.tcid == null) {
                continue;
            }
            List<TemplateInfo> list = loaded.get(qeInfo.tcid);
            if (list == null) {
                list = new ArrayList<>();
                loaded.put(qeInfo.tcid, list);
            }
            list.add(toTemplateInfo(qeInfo));
        }
        templatesByTcid.clear();
        templatesByTcid.putAll(loaded);
    }

    /** Reads the category's templates from the template database. */
    public void loadTemplateList(Context context, String tcid) {
        TemplateDatabase.getInstance().init(context);
        List<TemplateInfo> list = new ArrayList<>();
        for (QETemplateInfo qeInfo : TemplateDatabase.getInstance().getTemplateDao().queryAll()) {
            if (TextUtils.equals(tcid, qeInfo.tcid)) {
                list.add(toTemplateInfo(qeInfo));
            }
        }
        templatesByTcid.put(tcid, list);
    }

    /** The category's templates as last loaded; empty before a load. */
    public List<TemplateInfo> getTemplateList(String tcid) {
        List<TemplateInfo> list = tcid == null ? null : templatesByTcid.get(tcid);
        return list == null ? new ArrayList<TemplateInfo>() : list;
    }

    public void reloadTemplateInfos(Context context, String tcid) {
        loadTemplateList(context, tcid);
    }

    public List<TemplateInfo> getTemplateInfos(String tcid) {
        return getTemplateList(tcid);
    }

    /** Whether the category, read anew, holds a template marked new. */
    public boolean hasNewTemplate(Context context, String tcid) {
        loadTemplateList(context, tcid);
        for (TemplateInfo info : getTemplateList(tcid)) {
            if ((info.nMark & TemplateInfo.MARK_NEW) != 0) {
                return true;
            }
        }
        return false;
    }

    /** The category's template with this ttid (text, hex or decimal); null when it is not listed. */
    public TemplateInfo findTemplate(String tcid, String ttid) {
        if (TextUtils.isEmpty(ttid)) {
            return null;
        }
        long id = XytFacade.ttidHexStrToLong(ttid);
        for (TemplateInfo info : getTemplateList(tcid)) {
            if (ttid.equalsIgnoreCase(info.ttid) || XytFacade.ttidHexStrToLong(info.ttid) == id) {
                return info;
            }
        }
        return null;
    }

    /** The category's template titled name, read from the database when the category is not loaded. */
    public TemplateInfo getTemplateInfo(Context context, String tcid, String name) {
        if (getTemplateList(tcid).isEmpty()) {
            loadTemplateList(context, tcid);
        }
        for (TemplateInfo info : getTemplateList(tcid)) {
            if (TextUtils.equals(name, info.strTitle)) {
                return info;
            }
        }
        return null;
    }

    /** The template with this ttid in the template database; null when it is not there. */
    public TemplateInfo findTemplateInfoById(Context context, String ttid) {
        if (TextUtils.isEmpty(ttid)) {
            return null;
        }
        TemplateDatabase.getInstance().init(context);
        QETemplateInfo qeInfo = TemplateDatabase.getInstance().getTemplateDao().queryTemplate(ttid);
        return qeInfo == null ? null : toTemplateInfo(qeInfo);
    }

    /** The category's template with this ttid, reading the category from the database when it is not loaded. */
    public TemplateInfo findTemplateInfo(Context context, String tcid, String ttid) {
        if (getTemplateList(tcid).isEmpty()) {
            loadTemplateList(context, tcid);
        }
        return findTemplate(tcid, ttid);
    }

    public boolean isDownloading(String ttid) {
        return EffectManager.getInstance(null).isDownloading(ttid);
    }

    public boolean isDownloading(TemplateInfo info) {
        return info != null && isDownloading(info.ttid);
    }

    /** Sets the template's state from its download and install. */
    public void refreshState(TemplateInfo info) {
        if (isDownloading(info)) {
            info.nState = 8;
        } else if (XytFacade.hasXyt(XytFacade.ttidHexStrToLong(info.ttid))) {
            info.nState = 6;
        } else {
            info.nState = 1;
        }
    }

    /** The template record as the old screens read it, with its download state. */
    public TemplateInfo toTemplateInfo(QETemplateInfo qeInfo) {
        TemplateInfo info = new TemplateInfo();
        info.ttid = qeInfo.templateCode;
        info.tcid = qeInfo.tcid;
        info.strTitle = qeInfo.title;
        info.strIntro = qeInfo.intro;
        info.strIcon = qeInfo.icon;
        info.strUrl = qeInfo.downUrl;
        info.strPreviewurl = qeInfo.previewurl;
        info.strVer = String.valueOf(qeInfo.version);
        info.nSize = qeInfo.filesize;
        info.nMark = (qeInfo.newFlag == 1 ? TemplateInfo.MARK_NEW : 0) | (qeInfo.hotFlag == 1 ? TemplateInfo.MARK_HOT : 0);
        info.strSceneCode = qeInfo.sceneCode == 0 ? null : String.valueOf(qeInfo.sceneCode);
        info.templateExtend = qeInfo.templateExtend;
        refreshState(info);
        return info;
    }
}
