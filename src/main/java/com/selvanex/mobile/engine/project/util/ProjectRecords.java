package com.selvanex.mobile.engine.project.util;

import com.selvanex.mobile.engine.geometry.DateUtils;
import com.selvanex.mobile.engine.project.db.entity.DBProject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Project records as the project list keeps them. */
public class ProjectRecords {
    public static String formatDate(Date date) {
        return new SimpleDateFormat(DateUtils.PATTERN, Locale.US).format(date == null ? new Date() : date);
    }

    /**
     * The path of a project's cover picture in dir (which ends with a separator): the project's
     * name, "_tempCover_" for a passing snapshot or "_exportCover_" for the cover, and the stamp,
     * as a jpg. The cover cleanup finds them by these two markers.
     */
    public static String createCoverPath(String dir, String projectName, String stamp, boolean temp) {
        return dir + projectName + (temp ? "_tempCover_" : "_exportCover_") + stamp + ".jpg";
    }

    /**
     * A record for a project file found on disk: its url and file times. The engine that reads
     * project contents is not present, so duration and clip count stay 0 and scanners skip it.
     */
    public static DBProject loadProject(String prjPath) {
        if (prjPath == null) {
            return null;
        }
        File file = new File(prjPath);
        if (!file.isFile()) {
            return null;
        }
        DBProject project = new DBProject();
        project.prj_url = prjPath;
        project.thumbnail = com.selvanex.teldedex.editor.export.ExportPathUtils.getCoverPath(prjPath);
        project.createTime = formatDate(new Date(file.lastModified()));
        project.modifyTime = project.createTime;
        return project;
    }
}
