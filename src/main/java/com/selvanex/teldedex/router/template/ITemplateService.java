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

    /**
     * Whether the template with this code has to be bought before use.
     */
    boolean isNeedToPurchase(String templateCode);

    /**
     * Whether the template with this code is free for a limited time at the moment.
     */
    boolean isTemplateFreeOfTimeLimit(String templateCode);

    /** Whether the xyt template file of this id is installed. */
    boolean checkXytExist(android.content.Context context, Long templateId);

    /** Downloads and installs the xyt template of this id from url, reporting to callback. */
    void downloadXyt(android.app.Activity activity, long templateId, String url, TemplateAPICallback callback);
}
