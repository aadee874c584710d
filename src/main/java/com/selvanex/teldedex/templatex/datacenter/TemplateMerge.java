package com.selvanex.teldedex.templatex.datacenter;

import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.entity.TemplateChild;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Server templates merged with the ones the user added and the local ones.
 */
public interface TemplateMerge {
    void getPackages(TemplateType type, DataCallback<List<QETemplatePackage>> callback);

    void loadMergeDetail(TemplateType type, DataCallback<LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>>> callback);

    void getMergeDetail(TemplateType type, DataCallback<LinkedHashMap<QETemplatePackage, List<TemplateChild>>> callback);
}
