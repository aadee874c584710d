/*
 * Implements EditorXService with thin delegations. Lock icons and lock checks go to
 * LockStateChecker and TemplateLockHelper, the font mode comes from TemplateType, and template-id
 * hex conversion goes to XytFacade.
 */
package com.selvanex.teldedex.editorx.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.selvanex.teldedex.editorx.iap.LockStateChecker;
import com.selvanex.teldedex.editorx.iap.TemplateLockHelper;
import com.selvanex.teldedex.router.editorx.EditorXService;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.mobile.component.template.XytFacade;
import io.reactivex.Single;


public class EditorXServiceImpl implements EditorXService {
    @Override
    public Drawable getIapIcon4TemplateCenter(long l) {
        // The id is boxed to Long for the lock checker, which supplies the large lock icon for the
        // template center.
        return LockStateChecker.getLockIconLarge(Long.valueOf(l));
    }

    @Override
    public String getFontTemplateMode() {
        return TemplateType.FONT.getValue();
    }

    @Override
    public Single<Boolean> singleNeedIntercept(Activity activity, String source, long templateId) {
        // A locked template gets the lock flow from TemplateLockHelper. Otherwise Observable.d(false) is
        // returned without using the activity or source.
        if (TemplateLockHelper.isTemplateLocked(Long.valueOf(templateId))) {
            // first(false) turns the lock flow into a Single. It emits the flow's first value, or
            // false if the flow completes without emitting.
            return TemplateLockHelper.createLockObservable(activity, source, templateId).first(false);
        }
        return Single.just(false);
    }

    @Override
    public String ttidLongToHex(long ttid) {
        // Both conversions defer to XytFacade, so hex and long template ids round-trip with the
        // same rules the engine callbacks use.
        return XytFacade.ttidLongToHex(ttid);
    }

    @Override
    public long ttidHexStrToLong(String ttidHex) {
        return XytFacade.ttidHexStrToLong(ttidHex);
    }

    @Override
    public void init(Context context) {

    }
}
