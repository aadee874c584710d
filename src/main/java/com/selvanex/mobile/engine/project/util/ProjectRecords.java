package com.selvanex.mobile.engine.project.util;

import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.geometry.DateUtils;
import com.selvanex.mobile.engine.project.ProjectFile;
import com.selvanex.mobile.engine.project.db.entity.DBProject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import teldedex.engine.storyboard.QStoryboard;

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

    /** A record for a project file found on disk: its url, file times and what the file holds. */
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
        QStoryboard storyboard = ProjectFile.load(EngineHolder.getEngine(), prjPath, null);
        if (storyboard != null) {
            fillContent(project, storyboard);
            storyboard.unInit();
        }
        return project;
    }

    /** Sets the record's duration, clip count and stream size from the storyboard. */
    public static void fillContent(DBProject project, QStoryboard storyboard) {
        project.duration = storyboard.getDuration();
        project.clipCount = storyboard.getClipCount();
        VeMSize size = StoryboardUtil.getStoredStreamSize(storyboard);
        if (size != null) {
            project.streamWidth = size.width;
            project.streamHeight = size.height;
        }
    }
}
