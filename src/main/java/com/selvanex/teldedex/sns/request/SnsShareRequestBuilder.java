package com.selvanex.teldedex.sns.request;

import com.selvanex.sns.base.share.ShareCallback;

/** A share request: the text, cover and link of a share, and the callback that hears its result. */
public class SnsShareRequestBuilder {
    private final SnsShareRequest request = new SnsShareRequest();

    public static class SnsShareRequest {
        public String title;
        public String description;
        public String coverPath;
        public String link;
        public String puid;
        public String pver;
        public boolean hasCover;
        public ShareCallback callback;
    }

    public SnsShareRequestBuilder setTitle(String title) {
        request.title = title;
        return this;
    }

    public SnsShareRequestBuilder setDescription(String description) {
        request.description = description;
        return this;
    }

    public SnsShareRequestBuilder setCoverPath(String coverPath) {
        request.coverPath = coverPath;
        return this;
    }

    public SnsShareRequestBuilder setLink(String link) {
        request.link = link;
        return this;
    }

    public SnsShareRequestBuilder setPuid(String puid) {
        request.puid = puid;
        return this;
    }

    public SnsShareRequestBuilder setPver(String pver) {
        request.pver = pver;
        return this;
    }

    public SnsShareRequestBuilder setHasCover(boolean hasCover) {
        request.hasCover = hasCover;
        return this;
    }

    public SnsShareRequestBuilder setCallback(ShareCallback callback) {
        request.callback = callback;
        return this;
    }

    public SnsShareRequest build() {
        return request;
    }
}
