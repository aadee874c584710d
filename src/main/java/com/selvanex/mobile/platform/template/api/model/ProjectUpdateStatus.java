/*
 * Holds per-category update flags plus a server time, and hasUpdated looks up the flag for one
 * classification id.
 */
package com.selvanex.mobile.platform.template.api.model;

import java.util.List;

public class ProjectUpdateStatus {

    public class Category {
        public int classificationId;
        public boolean tabFlag;
    }

    public List<Category> list;

    public long serverTime;

    /**
     * Returns the tabFlag of the first Category whose classificationId equals category, and false
     * when list is null, is empty or has no match. With duplicates only the first counts, so for a
     * list holding {3,false} then {3,true}, hasUpdated(3) gives false.
     */
    public boolean hasUpdated(int category) {
        if (list == null || list.size() == 0) return false;
        for (int i = 0; i < list.size(); i++) {
            Category item = list.get(i);
            if (item.classificationId == category) {
                return item.tabFlag;
            }
        }
        return false;

    }
}
