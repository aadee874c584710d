// Stand-in for the maker's AI component (native AI runtime): files and settings only, loads no native code.
package com.selvanex.mobile.component.common;

import android.content.Context;

import java.io.File;

/** Where the AI component keeps its models. */
public final class AIPathUtils {
    private AIPathUtils() {
    }

    /** The models directory under the app's files, ending with a separator. */
    public static String getAIRootPath(Context context) {
        File dir = new File(context.getFilesDir(), "ai");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
