package com.selvanex.mobile.component.template.store.dao;

import com.selvanex.mobile.component.template.model.DaoSession;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.component.template.model.XytInfoDao;
import com.selvanex.mobile.component.template.store.XytStore;

import java.util.HashMap;
import java.util.List;

/**
 * XytStore on the greenDAO table xyt_info_v2. A ttid installed again replaces the older row.
 */
public class DaoXytStore implements XytStore {
    private final XytInfoDao dao;

    public DaoXytStore(DaoSession session) {
        this.dao = session.getXytInfoDao();
    }

    @Override
    public synchronized XytInfo queryByTtid(long ttid) {
        List<XytInfo> list = dao.queryBuilder().where(XytInfoDao.Properties.TtidLong.eq(ttid)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public synchronized XytInfo queryByPath(String filePath) {
        if (filePath == null) {
            return null;
        }
        List<XytInfo> list = dao.queryBuilder().where(XytInfoDao.Properties.FilePath.eq(filePath)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public synchronized HashMap<Long, XytInfo> queryAll() {
        HashMap<Long, XytInfo> map = new HashMap<>();
        for (XytInfo info : dao.loadAll()) {
            map.put(info.ttidLong, info);
        }
        return map;
    }

    @Override
    public synchronized void insertList(List<XytInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (XytInfo info : list) {
            XytInfo old = queryByTtid(info.ttidLong);
            if (old != null) {
                info.id = old.id;
            }
        }
        dao.insertOrReplaceInTx(list);
    }

    @Override
    public synchronized void deleteList(List<XytInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        dao.deleteInTx(list);
    }
}
