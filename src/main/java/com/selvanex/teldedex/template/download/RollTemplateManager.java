package com.selvanex.teldedex.template.download;

import com.selvanex.mobile.component.template.XytFacade;

/**
 * Template codes of template ids, as the purchase checks look them up.
 */
public class RollTemplateManager {

    /**
     * The template code (hex ttid) of a template id; null for no template (an id of 0 or less).
     */
    public static String getTemplateCode(long templateId) {
        if (templateId <= 0) {
            return null;
        }
        return XytFacade.ttidLongToHex(templateId);
    }
}
