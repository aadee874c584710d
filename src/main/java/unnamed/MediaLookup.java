package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bradalio.gallery.db.bean.MediaBeenDao;
import com.bradalio.gallery.model.MediaModel;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The gallery's record of local copies: for a picked file (or a downloaded remote one) its raw
 * path maps to the copy the app made of it (compressed, transcoded or downloaded), kept in the
 * gallery database's "Media" table so that a file is prepared only once. A record whose copy is
 * gone is dropped when it is looked up.
 */
public final class MediaLookup {
    private static final String DB_NAME = "gallery_media.db";

    private static MediaBeenDao dao;
    private static final Map<String, MediaEntity> byRawPath = new HashMap<>();

    private MediaLookup() {
    }

    /** Opens the table and loads its records; later calls do nothing. */
    public static synchronized void init(Context context) {
        if (dao != null || context == null) {
            return;
        }
        DatabaseOpenHelper helper = new DatabaseOpenHelper(context.getApplicationContext(), DB_NAME, 1) {
            @Override
            public void onCreate(Database db) {
                MediaBeenDao.createTable(db, true);
            }
        };
        Database db = helper.getWritableDb();
        MediaBeenDao.createTable(db, true);
        dao = new DaoSession2(db, IdentityScopeType.None).getMediaBeenDao();
        byRawPath.clear();
        for (Object row : dao.loadAll()) {
            MediaEntity entity = (MediaEntity) row;
            if (!TextUtils.isEmpty(entity.getRawFilePath())) {
                byRawPath.put(entity.getRawFilePath(), entity);
            }
        }
    }

    /** The local copy made of this raw path, or null when there is none (any more). */
    public static synchronized MediaModel find(String rawPath) {
        if (TextUtils.isEmpty(rawPath)) {
            return null;
        }
        MediaEntity entity = byRawPath.get(rawPath);
        if (entity == null) {
            return null;
        }
        if (TextUtils.isEmpty(entity.getFilePath()) || !new File(entity.getFilePath()).exists()) {
            byRawPath.remove(rawPath);
            if (dao != null && entity.getId() != null) {
                dao.deleteByKey(entity.getId());
            }
            return null;
        }
        return new MediaModel.Builder()
                .filePath(entity.getFilePath())
                .rawFilepath(entity.getRawFilePath())
                .sourceType(entity.getSourceType())
                .duration(entity.getDuration())
                .rotation(entity.getRotation())
                .rangeInFile(entity.getRangeInFile())
                .build();
    }

    /** Records the model's copy (its file path) under its raw path, replacing an older record. */
    public static synchronized void put(MediaModel model) {
        if (model == null || TextUtils.isEmpty(model.getRawFilepath()) || TextUtils.isEmpty(model.getFilePath())) {
            return;
        }
        MediaEntity old = byRawPath.get(model.getRawFilepath());
        MediaEntity entity = new MediaEntity(old == null ? null : old.getId(), model.getSourceType(),
                model.getDuration(), model.getRotation(), model.getFilePath(), model.getRawFilepath(),
                0, 0, model.getRangeInFile());
        if (dao != null) {
            dao.insertOrReplace(entity);
        }
        byRawPath.put(model.getRawFilepath(), entity);
    }

    public static synchronized void putAll(List<MediaModel> list) {
        if (list == null) {
            return;
        }
        for (MediaModel model : list) {
            put(model);
        }
    }
}
