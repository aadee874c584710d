/*
 * Looks up string resources by name within the package that owns a known Google Play services
 * string, returning null when no string of that name exists.
 */
package unnamed;

import com.google.android.gms.common.R;
import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;
import android.content.res.Resources;

public class ResourceStringLoader {
    public final String packageName;
    public final Resources resources;

    public ResourceStringLoader(Context context) {
        Preconditions.checkNotNull(context);
        resources = context.getResources();
        // Resolving a known resource id recovers the package name that getIdentifier needs.
        packageName = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public String lookupString(String name) {
        int resId = resources.getIdentifier(name, "string", packageName);
        if (resId == 0) {
            return null;
        } else {
            return resources.getString(resId);
        }
    }
}
