package com.selvanex.teldedex.templatex.datacenter;

import com.selvanex.mobile.platform.template.api.model.SpecificTemplateGroupResponse;
import com.selvanex.mobile.platform.template.api.model.TemplateGroupListResponse;

/**
 * Hears of the template-centre responses the data center receives: a group's templates and the
 * list of groups.
 */
public interface TemplateChangeListener {
    void onSpecificGroupLoaded(SpecificTemplateGroupResponse response);

    void onGroupListLoaded(TemplateGroupListResponse response);
}
