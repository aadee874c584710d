package com.selvanex.teldedex.router.template;

import android.content.Context;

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

    /** Whether the template file of this ttid is installed. */
    boolean checkXytExist(Context context, long ttid);

    /** Downloads the template file of this ttid from url and installs it, telling callback how it goes. */
    void downloadXyt(Context context, long ttid, String url, TemplateAPICallback callback);
}
