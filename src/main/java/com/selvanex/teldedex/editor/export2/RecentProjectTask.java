/*
 * Looks for a project whose export is still current and that was last modified on the previous
 * calendar day, then posts a notification carrying its url. doInBackground runs the search at
 * default thread priority. onPostExecute then hands the resulting url to notifyRecentProject,
 * which needs the context given to the constructor.
 */
package com.selvanex.teldedex.editor.export2;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.selvanex.teldedex.common.BackgroundTask;
import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.app.IAppService;
import com.selvanex.mobile.engine.geometry.DateUtils;
import com.selvanex.mobile.engine.project.ProjectManager;
import com.selvanex.mobile.engine.project.db.entity.DBProject;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecentProjectTask extends BackgroundTask {
    private Context context;

    /**
     * Returns the first match in list order, or an empty string when there is no list or no match.
     */
    private static String findRecentProjectUrl() {
        List<DBProject> ListData = ProjectManager.getInstance().getProjectList();
        if (ListData == null) {
            return "";
        }
        String recentProjectUrl = "";
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -1);
        Date yesterday = cal.getTime();
        for (DBProject projectInfo : ListData) {
            boolean isRecentExport;
            // Projects with themeType 1 are never considered.
            boolean isVampFile = projectInfo.themeType == 1;
            if (isVampFile) {
                continue;
            }
            // A project counts as exported when its export url points at an existing file and
            // isModified is not 1.
            boolean isExported = !TextUtils.isEmpty(projectInfo.exportUrl)
                    && com.selvanex.mobile.engine.geometry.FileUtils.isFileExisted(
                    projectInfo.exportUrl)
                    && projectInfo.isModified != 1;
            try {
                // Any exception while converting modifyTime skips that project and moves on to the
                // next.
                isRecentExport = isExported
                        && DateUtils.isSameDay(
                        DateUtils.toDate(projectInfo.modifyTime),
                        yesterday);
                if (isRecentExport) {
                    recentProjectUrl = projectInfo.prj_url;
                    break;
                }
            } catch (Exception e) {
            }
        }
        return recentProjectUrl;
    }

    public String runInBackground(Object... params) {
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        return findRecentProjectUrl();
    }

    public void notifyRecentProject(String prjUrl) {
        // An empty url, meaning no match, shows nothing, and a missing app service is skipped.
        if (!TextUtils.isEmpty(prjUrl)) {
            IAppService service = BizServiceManager.getService(IAppService.class);
            if (service != null) {
                service.showNotification(context, 4099, prjUrl);
            }
        }
        // The parent's post-execute still runs in every case.
        super.onPostExecute(prjUrl);
    }

    public RecentProjectTask(Context context) {
        this.context = context;
    }

    @Override
    public Object doInBackground(Object[] params) {
        return runInBackground(params);
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }

    @Override
    public void onPostExecute(Object result) {
        notifyRecentProject((String) result);
    }

}
