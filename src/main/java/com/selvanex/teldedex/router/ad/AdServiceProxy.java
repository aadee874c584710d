package com.selvanex.teldedex.router.ad;

import com.selvanex.teldedex.router.BizServiceManager;

/**
 * Calls the ads module's service (IAdService) when the module is present; without it no
 * template is ad-unlocked and actions return null.
 */
public final class AdServiceProxy {
    private AdServiceProxy() {
    }

    public static boolean isTemplateUnlock(long templateId) {
        IAdService service = BizServiceManager.getService(IAdService.class);
        return service != null && service.isTemplateUnlock(templateId);
    }

    public static boolean isTemplateUnlock(String templateCode) {
        IAdService service = BizServiceManager.getService(IAdService.class);
        return service != null && service.isTemplateUnlock(templateCode);
    }

    public static Object execute(String actionName, Object... args) {
        IAdService service = BizServiceManager.getService(IAdService.class);
        return service == null ? null : service.execute(actionName, args);
    }
}
