/*
 * Implements the settings router so that the app's chosen locale is read through
 * ResUtils.getLocalModelConfig; init needs no setup and does nothing.
 */
package com.selvanex.teldedex.app.setting;

import android.content.Context;

import com.resouce.provider.ResUtils;
import com.selvanex.teldedex.router.setting.ISettingRouter;
import com.selvanex.teldedex.router.setting.LocaleModel;

public class AppSettingRouter implements ISettingRouter {


    @Override
    public void init(Context context) {

    }

    @Override
    public LocaleModel getAppSettedLocaleModel(Context context) {
        return ResUtils.getLocalModelConfig(context);
    }
}
