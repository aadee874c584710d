package com.selvanex.teldedex.router.ad;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.Observable;

/**
 * Unlock status can be checked by template code or by numeric ID. execute picks its action by
 * name, takes untyped arguments and returns Object, so callers must pass arguments in the order
 * that action expects and cast the result themselves.
 */
public interface IAdService extends IProvider {

    /**
     * Check if a template is unlocked
     * @param templateCode template code
     * @return true if unlocked
     */
    boolean isTemplateUnlock(String templateCode);

    /**
     * Check if a template is unlocked (by template ID)
     * @param templateId template ID
     * @return true if unlocked
     */
    boolean isTemplateUnlock(long templateId);

    /**
     * Start the unlock flow for an edit template
     * @param context Activity context
     * @param templateCode template code
     * @param fromEdit flag passed to the unlock flow
     * @return Observable with the unlock status
     */
    Observable<Integer> observableShowUnlockEditTemplate(Activity context, String templateCode, boolean fromEdit);

    /**
     * Start the unlock flow for an edit template (variant 2)
     * @param context Activity context
     * @param templateCode template code
     * @param fromEdit flag passed to the unlock flow
     * @return Observable with the unlock status
     */
    Observable<Integer> observableShowUnlockEditTemplate2(Activity context, String templateCode, boolean fromEdit);

    /**
     * Generic method to execute an action by name
     * @param actionName action name
     * @param args arguments
     * @return result
     */
    Object execute(String actionName, Object... args);
}
