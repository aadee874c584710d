package com.selvanex.mobile.engine.db;

import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.mobile.engine.project.db.entity.QEDBClip;
import com.selvanex.mobile.engine.project.db.entity.QEDBClipRef;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** A session over the engine database's clip, project and clip-reference tables. */
public class QEDBDaoSession extends AbstractDaoSession {
    private final QEDBClipDao clipDao;
    private final QEDBProjectDao projectDao;
    private final QEDBClipRefDao clipRefDao;

    public QEDBDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig clipConfig = daoConfigMap.get(QEDBClipDao.class).clone();
        clipConfig.initIdentityScope(type);
        DaoConfig projectConfig = daoConfigMap.get(QEDBProjectDao.class).clone();
        projectConfig.initIdentityScope(type);
        DaoConfig clipRefConfig = daoConfigMap.get(QEDBClipRefDao.class).clone();
        clipRefConfig.initIdentityScope(type);
        clipDao = new QEDBClipDao(clipConfig, this);
        projectDao = new QEDBProjectDao(projectConfig, this);
        clipRefDao = new QEDBClipRefDao(clipRefConfig, this);
        registerDao(QEDBClip.class, clipDao);
        registerDao(DBProject.class, projectDao);
        registerDao(QEDBClipRef.class, clipRefDao);
    }

    public QEDBProjectDao getProjectDao() {
        return projectDao;
    }
}
