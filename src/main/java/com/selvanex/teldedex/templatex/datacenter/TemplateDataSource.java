package com.selvanex.teldedex.templatex.datacenter;

import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;

import java.util.List;

/**
 * Where template packages and templates come from (cache first, then the server).
 */
public interface TemplateDataSource {
    QETemplateInfo findTemplateInfo(TemplateType type, long ttid);

    void getPackageDetail(TemplateType type, DataCallback<List<QETemplateInfo>> callback);

    void getPackageDetailList(String packageId, int pageNo, int pageSize, DataCallback<List<QETemplateInfo>> callback);

    void getSpecificTemplateInfo(String templateID, DataCallback<QETemplateInfo> callback);

    void getPackageGroup(TemplateType type, DataCallback<List<QETemplatePackage>> callback);

    void setListener(TemplateChangeListener listener);
}
