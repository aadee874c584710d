package com.selvanex.teldedex.router.sns;

import java.util.List;

/**
 * What the video share popup shows (the apps, eight to a page) and whom it tells of a tapped app
 * and of its showing and hiding.
 */
public class PopupVideoShareInfo {
    public List<MyResolveInfo> myResolveInfoList;
    public OnPopupItemClickListener onPopupItemClickListener;
    public OnPopShowListener onPopShowListener;

    public interface OnPopupItemClickListener {
        void onItemClick(MyResolveInfo info);
    }

    public interface OnPopShowListener {
        void onShow(boolean show);
    }
}
