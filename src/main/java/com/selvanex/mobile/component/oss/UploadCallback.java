package com.selvanex.mobile.component.oss;

import com.selvanex.mobile.platform.oss.model.OSSUploadResponse;

/**
 * Answer of an upload-token request: the response, or null and the error message.
 */
interface UploadCallback {
    void onResponse(OSSUploadResponse response, String errorMsg);
}
