/*
 * Keeps Instagram login details in the private "Instagram_Preferences" file through one editor
 * made at construction. saveLoginInfo writes all five keys and commits them. The getters return
 * null for a missing key, except getProfilePictureOrEmpty, which returns an empty string.
 */
package com.selvanex.auth.instagram.sns;

import android.content.Context;
import android.content.SharedPreferences;

public class InstagramPrefs {
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    public String getAccessToken() {
        return this.prefs.getString("access_token", null);
    }

    public String getId() {
        return this.prefs.getString("id", null);
    }

    public String getName() {
        return this.prefs.getString("name", null);
    }

    public String getProfilePicture() {
        return this.prefs.getString("profile_picture", null);
    }

    public String getProfilePictureOrEmpty() {
        return this.prefs.getString("profile_picture", "");
    }

    public String getUsername() {
        return this.prefs.getString("username", null);
    }

    public void saveLoginInfo(String accessToken, String id, String username, String name, String profilePicture) {
        this.editor.putString("id", id);
        this.editor.putString("name", name);
        this.editor.putString("access_token", accessToken);
        this.editor.putString("username", username);
        this.editor.putString("profile_picture", profilePicture);
        // commit writes synchronously, so the values are stored when the method returns.
        this.editor.commit();
    }

    public InstagramPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Instagram_Preferences", Context.MODE_PRIVATE);
        this.prefs = sharedPreferences;
        this.editor = sharedPreferences.edit();
    }

    public void clearLoginInfo() {
        // Putting null removes each key, so the matching getters return null afterwards.
        this.editor.putString("id", null);
        this.editor.putString("name", null);
        this.editor.putString("access_token", null);
        this.editor.putString("username", null);
        this.editor.commit();
    }
}
