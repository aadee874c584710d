package com.selvanex.sns.base;

import android.content.Context;

import com.selvanex.teldedex.sns.SnsUtils;

import java.util.ArrayList;
import java.util.List;

/** Package names of the apps behind SNS share types. */
public final class SnsPackageUtils {
    private SnsPackageUtils() {
    }

    /** The known packages of the given types, in order, in a list the caller may add to. */
    public static List<String> getPackageNames(Context context, int[] snsTypes) {
        List<String> names = new ArrayList<>();
        for (int type : snsTypes) {
            String pkg = SnsUtils.getPackageName(type);
            if (pkg != null && !names.contains(pkg)) {
                names.add(pkg);
            }
        }
        return names;
    }
}
