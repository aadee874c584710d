package com.selvanex.mobile.component.template.store;

import com.selvanex.mobile.component.template.model.XytInfo;

import java.util.HashMap;
import java.util.List;

/**
 * The installed templates recorded in the template database.
 */
public interface XytStore {
    XytInfo queryByTtid(long ttid);

    XytInfo queryByPath(String filePath);

    /**
     * Every installed template, keyed by its ttid.
     */
    HashMap<Long, XytInfo> queryAll();

    void insertList(List<XytInfo> infos);

    void deleteList(List<XytInfo> infos);
}
