package com.selvanex.teldedex.router.setting;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The settings module's service: the language the user chose in the app settings.
 */
public interface ISettingRouter extends IProvider {
    LocaleModel getAppSettedLocaleModel(Context context);
}
