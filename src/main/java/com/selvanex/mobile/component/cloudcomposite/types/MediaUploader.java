/*
 * Upload hook supplied to setup; an implementation reports each Uri's result through MediaCallback
 * onSuccess or onFailure.
 */
package com.selvanex.mobile.component.cloudcomposite.types;

import android.net.Uri;

public interface MediaUploader {

    public interface MediaCallback {
        void onFailure(String str, int i);

        void onSuccess(Uri uri, String str);
    }

    void upload(Uri uri, MediaType mediaType, MediaCallback mediaCallback);
}
