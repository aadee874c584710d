/*
 * Supplies text for theme placeholders. The title is fixed at construction, location and source
 * names come from an optional clip source, and the person fields come from the logged-in user's
 * nickname. When its value is empty, each getter falls back: location and source name use
 * fallback, while alt name and person fields use defaultValue. setSource may be called at any
 * time; until then every clip-based getter returns its fallback.
 */
package com.selvanex.teldedex.editor.export2;

import android.text.TextUtils;

import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.router.user.model.LoginUserInfo;
import com.selvanex.mobile.engine.model.clip.DataItemClip;
import com.selvanex.mobile.engine.project.theme.text.ThemeTextProvider;

public class ThemeTextSource extends ThemeTextProvider {

    /**
     * Null until setSource is called.
     */
    private ClipSource clipSource;
    private String defaultValue;
    private String name;
    private String fallback;

    public ThemeTextSource(String name, String fallback, String defaultValue) {
        this.name = name;
        this.fallback = fallback;
        this.defaultValue = defaultValue;
    }

    @Override
    public String getTitleText() {
        return name;
    }

    @Override
    public String getProvinceText() {
        String province = "";
        if (clipSource != null) {
            DataItemClip clip = clipSource.getClip();
            province = clip != null ? clip.strProvince : "";
        }
        // Used when there is no source, no clip, or an empty province; for example, a clip with an
        // empty strProvince yields fallback.
        return TextUtils.isEmpty(province) ? fallback : province;
    }

    @Override
    public String getCityText() {
        String city = "";
        if (clipSource != null) {
            DataItemClip clip = clipSource.getClip();
            city = clip != null ? clip.strClipCity : "";
        }
        return TextUtils.isEmpty(city) ? fallback : city;
    }

    @Override
    public String getCountryText() {
        String country = "";
        if (clipSource != null) {
            DataItemClip clip = clipSource.getClip();
            country = clip != null ? clip.strCountry : "";
        }
        return TextUtils.isEmpty(country) ? fallback : country;
    }

    /**
     * Uses the source's name rather than clip data, so it still works when getClip returns null.
     */
    @Override
    public String getSourceNameText() {
        String dateValue = "";
        if (clipSource != null) {
            dateValue = clipSource.getName();
        }
        return TextUtils.isEmpty(dateValue) ? fallback : dateValue;
    }

    @Override
    public String getSourceAltNameText() {
        // Unlike the name, this falls back to defaultValue, and it calls getAltName twice.
        return clipSource == null || TextUtils.isEmpty(clipSource.getAltName())
                ? defaultValue : clipSource.getAltName();
    }

    @Override
    public String getNicknameText() {
        // The nickname is read on every call, so logging in or out changes later results.
        String nickName = getNickname();
        return TextUtils.isEmpty(nickName) ? defaultValue : nickName;
    }

    @Override
    public String getAuthorText() {
        String nickName = getNickname();
        return TextUtils.isEmpty(nickName) ? defaultValue : nickName;
    }

    @Override
    public String getCreatorText() {
        String nickName = getNickname();
        return TextUtils.isEmpty(nickName) ? defaultValue : nickName;
    }

    @Override
    public String getProducerText() {
        String nickName = getNickname();
        return TextUtils.isEmpty(nickName) ? defaultValue : nickName;
    }

    @Override
    public String getDirectorText() {
        String nickName = getNickname();
        return TextUtils.isEmpty(nickName) ? defaultValue : nickName;
    }

    /**
     * Null when no user info is available; the callers treat null and empty alike.
     */
    private String getNickname() {
        String nickName = null;
        LoginUserInfo loginUserInfo = UserServiceProxy.getUserInfo();
        if (loginUserInfo != null) {
            nickName = loginUserInfo.nickname;
        }
        return nickName;
    }

    /**
     * Passing null returns all clip-based texts to their fallbacks.
     */
    public void setSource(ClipSource clipSource) {
        this.clipSource = clipSource;
    }
}
