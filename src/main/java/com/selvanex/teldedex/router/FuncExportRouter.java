package com.selvanex.teldedex.router;

import android.app.Activity;

import com.selvanex.teldedex.router.editor.export.VMSExportRouter;
import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

/**
 * Opens the export screen for the current project straight from a to-do action (a campaign's
 * template applied without the editor preview).
 */
public final class FuncExportRouter {

    private FuncExportRouter() {
    }

    /**
     * The export screen gets the action's template id, campaign id, hashtag and page origin; the
     * action itself rides along as the screen's extra data.
     */
    public static void launchFuncExportActivity(Activity activity, TODOParamModel todoParamModel) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ExportActIntentModel exportIntentModel = new ExportActIntentModel();
        if (todoParamModel != null) {
            exportIntentModel.ttid = todoParamModel.getId();
            exportIntentModel.isTemplateSource = true;
            exportIntentModel.activityID = String.valueOf(todoParamModel.getActivityFlag());
            exportIntentModel.shareHashTag = todoParamModel.getHashTag();
            exportIntentModel.pageFrom = String.valueOf(todoParamModel.getPageFromParam());
        }
        VMSExportRouter.gotoExportActivity(activity, exportIntentModel, todoParamModel);
    }
}
