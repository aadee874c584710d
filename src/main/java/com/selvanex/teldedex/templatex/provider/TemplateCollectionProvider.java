package com.selvanex.teldedex.templatex.provider;

import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.mobile.component.template.model.XytInfo;

import java.util.List;

/**
 * Installed templates of one type that are shown besides the server's.
 */
public interface TemplateCollectionProvider {
    List<XytInfo> getFilteredTemplates(TemplateType templateType);
}
