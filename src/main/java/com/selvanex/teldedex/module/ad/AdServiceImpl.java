package com.selvanex.teldedex.module.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.teldedex.editorx.iap.TemplateLockHelper;
import com.selvanex.teldedex.module.ad.host.AdHostService;
import com.selvanex.teldedex.module.ad.manager.AdManager;
import com.selvanex.teldedex.module.ad.setup.AdInitializer;
import com.selvanex.teldedex.router.ad.IAdService;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * The ads module's service (IAdService): templates unlocked by a rewarded video (the unlock
 * records AdManager keeps), the unlock dialog for a template, and the named actions other modules
 * run through AdServiceProxy.
 */
public class AdServiceImpl implements IAdService {
    public static final String PATH = "/XYAds/AdService";
    private static final String TAG = "AdServiceImpl";

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isTemplateUnlock(String templateCode) {
        return AdManager.getUnlockCache().isUnlocked(templateCode);
    }

    /** The unlock of a template id is recorded under its hex code. */
    @Override
    public boolean isTemplateUnlock(long templateId) {
        return isTemplateUnlock(XytFacade.ttidLongToHex(templateId));
    }

    /** Shows the template's unlock dialog; emits 1 once it is unlocked. */
    @Override
    public Observable<Integer> observableShowUnlockEditTemplate(Activity context, String templateCode, boolean fromEdit) {
        return TemplateLockHelper.createLockObservable(context, templateCode, XytFacade.ttidHexStrToLong(templateCode))
                .map(unlocked -> unlocked ? 1 : 0);
    }

    @Override
    public Observable<Integer> observableShowUnlockEditTemplate2(Activity context, String templateCode, boolean fromEdit) {
        return observableShowUnlockEditTemplate(context, templateCode, fromEdit);
    }

    /**
     * "recordUnlockDialogClick" (template id, click action, unlocked flag) logs how the unlock
     * dialog was closed; other actions are not provided here and answer null.
     */
    @Override
    public Object execute(String actionName, Object... args) {
        if ("recordUnlockDialogClick".equals(actionName) && args != null && args.length >= 3) {
            HashMap<String, String> params = new HashMap<>();
            params.put("templateId", String.valueOf(args[0]));
            params.put("action", String.valueOf(args[1]));
            params.put("unlocked", String.valueOf(args[2]));
            AdHostService host = AdInitializer.getHost();
            if (host != null) {
                host.logEvent("Template_Unlock_Dialog_Click", params);
            }
            return null;
        }
        Log.w(TAG, "no ad action " + actionName);
        return null;
    }
}
