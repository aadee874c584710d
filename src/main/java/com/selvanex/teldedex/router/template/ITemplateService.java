package com.selvanex.teldedex.router.template;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The template module's service.
 */
public interface ITemplateService extends IProvider {
    /**
     * Whether the template with this code is an animated-subtitle template.
     */
    boolean isAnimSubtitleRollcode(String templateCode);
}
