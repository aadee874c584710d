package com.selvanex.mobile.platform.video_setting;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Test settings read once from "video_settings.json" in the app's external files folder. Without
 * that file every setting keeps its default and the server type is Production.
 */
public class VideoSettings {
    private static final String FILE_NAME = "video_settings.json";
    private static volatile VideoSettings instance;

    public ServerType mServerType = ServerType.Production;
    private final VMSSettingModel settingModel;

    private VideoSettings(Context context) {
        VMSSettingModel model = read(context);
        settingModel = model == null ? new VMSSettingModel() : model;
        if (!TextUtils.isEmpty(settingModel.serverType)) {
            for (ServerType type : ServerType.values()) {
                if (type.name().equalsIgnoreCase(settingModel.serverType)) {
                    mServerType = type;
                }
            }
        }
    }

    public static VideoSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoSettings.class) {
                if (instance == null) {
                    instance = new VideoSettings(context);
                }
            }
        }
        return instance;
    }

    public static VMSSettingModel getSettingModel(Context context) {
        return getInstance(context).settingModel;
    }

    private static VMSSettingModel read(Context context) {
        if (context == null) {
            return null;
        }
        try {
            File dir = context.getExternalFilesDir(null);
            File file = dir == null ? null : new File(dir, FILE_NAME);
            if (file == null || !file.isFile()) {
                return null;
            }
            try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                return new Gson().fromJson(reader, VMSSettingModel.class);
            }
        } catch (Exception e) {
            Log.w("VideoSettings", "cannot read " + FILE_NAME, e);
            return null;
        }
    }
}
