package com.selvanex.mobile.component.template.store;

import com.selvanex.mobile.component.template.model.XytInfo;

import java.util.HashMap;
import java.util.List;

/**
 * Storage of installed templates, keyed by ttid.
 */
public interface XytStore {
    XytInfo queryByTtid(long ttid);

    XytInfo queryByPath(String filePath);

    HashMap<Long, XytInfo> queryAll();

    void insertList(List<XytInfo> list);

    void deleteList(List<XytInfo> list);
}
