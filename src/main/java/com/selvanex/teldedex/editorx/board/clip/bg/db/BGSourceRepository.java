/*
 * Translates between BackgroundItem objects and bgsource rows, using the session's DAO.
 * querySource looks rows up by download url and rebuilds an item from the first match. saveSource
 * copies an item's fields into a new entity and inserts it.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.db;

import android.text.TextUtils;

import com.selvanex.teldedex.editorx.board.clip.bg.BackgroundItem;

import java.util.Iterator;
import java.util.List;

public class BGSourceRepository {
    private BGSourceEntityDao dao;
    private BGSourceDaoSession session;

    public BGSourceRepository(BGSourceDaoSession bGSourceDaoSession) {
        this.session = bGSourceDaoSession;
        this.dao = bGSourceDaoSession.getBgSourceEntityDao();
    }

    // Returns the stored source whose download url equals the given one, or null.
    public BackgroundItem querySource(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        BackgroundItem backgroundItem = null;
        // The database filter already matches on downloadUrl, and the loop re-checks with
        // TextUtils.equals and stops at the first hit. When several rows share a url, the first
        // one returned wins, and the row key is not copied into the item.
        List<BGSourceEntity> list = this.dao.queryBuilder().where(BGSourceEntityDao.Properties.downloadUrlColumn.eq(str)).build().list();
        if (list != null && !list.isEmpty()) {
            Iterator<BGSourceEntity> it2 = list.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                BGSourceEntity next = it2.next();
                if (TextUtils.equals(str, next.getDownloadUrl())) {
                    backgroundItem = new BackgroundItem.BackgroundItemBuilder().groupCode(next.groupCode).title(next.name).thumbUrl(next.thumbUrl).downloadUrl(next.downloadUrl).path(next.path).build();
                    break;
                }
            }
        }
        return backgroundItem;
    }

    public void saveSource(BackgroundItem backgroundItem) {
        if (backgroundItem == null) {
            return;
        }
        BGSourceEntity bGSourceEntity = new BGSourceEntity();
        bGSourceEntity.groupCode = backgroundItem.getGroupCode();
        bGSourceEntity.name = backgroundItem.getTitle();
        bGSourceEntity.thumbUrl = backgroundItem.getThumbUrl();
        bGSourceEntity.downloadUrl = backgroundItem.getDownloadUrl();
        bGSourceEntity.path = backgroundItem.getPath();
        // entityId is left null, so insertOrReplace binds NULL for _id and SQLite assigns a new
        // key on each call.
        this.dao.insertOrReplace(bGSourceEntity);
    }
}
