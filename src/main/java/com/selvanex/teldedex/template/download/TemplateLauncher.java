/*
 * Opens the editor for a template through the editor service from the router, dropping the file
 * path when the group is PROJECT and the id is a photo template.
 */
package com.selvanex.teldedex.template.download;

import teldedex.engine.base.QStyle;

import android.app.Activity;

import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.editor.IEditorService;
import com.selvanex.teldedex.sdk.c.SdkConstants;

public class TemplateLauncher {

    public static void launchTemplateEditor(Activity activity, String groupCode, Long ttid, String filePath) {
        if (SdkConstants.PROJECT.equals(groupCode) && QStyle.QTemplateIDUtils.isPhotoTemplate(ttid)) {
            filePath = null;
        }
        IEditorService editorService = BizServiceManager.getService(IEditorService.class);
        // If no editor service is registered, the call does nothing.
        if (editorService != null) {
            editorService.launchEditorForTemplate(activity, groupCode, ttid, filePath);
        }
    }
}
