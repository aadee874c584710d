package com.selvanex.teldedex.templatex.added;

import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;

import java.util.LinkedHashMap;

/**
 * Templates of one type that the user added to the editor from the template centre.
 */
public interface AddedTemplateRepository {
    void add(QETemplatePackage templatePackage, QETemplateInfo templateInfo);

    /**
     * Added packages by group code (a copy).
     */
    LinkedHashMap<String, QETemplatePackage> getPackageMap();

    /**
     * Added templates by group code, then template code (a copy).
     */
    LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> getPackageDetailMap();
}
