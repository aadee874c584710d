/*
 * Static front door to cloud compositing that forwards each call to the CloudCompositeManager
 * singleton. initialize must run before submit; an earlier submit is only logged as an error, and
 * its listener is never notified.
 */
package com.selvanex.mobile.component.cloudcomposite;

import android.content.Context;

import com.selvanex.mobile.component.cloudcomposite.core.CloudCompositeManager;
import com.selvanex.mobile.component.cloudcomposite.core.CompositeConfig;
import com.selvanex.mobile.component.cloudcomposite.types.CompositeListener;
import com.selvanex.mobile.component.cloudcomposite.types.MediaUploader;
import com.selvanex.mobile.component.cloudcomposite.types.QueryListener;

public class CloudComposite {
    public static void submit(CompositeConfig compositeConfig, CompositeListener compositeListener) {
        CloudCompositeManager.getInstance().enqueue(compositeConfig, compositeListener);
    }

    public static void initialize(Context context, MediaUploader mediaUploader, QueryListener queryListener) {
        // Calling this again replaces the uploader and query listener that the manager holds.
        CloudCompositeManager.getInstance().setup(context, mediaUploader, queryListener);
    }
}
