/*
 * Huawei HMS channel of type 7 that only switches on HMS auto-init. Tags are ignored, and the
 * token is the inherited field, which nothing in this class assigns.
 */
package com.selvanex.mobile.platform.push.huawei;

import android.content.Context;

import com.huawei.hms.push.HmsMessaging;
import com.selvanex.mobile.component.push.base.PushChannel;
import com.selvanex.mobile.component.push.log.Logger;

import java.util.LinkedHashSet;

public class HuaweiPushProvider extends PushChannel
{
    @Override
    public int getChannelType()
    {
        return 7;
    }

    @Override
    public void doRegister()
    {
        try {
            Logger.v("huawei:retry get token");
        } catch (Exception e) {
        }
    }

    @Override
    public void applyTags(Context context, String alias, LinkedHashSet<String> tags)
    {
    }

    @Override
    public boolean isAvailable(Context context)
    {
        try {
            // A Throwable here, such as one from a missing HMS SDK, makes the method return false,
            // but initHandler still runs on both paths.
            HmsMessaging.getInstance(context).setAutoInitEnabled(true);
        } catch (Throwable th) {
            initHandler(context);
            return false;
        }
        initHandler(context);
        return true;
    }

    @Override
    public String getToken(Context context)
    {

        return token;
    }
}
