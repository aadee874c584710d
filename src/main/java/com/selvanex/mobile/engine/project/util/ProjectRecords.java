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
        project.createTime = formatDate(new Date(file.lastModified()));
        project.modifyTime = project.createTime;
        return project;
    }
}
