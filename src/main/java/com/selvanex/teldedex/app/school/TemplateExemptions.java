/*
 * Lists template codes that skip the ad lock; isExempt is a plain set lookup.
 */
package com.selvanex.teldedex.app.school;

import java.util.HashSet;
import java.util.Set;

class TemplateExemptions {
    private static Set<String> exemptIds = new HashSet<>();

    public static boolean isExempt(String templateId) {
        return exemptIds.contains(templateId);
    }
}
