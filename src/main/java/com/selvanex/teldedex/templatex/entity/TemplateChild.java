/*
 * Wraps one template either as a cloud entry, described by a QETemplateInfo, or as a local one,
 * described by an XytInfo, and answers its id, title and progress according to the mode it was
 * built in. The mode is final and fixed by the constructor; getTTid and getTitle switch on it,
 * reading the XytInfo for Local and None and the QETemplateInfo for Cloud. progress is a plain
 * field that callers update with setProgress.
 */
package com.selvanex.teldedex.templatex.entity;

import com.selvanex.teldedex.helper.LocaleUtils;
import com.selvanex.teldedex.log.AppLogger;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.index.TemplateIndex;

public class TemplateChild {
    private final TemplateMode mTemplateMode;
    private QETemplateInfo mQETemplateInfo;
    private XytInfo mXytInfo;
    private int progress;

    /**
     * Resolves the template code through XytFacade; if an XytInfo comes back, progress starts at
     * 100, otherwise mXytInfo stays null and progress stays 0.
     */
    public TemplateChild(QETemplateInfo templateInfo) {
        this.mTemplateMode = TemplateMode.Cloud;
        this.mQETemplateInfo = templateInfo;
        XytInfo xytInfo = XytFacade.getXytInfo(XytFacade.ttidHexStrToLong(templateInfo.templateCode));
        this.mXytInfo = xytInfo;
        if (xytInfo != null) {
            this.progress = 100;
        }
    }

    /**
     * Local children carry only the XytInfo; mQETemplateInfo stays null and progress stays 0.
     */
    public TemplateChild(XytInfo xytInfo) {
        TemplateMode templateMode = TemplateMode.Local;
        this.mTemplateMode = templateMode;
        this.mXytInfo = xytInfo;
    }

    /**
     * The child gets TemplateMode.None, which getTTid and getTitle handle exactly like Local.
     */
    public TemplateChild(XytInfo xytInfo, TemplateMode templateMode) {
        this.mTemplateMode = TemplateMode.None;
        this.mXytInfo = xytInfo;
    }

    public int getProgress() {
        return this.progress;
    }

    public QETemplateInfo getQETemplateInfo() {
        return this.mQETemplateInfo;
    }

    /**
     * Returns -1 when the object the mode relies on is null, after logging a Throwable named after
     * the mode. For Cloud the id is parsed again from the template code on each call, not read
     * from mXytInfo.
     */
    public long getTTid() {
        switch (this.mTemplateMode) {
            case Local:
            case None:
                if (this.mXytInfo != null) {
                    return this.mXytInfo.getTtidLong();
                }
                AppLogger.logException(new Throwable(this.mTemplateMode.name()));
                return -1;
            case Cloud:
                if (this.mQETemplateInfo != null) {
                    return XytFacade.ttidHexStrToLong(this.mQETemplateInfo.getTemplateCode());
                }
                AppLogger.logException(new Throwable(this.mTemplateMode.name()));
                return -1;
            default:
                return -1;
        }
    }

    public TemplateMode getTemplateMode() {
        return this.mTemplateMode;
    }

    /**
     * Local and None titles are localized for the current locale through TemplateIndex, with an
     * empty string when there is no XytInfo.
     */
    public String getTitle() {
        switch (this.mTemplateMode) {
            case Local:
            case None:
                if (this.mXytInfo != null) {
                    return TemplateIndex.getLocalizedTitle(this.mXytInfo.getTitle(), LocaleUtils.getCurrentLocale());
                }
                AppLogger.logException(new Throwable(this.mTemplateMode.name()));
                return "";
            case Cloud:
                return this.mQETemplateInfo.getTitleFromTemplate();
            default:
                return null;
        }
    }

    public XytInfo getXytInfo() {
        return this.mXytInfo;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setQETemplateInfo(QETemplateInfo templateInfo) {
        this.mQETemplateInfo = templateInfo;
    }

    public void setXytInfo(XytInfo xytInfo) {
        this.mXytInfo = xytInfo;
    }
}
