package com.selvanex.teldedex.sdk.slide;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.project.ProjectManager;
import com.selvanex.mobile.engine.project.db.ProjectDatabase;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.teldedex.editor.export.ExportPathUtils;
import com.selvanex.teldedex.sdk.a.LaunchCounter;
import com.selvanex.teldedex.sdk.a.ProjectConverter;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.model.editor.ProjectItem;
import com.selvanex.teldedex.sdk.template.TemplateSubTypeChecker;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import teldedex.engine.slideshowsession.QSlideShowSession;

/** The slideshow's project manager: slideshow projects and the session building the current one. */
public class SlideProjectMgr extends LaunchCounter {

    private static volatile SlideProjectMgr instance;
    private QSlideShowSession session;

    public static SlideProjectMgr getInstance() {
        if (instance == null) {
            synchronized (SlideProjectMgr.class) {
                if (instance == null) {
                    instance = new SlideProjectMgr();
                }
            }
        }
        return instance;
    }

    @Override
    protected boolean accepts(DBProject dbProject) {
        return TemplateSubTypeChecker.isSlideTheme(dbProject.themeType);
    }

    /** Starts a new slideshow project with a fresh session; its storyboard is the session's. */
    @Override
    public ProjectItem initNewProject(Object payCheck, String dateTime, String projectName) {
        releaseSession();
        session = new QSlideShowSession();
        if (session.init(EngineHolder.getEngine(), null) != 0) {
            session = null;
        }
        ProjectItem item = super.initNewProject(payCheck, dateTime, projectName);
        item.mProjectDataItem.prjThemeType = SlideThemeType.FUNNY_THEME.subType;
        return item;
    }

    @Override
    protected ProjectItem newItem(DataItemProject data) {
        return new SlideProjectItem(data, session);
    }

    /**
     * Stamps the current slideshow and keeps it: its file holds the theme and the sources, and its
     * record joins the stored projects that the studio lists.
     */
    @Override
    public synchronized void saveCurrentProject() {
        super.saveCurrentProject();
        DataItemProject data = getCurrentProject();
        if (data == null || session == null || TextUtils.isEmpty(data.strPrjURL)) {
            return;
        }
        try {
            JSONArray sources = new JSONArray();
            for (int i = 0; i < session.GetSourceCount(); i++) {
                QSlideShowSession.QSourceInfoNode node = session.GetSource(i);
                sources.put(new JSONObject().put("type", node.mSourceType).put("path", node.mstrSourceFile)
                        .put("rotation", node.mRotation));
            }
            File file = new File(data.strPrjURL);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new JSONObject().put("theme", session.GetTheme()).put("sources", sources)
                    .toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            Log.w("SlideProjectMgr", "slideshow not saved", e);
            return;
        }
        if (TextUtils.isEmpty(data.strPrjThumbnail)) {
            data.strPrjThumbnail = ExportPathUtils.getCoverPath(data.strPrjURL);
        }
        DBProject record = ProjectConverter.convertToEntity(data);
        record.title = data.strPrjTitle;
        ProjectManager.getInstance().addProject(record);
        data._id = record._id;
    }

    /** Opens a stored slideshow as the current one: a new session is built from its file. */
    @Override
    public synchronized boolean open(Context context, String url, int from, boolean bWithStoryboard) {
        DataItemProject data = loadProject(url);
        JSONObject content;
        try {
            content = new JSONObject(new String(Files.readAllBytes(new File(url).toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException | RuntimeException e) {
            Log.w("SlideProjectMgr", "slideshow not opened: " + url, e);
            return false;
        }
        if (data == null) {
            return false;
        }
        releaseSession();
        session = new QSlideShowSession();
        session.init(EngineHolder.getEngine(), null);
        session.SetTheme(content.optLong("theme"));
        JSONArray sources = content.optJSONArray("sources");
        for (int i = 0; sources != null && i < sources.length(); i++) {
            QSlideShowSession.QSourceInfoNode node = new QSlideShowSession.QSourceInfoNode();
            node.mSourceType = sources.optJSONObject(i).optInt("type");
            node.mstrSourceFile = sources.optJSONObject(i).optString("path");
            node.mRotation = sources.optJSONObject(i).optInt("rotation");
            session.InsertSource(node);
        }
        int index = indexOfUrl(url);
        if (index >= 0) {
            projectList.remove(index);
        }
        projectList.add(newItem(data));
        currentProject = projectList.size() - 1;
        return true;
    }

    /** Drops the slideshow; when its file is deleted, its stored record goes too. */
    @Override
    public void removeProject(Context context, String url, int from, boolean bDeleteFile) {
        super.removeProject(context, url, from, bDeleteFile);
        if (bDeleteFile && !TextUtils.isEmpty(url)) {
            ProjectDatabase.getInstance().getProjectDao().deleteByUrl(url);
        }
    }

    public QSlideShowSession getSession() {
        return session;
    }

    public QSlideShowSession getSlideShowSession() {
        return session;
    }

    private void releaseSession() {
        if (session != null) {
            session.unInit();
            session = null;
        }
    }

    @Override
    public void release() {
        super.release();
        releaseSession();
    }
}
