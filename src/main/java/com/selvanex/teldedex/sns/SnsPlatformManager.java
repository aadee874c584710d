/*
 * Keeps one shared, lazily created registry of share platform entries and looks them up by id. The
 * constructor fills a fixed list of six IapModuleHost entries. getPlatformById scans it for a
 * matching snsType, and getPlatformsByIds repeats that for several ids, keeping the order given.
 */
package com.selvanex.teldedex.sns;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;

public class SnsPlatformManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SnsPlatformManager instance;
    private ArrayList<IapModuleHost> platforms = new ArrayList<>();
    /**
     * Public and mutable; getPlatformsByIds leaves out any id that has no registered entry.
     */
    public static int[] defaultPlatformIds = {1, 30};

    public static SnsPlatformManager getInstance() {
        if (instance == null) {
            synchronized (SnsPlatformManager.class) {
                if (instance == null) {
                    instance = new SnsPlatformManager();
                }
            }
        }
        return instance;
    }

    public IapModuleHost getPlatformById(int id) {
        Iterator<IapModuleHost> it = this.platforms.iterator();
        while (it.hasNext()) {
            IapModuleHost next = it.next();
            // Linear scan that returns the first match, or null when no entry has this id.
            if (next.snsType == id) {
                return next;
            }
        }
        return null;
    }

    public ArrayList<IapModuleHost> getPlatformsByIds(int[] ids) {
        ArrayList<IapModuleHost> arrayList = new ArrayList<>();
        arrayList.clear();
        // A repeated id adds the same entry twice, and an empty array gives an empty list.
        for (int id : ids) {
            IapModuleHost platformById = getPlatformById(id);
            if (platformById != null) {
                arrayList.add(platformById);
            }
        }
        return arrayList;
    }

    public SnsPlatformManager() {
        // Entries are added in this order, each built from an int followed by two drawable ids and
        // a string id; this class never changes the list after construction.
        this.platforms.add(new IapModuleHost(1, EditorDrawableIds.v4_xiaoying_com_sns_icon_sina_weibo_selector, EditorDrawableIds.xiaoying_com_sns_icon_small_sina_weibo_selector, AppStringIds.xiaoying_str_studio_sns_type_sina_weibo));
        this.platforms.add(new IapModuleHost(10, EditorDrawableIds.v4_xiaoying_com_sns_icon_qzone_selector, EditorDrawableIds.v4_xiaoying_com_sns_icon_qzone_selector, AppStringIds.xiaoying_str_studio_sns_app_qzone));
        this.platforms.add(new IapModuleHost(16, EditorDrawableIds.v4_xiaoying_com_sns_icon_tieba_selector, EditorDrawableIds.v4_xiaoying_com_sns_icon_tieba_selector, AppStringIds.xiaoying_str_studio_sns_app_baidu_tieba_notrans));
        this.platforms.add(new IapModuleHost(6, EditorDrawableIds.v4_xiaoying_com_sns_icon_moments_selector, EditorDrawableIds.v4_xiaoying_com_sns_icon_moments_selector, AppStringIds.xiaoying_str_studio_sns_app_weixin_pyq));
        this.platforms.add(new IapModuleHost(7, EditorDrawableIds.v4_xiaoying_com_sns_icon_wechat_selector, EditorDrawableIds.v4_xiaoying_com_sns_icon_wechat_selector, AppStringIds.xiaoying_str_studio_sns_app_weixin_pengy));
        this.platforms.add(new IapModuleHost(11, EditorDrawableIds.v4_xiaoying_com_sns_icon_qq_selector, EditorDrawableIds.v4_xiaoying_com_sns_icon_qq_selector, AppStringIds.xiaoying_str_studio_sns_app_qq_py));
    }
}
