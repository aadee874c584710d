/*
 * Holds one BGSourceEntityDao built from the session's own copy of the master's config. The
 * constructor clones the config before initialising its identity scope, so that per-session cache
 * of entities by key is not shared with other sessions. Registering the DAO under BGSourceEntity
 * lets the session's generic calls reach it by entity class.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class BGSourceDaoSession extends AbstractDaoSession {
    private final BGSourceEntityDao bgSourceEntityDao;
    private final DaoConfig daoConfig;

    public BGSourceDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map) {
        super(db);
        DaoConfig config = map.get(BGSourceEntityDao.class).clone();
        this.daoConfig = config;
        config.initIdentityScope(type);
        BGSourceEntityDao bGSourceEntityDao = new BGSourceEntityDao(this.daoConfig, this);
        this.bgSourceEntityDao = bGSourceEntityDao;
        registerDao(BGSourceEntity.class, bGSourceEntityDao);
    }

    public BGSourceEntityDao getBgSourceEntityDao() {
        return this.bgSourceEntityDao;
    }
}
