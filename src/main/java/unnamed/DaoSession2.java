package unnamed;

import com.bradalio.gallery.db.bean.MediaBeenDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The gallery database's session: it holds the DAO of the "Media" table.
 */
public class DaoSession2 extends AbstractDaoSession {
    private final DaoConfig mediaDaoConfig;
    private final MediaBeenDao mediaBeenDao;

    public DaoSession2(Database db, IdentityScopeType type) {
        super(db);
        mediaDaoConfig = new DaoConfig(db, (Class) MediaBeenDao.class);
        mediaDaoConfig.initIdentityScope(type);
        mediaBeenDao = new MediaBeenDao(mediaDaoConfig, this);
        registerDao(MediaEntity.class, (AbstractDao) mediaBeenDao);
    }

    public void clear() {
        mediaDaoConfig.clearIdentityScope();
    }
}
