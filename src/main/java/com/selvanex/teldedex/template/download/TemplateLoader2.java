package com.selvanex.teldedex.template.download;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Local cache of the online template lists: the first page of each funny-template group and of
 * each theme group is saved as it arrives, so the lists (and a template's details) show before the
 * server answers, or without a network.
 */
public class TemplateLoader2 {
    private static final String CACHE_DIR = "template_cache";
    private static final String FUNNY_PREFIX = "funny_";
    private static final String GROUP_PREFIX = "group_";

    private static volatile TemplateLoader2 instance;

    private final Gson gson = new Gson();
    private final Map<String, List<TemplateInfo>> funnyTemplates = new HashMap<>();
    private final Map<String, List<TemplateInfo>> groupTemplates = new HashMap<>();

    private TemplateLoader2() {
    }

    public static TemplateLoader2 getInstance() {
        if (instance == null) {
            synchronized (TemplateLoader2.class) {
                if (instance == null) {
                    instance = new TemplateLoader2();
                }
            }
        }
        return instance;
    }

    /** Reads the saved templates of a funny group into memory, for getFunnyTemplates. */
    public synchronized void loadFunnyTemplates(Context context, String groupCode) {
        List<TemplateInfo> list = read(context, FUNNY_PREFIX + groupCode);
        if (list != null) {
            funnyTemplates.put(groupCode, list);
        }
    }

    /** The funny group's templates read by loadFunnyTemplates or saved since; null when none. */
    public synchronized List<TemplateInfo> getFunnyTemplates(String groupCode) {
        return funnyTemplates.get(groupCode);
    }

    public synchronized void saveFunnyTemplates(Context context, String groupCode, List<TemplateResponseInfo> list) {
        List<TemplateInfo> infos = toTemplateInfos(list);
        funnyTemplates.put(groupCode, infos);
        write(context, FUNNY_PREFIX + groupCode, infos);
    }

    /** Reads the saved templates of a theme group into memory, for getGroupTemplates. */
    public synchronized void loadGroup(Context context, String groupCode) {
        List<TemplateInfo> list = read(context, GROUP_PREFIX + groupCode);
        if (list != null) {
            groupTemplates.put(groupCode, list);
        }
    }

    public synchronized List<TemplateInfo> getGroupTemplates(String groupCode) {
        return groupTemplates.get(groupCode);
    }

    public synchronized void saveGroupTemplates(Context context, String groupCode, List<TemplateResponseInfo> list) {
        List<TemplateInfo> infos = toTemplateInfos(list);
        groupTemplates.put(groupCode, infos);
        write(context, GROUP_PREFIX + groupCode, infos);
    }

    /**
     * The saved details of template ttid in a funny group; null when the group was never saved or
     * does not hold it.
     */
    public synchronized TemplateInfo loadTemplate(Context context, String groupCode, String ttid) {
        if (TextUtils.isEmpty(ttid)) {
            return null;
        }
        List<TemplateInfo> list = funnyTemplates.get(groupCode);
        if (list == null) {
            list = read(context, FUNNY_PREFIX + groupCode);
            if (list != null) {
                funnyTemplates.put(groupCode, list);
            }
        }
        if (list != null) {
            for (TemplateInfo info : list) {
                if (ttid.equalsIgnoreCase(info.ttid)) {
                    return info;
                }
            }
        }
        return null;
    }

    private static List<TemplateInfo> toTemplateInfos(List<TemplateResponseInfo> list) {
        List<TemplateInfo> infos = new ArrayList<>();
        if (list == null) {
            return infos;
        }
        for (TemplateResponseInfo response : list) {
            if (response == null) {
                continue;
            }
            TemplateInfo info = new TemplateInfo();
            info.ttid = response.index;
            info.strTitle = response.name;
            info.strScene = response.sceneName;
            info.strIcon = response.thumbUrl;
            info.strPreviewurl = response.previewUrl;
            info.strUrl = response.downloadUrl;
            info.strIntro = response.description;
            info.strVer = response.engineVersion;
            info.templateExtend = response.templateExtend;
            try {
                info.nSize = Integer.parseInt(response.fileSize);
            } catch (NumberFormatException e) {
                info.nSize = 0;
            }
            infos.add(info);
        }
        return infos;
    }

    private static File cacheFile(Context context, String key) {
        File dir = new File(context.getFilesDir(), CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, key.replaceAll("[^A-Za-z0-9_.-]", "_") + ".json");
    }

    private List<TemplateInfo> read(Context context, String key) {
        if (context == null) {
            return null;
        }
        File file = cacheFile(context, key);
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, new TypeToken<List<TemplateInfo>>() {
            }.getType());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private void write(Context context, String key, List<TemplateInfo> infos) {
        if (context == null) {
            return;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(cacheFile(context, key)), StandardCharsets.UTF_8)) {
            gson.toJson(infos, writer);
        } catch (IOException e) {
            // The cache is only a head start; the online list still shows.
        }
    }

    private static final String PACKAGE_PREFIX = "package_";

    /** The saved template packages (theme groups) of a package type; null when never saved. */
    public synchronized List<com.selvanex.teldedex.template.model.TemplatePackageInfo> loadPackages(Context context, String packageType) {
        File file = context == null ? null : cacheFile(context, PACKAGE_PREFIX + packageType);
        if (file == null || !file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, new TypeToken<List<com.selvanex.teldedex.template.model.TemplatePackageInfo>>() {
            }.getType());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public synchronized void savePackages(Context context, String packageType, List<com.selvanex.teldedex.template.model.TemplatePackageInfo> list) {
        if (context == null) {
            return;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(cacheFile(context, PACKAGE_PREFIX + packageType)), StandardCharsets.UTF_8)) {
            gson.toJson(list, writer);
        } catch (IOException e) {
            // The cache is only a head start; the online list still shows.
        }
    }
}
