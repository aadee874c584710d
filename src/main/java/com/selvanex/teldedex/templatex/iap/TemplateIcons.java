/*
 * Picks the in-app-purchase icon shown for a template item in the template center, passing either
 * a group lock state from IapManager3 or a template id to EditorXRouter.getIapIcon4TemplateCenter.
 * The group-code methods return null for a null code, and getIconByDisplayItem returns null when
 * the item has neither a template code nor a group code.
 */
package com.selvanex.teldedex.templatex.iap;

import android.graphics.drawable.Drawable;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.selvanex.teldedex.templatex.ui.model.TemplateDetailDisplayItem;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.selvanex.mobile.component.template.XytFacade;

public class TemplateIcons {
    public static Drawable getIconByDetailItem(TemplateDetailDisplayItem item) {
        if (item == null || item.tempGroupCode == null)
            return null;
        return EditorXRouter.getIapIcon4TemplateCenter(IapManager3.getInstance().getGroupLockState(item.tempGroupCode));
    }

    public static Drawable getIconByDisplayItem(TemplateDisplayItem item) {
        AppLog.log("displayItem " + item.tempGroupCode + " " + item.tempCode);
        Long ttidLong = getTtidOf(item);
        if (ttidLong == null)
            return null;
        return EditorXRouter.getIapIcon4TemplateCenter(ttidLong);
    }

    public static Drawable getIconByGroupCode(String tempGroupCode) {
        if (tempGroupCode == null)
            return null;
        return EditorXRouter.getIapIcon4TemplateCenter(IapManager3.getInstance().getGroupLockState(tempGroupCode));
    }

    /**
     * Runs the same steps as getIconByGroupCode; only the parameter name differs.
     */
    public static Drawable getIconByPackageCode(String groupCode) {
        if (groupCode == null)
            return null;
        return EditorXRouter.getIapIcon4TemplateCenter(IapManager3.getInstance().getGroupLockState(groupCode));
    }

    /**
     * Prefers the template code, parsed from hex by XytFacade, over the group code. Only when
     * tempCode is null does it fall back to the value IapManager3.getGroupLockState gives for the
     * group, so getIconByDisplayItem can pass either kind of value to the same router method.
     */
    public static Long getTtidOf(TemplateDisplayItem item) {
        if (item == null)
            return null;
        if (item.tempCode != null) {
            return XytFacade.ttidHexStrToLong(item.tempCode);
        }
        if (item.tempGroupCode != null) {
            return IapManager3.getInstance().getGroupLockState(item.tempGroupCode);
        }
        return null;
    }
}
