/*
 * Supplies text for theme text placeholders: a fixed name, one stored text for the text-like
 * getters, and a user name for the name-like getters. The name getters read the nickname from
 * UserServiceProxy's user info and fall back to defaultText when there is no user info or the
 * nickname is empty. getCustomText asks the optional textSource instead, with the same fallback.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle.text;

import android.text.TextUtils;

import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.router.user.model.LoginUserInfo;
import com.selvanex.mobile.engine.project.theme.ThemeTextHelper;

public class SubtitleTextProvider extends ThemeTextHelper.TextProvider {
    private String name;
    private String text;
    private String defaultText;

    /**
     * Optional; only getCustomText reads it, calling getNickname on it twice, once to test and
     * once to return.
     */
    private NicknameProvider textSource;

    public void setTextSource(NicknameProvider textSource) {
        this.textSource = textSource;
    }

    public SubtitleTextProvider(String name, String text, String defaultText) {
        this.name = name;
        this.text = text;
        this.defaultText = defaultText;
    }

    /**
     * Returns null when getUserInfo returns null, which the callers treat the same as an empty
     * nickname.
     */
    private String getNickname() {
        LoginUserInfo userInfo = UserServiceProxy.getUserInfo();
        if (userInfo != null) return userInfo.nickname;
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getText() {
        String text = TextUtils.isEmpty("") ? this.text : "";
        return text;
    }

    @Override
    public String getHintText() {
        String text = TextUtils.isEmpty("") ? this.text : "";
        return text;
    }

    @Override
    public String getCaptionText() {
        String text = TextUtils.isEmpty("") ? this.text : "";
        return text;
    }

    @Override
    public String getLabelText() {
        String text = TextUtils.isEmpty("") ? this.text : "";
        return text;
    }

    @Override
    public String getCustomText() {
        if (textSource != null && !TextUtils.isEmpty(textSource.getNickname())) {
            return textSource.getNickname();
        }

        // Reached when textSource is unset or its nickname is empty.
        return defaultText;
    }

    @Override
    public String getAuthorName() {
        // Same lookup and fallback as getCreatorName, getUserName, getOwnerName and
        // getDisplayName; each call reads the user info again, so a later change to the nickname
        // is picked up.
        String nickname = getNickname();

        return TextUtils.isEmpty(nickname) ? defaultText : nickname;
    }

    @Override
    public String getCreatorName() {
        String nickname = getNickname();

        return TextUtils.isEmpty(nickname) ? defaultText : nickname;
    }

    @Override
    public String getUserName() {
        String nickname = getNickname();
        
        return TextUtils.isEmpty(nickname) ? defaultText : nickname;
    }

    @Override
    public String getOwnerName() {
        String nickname = getNickname();

        return TextUtils.isEmpty(nickname) ? defaultText : nickname;
    }

    @Override
    public String getDisplayName() {
        String nickname = getNickname();

        return TextUtils.isEmpty(nickname) ? defaultText : nickname;
    }
}
