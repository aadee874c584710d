package com.selvanex.teldedex.ui.dialog;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/** Lists of installed apps for a chooser. */
public final class AppListUtils {
    private AppListUtils() {
    }

    /** The apps whose package is not excluded, in order (empty for a null list). */
    public static List<ResolveInfo> filterExcluded(List<ResolveInfo> apps, List<String> excludedPackages) {
        List<ResolveInfo> result = new ArrayList<>();
        if (apps == null) {
            return result;
        }
        for (ResolveInfo app : apps) {
            if (app.activityInfo == null || excludedPackages == null || !excludedPackages.contains(app.activityInfo.packageName)) {
                result.add(app);
            }
        }
        return result;
    }

    /** One row per app, in the same order: its label and icon. */
    public static List<DialogItemInfo> buildItems(List<ResolveInfo> apps, PackageManager pm) {
        List<DialogItemInfo> items = new ArrayList<>();
        for (ResolveInfo app : apps) {
            DialogItemInfo item = new DialogItemInfo();
            item.text = app.loadLabel(pm);
            item.icon = app.loadIcon(pm);
            items.add(item);
        }
        return items;
    }
}
