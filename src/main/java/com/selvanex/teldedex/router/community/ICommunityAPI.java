package com.selvanex.teldedex.router.community;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The video community's API for published videos; no community module is routed in this app. */
public interface ICommunityAPI extends IProvider {
    void deleteCommVideo(Context context, String puid, String pver);

    void updateCommVideoDesc(String puid, String pver, String desc);

    /** The activity (campaign) tag for a to-do action's data, or null. */
    String getActivityTag(Activity activity, String actData);
}
