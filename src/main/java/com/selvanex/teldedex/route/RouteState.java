/*
 * Holds mutable routing values as public fields with defaults. `readEntryFromActivity` resolves an
 * "entry" integer from the launching intent's extras, falling back to the activity's manifest
 * meta-data. `isEntryType` checks a source type.
 */
package com.selvanex.teldedex.route;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

public class RouteState {

    public int type = 0;

    public int subType = 0;

    public int mode = 0;

    public int requestCode = 201;

    public int flags = 0;

    public int version = 1;

    public int resultCode = 0;

    public int sourceType = 0;

    public int count = 0;

    public Object payload = null;

    public Uri dataUri = null;

    public boolean finished = false;

    /**
     * Both size limits default to `Short.MAX_VALUE`, which is 32767.
     */
    private int maxWidth = Short.MAX_VALUE;

    private int maxHeight = Short.MAX_VALUE;

    private boolean autoFit = true;

    private int retryCount = 0;

    private boolean pendingFlag = false;

    static public int readEntryFromActivity(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null) {
            return 0;
        }
        Bundle bundle = intent.getExtras();
        int entry = 0;
        if (bundle != null) {
            entry = bundle.getInt("entry", 0);
        }
        // An explicit extra of 0 counts as absent, so the manifest value is used instead.
        if (entry == 0) {
            // read from manifest
            try {
                PackageManager packageManager = activity.getPackageManager();
                ActivityInfo activityInfo = packageManager.getActivityInfo(activity.getComponentName(),
                        PackageManager.GET_META_DATA);
                Bundle metaData = activityInfo.metaData;
                if (metaData != null) {
                    entry = metaData.getInt("entry", 0);
                }
            } catch (Exception e) {
            }

        }
        return entry;
    }

    public static boolean isEntryType(int sourceType) {
        // True only for source types 0 and 1.
        return sourceType == 0 || sourceType == 1;
    }

}
