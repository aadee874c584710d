package com.selvanex.teldedex.templatex.provider;

import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.entity.TemplateChild;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The built-in template groups, each as one package with its installed templates.
 */
public interface TemplateProvider {
    LinkedHashMap<QETemplatePackage, List<TemplateChild>> getFirstTemplatePackages();

    LinkedHashMap<QETemplatePackage, List<TemplateChild>> getSecondTemplatePackages();

    LinkedHashMap<QETemplatePackage, List<TemplateChild>> getThirdTemplatePackages();

    LinkedHashMap<QETemplatePackage, List<TemplateChild>> getFourthTemplatePackages();

    LinkedHashMap<QETemplatePackage, List<TemplateChild>> getFifthTemplatePackages();

    LinkedHashMap<QETemplatePackage, List<TemplateChild>> getSixthTemplatePackages();

    LinkedHashMap<QETemplatePackage, List<TemplateChild>> getSeventhTemplatePackages();

    /**
     * The "no filter" entry for the filter types, null for the others.
     */
    TemplateChild getFilterChild(TemplateType templateType);

    /**
     * The installed templates bundled with the app for a theme, sticker, subtitle, fx, filter or transition board, as
     * one package; an empty map for other types.
     */
    LinkedHashMap<QETemplatePackage, List<TemplateChild>> getDownloadedGroups(TemplateType templateType);
}
