/*
 * Static helpers that read one manifest meta-data value as text and ask other audio players to
 * pause.
 */
package com.selvanex.xyvideoplayer.library.playback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;

public class PlayerUtils {

    public static String getMetaDataOrDefault(Context context, String key, String defaultValue) {
        PackageManager packageManager = context.getPackageManager();
        Object metaData = null;
        try {
            // Any failure from the package lookup is caught, so callers always get either the
            // meta-data text or the default.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                metaData = applicationInfo.metaData.get(key);
            }
        } catch (Exception e) {
            // unreadable meta-data falls back to the default value
        }
        // Meta-data that is not a string is turned into text, so a manifest integer 19 comes back
        // as "19"; a missing key gives the default.
        return metaData != null ? String.valueOf(metaData) : defaultValue;
    }

    public static void pauseOtherMusic(Context context) {
        if (context != null) {
            // Broadcasts a pause command for music services that listen for it, then also requests
            // audio focus.
            Intent intent = new Intent("com.android.music.musicservicecommand");
            intent.putExtra("command", "pause");
            context.sendBroadcast(intent);
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                try {
                    // No focus-change listener is passed, so this code is not told when focus is
                    // later lost; exceptions are printed and ignored.
                    audioManager.requestAudioFocus(null, 3, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
