package com.selvanex.mobile.component.template.model;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * greenDAO session of the template database: one DAO per entity.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig xytInfoDaoConfig;
    private final DaoConfig xytZipInfoDaoConfig;

    private final XytInfoDao xytInfoDao;
    private final XytZipInfoDao xytZipInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        xytInfoDaoConfig = daoConfigMap.get(XytInfoDao.class).clone();
        xytInfoDaoConfig.initIdentityScope(type);

        xytZipInfoDaoConfig = daoConfigMap.get(XytZipInfoDao.class).clone();
        xytZipInfoDaoConfig.initIdentityScope(type);

        xytInfoDao = new XytInfoDao(xytInfoDaoConfig, this);
        xytZipInfoDao = new XytZipInfoDao(xytZipInfoDaoConfig, this);

        registerDao(XytInfo.class, xytInfoDao);
        registerDao(XytZipInfo.class, xytZipInfoDao);
    }

    public void clear() {
        xytInfoDaoConfig.clearIdentityScope();
        xytZipInfoDaoConfig.clearIdentityScope();
    }

    public XytInfoDao getXytInfoDao() {
        return xytInfoDao;
    }
}
