/*
 * Offers a chooser of apps that can receive a shared video, leaves out the packages for a fixed
 * set of platform ids and every mail client, and reports the picked app to a listener.
 * showShareChooser takes the cached query from queryVideoShareApps and filters it by the packages
 * that collectPackageNames gathers through queryMailApps. It then shows the remaining apps in an
 * AppChooserDialog.
 */
package com.selvanex.teldedex.sns;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.selvanex.teldedex.ui.dialog.AppChooserDialog;
import com.selvanex.teldedex.ui.dialog.AppListUtils;
import com.selvanex.sns.base.SnsPackageUtils;

import java.io.File;
import java.util.List;

import unnamed.AppStringIds;

public class ShareIntentHelper {
    /**
     * Filled by the first successful query and reused by every later call for the rest of the
     * process; it is never cleared here.
     */
    private static List<ResolveInfo> cachedShareTargets = null;

    public static List<ResolveInfo> queryMailApps(Activity activity) {
        return activity.getPackageManager().queryIntentActivities(new Intent("android.intent.action.SENDTO", Uri.parse("mailto:")), 65536);
    }

    public static void showShareChooser(Activity activity, final OnAppSelectedListener onAppSelectedListener) {
        // Dialog items are built from this same filtered list in order, so a clicked position i
        // indexes shareApps directly.
        final List shareApps = AppListUtils.filterExcluded(queryVideoShareApps(activity), collectPackageNames(activity));
        AppChooserDialog dialog = new AppChooserDialog(activity, AppListUtils.buildItems(shareApps, activity.getPackageManager()), new AppChooserDialog.OnItemClickListener() {
            @Override
            public void onButtonClick(int i) {
            }

            @Override
            public void onItemClick(int i) {
                // A null listener makes item clicks do nothing; the dialog's button callback is
                // empty.
                if (onAppSelectedListener != null) {
                    onAppSelectedListener.onAppSelected((ResolveInfo) shareApps.get(i));
                }
            }
        });
        dialog.setButtonText(AppStringIds.strComCancel);
        dialog.setTitleRes(Integer.valueOf(AppStringIds.strComForwardTo));
        dialog.show();
    }

    public static List<ResolveInfo> queryVideoShareApps(Activity activity) {
        if (cachedShareTargets == null) {
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File("")));
                cachedShareTargets = activity.getPackageManager().queryIntentActivities(intent, 65536);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedShareTargets;
    }

    public interface OnAppSelectedListener {
        void onAppSelected(ResolveInfo resolveInfo);
    }

    // Packages of the built-in SNS platforms and mail apps, left out of the chooser
    private static List<String> collectPackageNames(Activity activity) {
        List<String> packageNames = SnsPackageUtils.getPackageNames(activity.getApplicationContext(), new int[]{28, 26, 31, 38, 33, 32});
        List<ResolveInfo> queryMailApps = queryMailApps(activity);
        for (int i = 0; i < queryMailApps.size(); i++) {
            ResolveInfo resolveInfo = queryMailApps.get(i);
            if (resolveInfo != null) {
                // Mail app packages are appended to the list returned by SnsPackageUtils, so that
                // list is modified in place.
                packageNames.add(resolveInfo.activityInfo.packageName);
            }
        }
        return packageNames;
    }
}
