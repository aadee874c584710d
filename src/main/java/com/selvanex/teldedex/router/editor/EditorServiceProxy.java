package com.selvanex.teldedex.router.editor;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.ProjectError;
import com.selvanex.mobile.engine.project.ProjectLoadCallback;
import com.selvanex.mobile.engine.project.ProjectManager;
import com.selvanex.teldedex.editor.export.actions.ExportFlowController;
import com.selvanex.teldedex.router.editor.export.IExportTpyeChoose;
import com.selvanex.teldedex.router.editor.export.VMSExportRouter;
import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;
import com.selvanex.teldedex.sdk.a.LaunchCounter;

/**
 * The editor's way to its export (share) page: the export flow (resolution choice, paid
 * templates, VIP functions) runs on the saved project before the export page opens.
 */
public final class EditorServiceProxy {
    private EditorServiceProxy() {
    }

    /**
     * Runs the export flow of the project at projectUrl; it ends on the export page, and
     * finishCaller closes the calling activity then. The calling activity's intent says whether
     * the project is saved as a template (INTENT_KEY_IS_TEMPLATE_SOURCE, INTENT_KEY_TTID,
     * MODULE_TYPE).
     */
    public static void checkIsShared(final Activity activity, final String projectUrl, final IEditorService.VipCheckCallback callback,
                                     final boolean finishCaller) {
        if (activity == null || activity.isFinishing() || projectUrl == null) {
            return;
        }
        final ExportActIntentModel model = new ExportActIntentModel();
        Intent intent = activity.getIntent();
        model.prjUrl = projectUrl;
        model.magicCode = intent.getLongExtra("IntentMagicCode", 0L);
        model.isTemplateSource = intent.getBooleanExtra("INTENT_KEY_IS_TEMPLATE_SOURCE", false);
        model.ttid = intent.getStringExtra("INTENT_KEY_TTID");
        model.moduleType = intent.getIntExtra("MODULE_TYPE", 0);
        ProjectManager.getInstance().loadProject(projectUrl, new ProjectLoadCallback() {
            @Override
            public void onProjectLoaded(EngineProject project) {
                // The first flag offers the resolution choice (with GIF), whose answer goes
                // through the paid-template check before the VIP check.
                ExportFlowController.startExport((FragmentActivity) activity, model, LaunchCounter.getProjectByUrl(projectUrl),
                        project, true, false, new IExportTpyeChoose() {
                            @Override
                            public void onExportTypeChoose(int exportType, boolean exportFileExists) {
                                if (finishCaller) {
                                    ExportFlowController.gotoExport(activity, model, exportType, null);
                                    return;
                                }
                                model.exportType = exportType;
                                VMSExportRouter.gotoExportActivity(activity, model, null);
                            }
                        }, callback);
            }

            @Override
            public void onProjectLoadFailed(ProjectError error) {
            }
        });
    }

    /**
     * Takes the answers of the export flow's pages: the membership page (request 5000), which
     * resumes the waiting export, and the GIF editor (8448). Returns true when the result was one
     * of them.
     */
    public static boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return ExportFlowController.onActivityResult(activity, requestCode, resultCode, data) || requestCode == 5000;
    }
}
