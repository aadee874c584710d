package com.selvanex.teldedex.templatex.latest;

import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.entity.TemplateMode;

/**
 * One recently used template: a server template (mCloudData) or an installed file (filePath).
 * latest marks an entry shown in the "recent" list itself.
 */
public class LatestData {
    public TemplateMode mode;
    public QETemplateInfo mCloudData;
    public String templateCode;
    public String filePath;
    public String title;
    public boolean latest;

    public LatestData(TemplateMode mode) {
        this.mode = mode;
    }

    public LatestData(QETemplateInfo cloudData) {
        this.mode = TemplateMode.Cloud;
        this.mCloudData = cloudData;
        if (cloudData != null) {
            this.templateCode = cloudData.templateCode;
            this.title = cloudData.titleFromTemplate;
        }
    }
}
