package unnamed;

import android.content.Context;
import android.content.res.Resources;

public class ResourceStringLoader {
    public final String packageName;
    public final Resources resources;

    public ResourceStringLoader(Context context) {
        Checks.checkNotNull(context);
        resources = context.getResources();
        // Takes the package that owns this known resource, so lookups search its strings rather
        // than the calling app's.
        packageName = resources.getResourcePackageName(CommonStrings.common_google_play_services_unknown_issue);
    }

    /**
     * Returns null when no string resource has that name.
     */
    public String lookupString(String name) {
        int resId = resources.getIdentifier(name, "string", packageName);
        if (resId == 0) {
            return null;
        } else {
            return resources.getString(resId);
        }
    }
}
