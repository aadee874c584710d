/*
 * Builds a creator page address from app state, device, locale and template values and passes it
 * to WebPageLauncher.preloadUrl; nothing happens for an empty creator id.
 */
package com.selvanex.teldedex.app.school.creator;

import teldedex.utils.LogUtils;

import android.text.TextUtils;

import com.selvanex.teldedex.apicore.AppInfo;
import com.selvanex.teldedex.app.web.WebPageLauncher;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.router.app.device.DeviceUserProxy;
import com.selvanex.mobile.component.utils.locale.LocaleUtils;

public class CreatorHelper {


    public static void openCreatorPage(String id, String templateCode) {
        // Channel value sent as parameter j; it defaults to "md" and is replaced for three zone
        // codes.
        String http_cut_channel_md = "md";
        if (TextUtils.isEmpty(id)) {
            return;
        }
        try {
            // Zone codes other than asia1, meast and hz, including null, keep the default; calling
            // equals on the literal avoids dereferencing a null zone.
            String zoneCode = AppStateModel.getInstance().getZoneCode();
            if ("asia1".equals(zoneCode)) {
                http_cut_channel_md = "xjp";
            } else if ("meast".equals(zoneCode)) {
                http_cut_channel_md = "flkf";
            } else if ("hz".equals(zoneCode)) {
                http_cut_channel_md = "hz";
            }

            // Parameters a through j are appended unencoded in fixed order; a null templateCode
            // appends the literal text null.
            StringBuilder sb = new StringBuilder();
            sb.append("https://creator-page.example");
            sb.append("?");
            sb.append("a=");
            sb.append(AppStateModel.getInstance().getCountryCode());
            sb.append("&");
            sb.append("b=");
            sb.append(id);
            sb.append("&");
            sb.append("c=");
            sb.append(327690);
            sb.append("&");
            sb.append("d=");
            sb.append(LocaleUtils.getLanguage());
            sb.append("&");
            sb.append("e=");
            sb.append("2");
            sb.append("&");
            sb.append("f=");
            sb.append(AppInfo.getInstance().getAppKey());
            sb.append("&");
            sb.append("g=");
            sb.append(DeviceUserProxy.getDuid());
            sb.append("&");
            sb.append("h=");
            // Parameter h carries the current time in milliseconds, so the address changes from
            // one call to the next.
            sb.append(System.currentTimeMillis());
            sb.append("&");
            sb.append("i=");
            sb.append(templateCode);
            sb.append("&");
            sb.append("j=");
            sb.append(http_cut_channel_md);
            LogUtils.d("CreatorHelper", "url = " + sb.toString());
            WebPageLauncher.preloadUrl(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
