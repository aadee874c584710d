/*
 * Lists the templates whose fromType is FromType.DEV and whose type matches the requested one,
 * scanning every XytInfo that XytFacade returns. matchesType tests type membership on the
 * template's hex id string, and a new result list is built on each call.
 */
package com.selvanex.teldedex.templatex.provider;

import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.FromType;
import com.selvanex.mobile.component.template.model.XytInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DevTemplateFilter implements TemplateCollectionProvider {
    /**
     * Tests for a substring anywhere in ttidHexStr, not a prefix; for example "0x0500000000000001"
     * matches STICKER. Types without a case, such as EFFECT_FILTER or THEME_MV, match nothing, so
     * getFilteredTemplates returns an empty list for them.
     */
    private boolean matchesType(TemplateType templateType, XytInfo xytInfo) {
        switch (templateType) {
            case THEME:
                return xytInfo.ttidHexStr.contains("0x01");
            case FILTER:
                return xytInfo.ttidHexStr.contains("0x04");
            case STICKER:
                return xytInfo.ttidHexStr.contains("0x05");
            case TRANSITION:
                return xytInfo.ttidHexStr.contains("0x03");
            case SUBTITLE:
                return xytInfo.ttidHexStr.contains("0x09");
            case FX:
                return xytInfo.ttidHexStr.contains("0x06");
            default:
                return false;
        }
    }

    @Override
    public List<XytInfo> getFilteredTemplates(TemplateType templateType) {
        List<XytInfo> result = new ArrayList<>();
        HashMap<Long, XytInfo> allTemplates =
XytFacade.getAllXytInfo();
        for (XytInfo xytInfo : allTemplates.values()) {
            // The fromType comparison runs first, so matchesType is called only for dev templates.
            // The result follows the HashMap's iteration order, which is unspecified.
            if (xytInfo.fromType == FromType.DEV.value() && matchesType(templateType, xytInfo)) {
                result.add(xytInfo);
            }
        }
        return result;
    }
}
