/*
 * Describes one composite job: template, locale and watermark settings plus the local media to
 * send. Each Media starts with only a local Uri, and compressUrl and remoteUrl are filled in
 * through setters as work proceeds. isAllUploaded checks whether every item has a remote URL, and
 * toCloudCompositeMakeRequest copies the settings and the uploaded URLs into the server request
 * model.
 */
package com.selvanex.mobile.component.cloudcomposite.core;

import android.net.Uri;

import com.selvanex.mobile.component.cloudcomposite.types.MediaType;
import com.selvanex.mobile.platform.cloudcomposite.model.CloudCompositeMakeRequest;

import java.util.ArrayList;
import java.util.List;

public class CompositeRequest {
    private String country;
    private boolean forceMake;
    private MediaType fileType;
    private String lang;
    /**
     * Stored by reference, and getLocalMedia hands back the same list, so changes made through
     * either side show in both; a null list makes isAllUploaded and toCloudCompositeMakeRequest
     * throw NullPointerException.
     */
    private List<Media> mLocalMedia;
    private String templateCode;
    private String templateRule;
    private String templateUrl;
    private boolean watermark;
    private String watermarkThemeId;
    private String watermarkThemeUrl;
    private List<String> watermarkTitles;

    public static class Media {
        private Uri compressUrl;
        private MediaType mediaType;
        /**
         * Null until setRemoteUrl is called; this field alone marks an item as uploaded.
         */
        private String remoteUrl;
        private Uri uri;
        private List<String> titles;

        public Media(MediaType mediaType, Uri uri) {
            this.mediaType = mediaType;
            this.uri = uri;
        }
        public Media(MediaType mediaType, Uri uri, List<String> titles) {
            this.mediaType = mediaType;
            this.uri = uri;
            // The titles are copied, so later changes to the caller's list do not reach the
            // request; an empty or null list leaves titles null.
            if (titles!=null&&!titles.isEmpty()){
                this.titles = new ArrayList<>();
                this.titles.addAll(titles);
            }
        }

        public Uri getCompressUrl() {
            return this.compressUrl;
        }

        public MediaType getMediaType() {
            return this.mediaType;
        }

        public Uri getUri() {
            return this.uri;
        }

        public void setCompressUrl(Uri compressUrl) {
            this.compressUrl = compressUrl;
        }

        public void setRemoteUrl(String remoteUrl) {
            this.remoteUrl = remoteUrl;
        }
    }

    public CompositeRequest(boolean forceMake, MediaType fileType, String country, String lang, String templateRule, String templateCode, String templateUrl, List<Media> localMedia) {
        this.forceMake = forceMake;
        this.fileType = fileType;
        this.country = country;
        this.lang = lang;
        this.templateRule = templateRule;
        this.templateCode = templateCode;
        this.templateUrl = templateUrl;
        this.mLocalMedia = localMedia;
        // Without watermark arguments, watermarking is off and the theme id, theme URL and titles
        // stay null.
        this.watermark = false;
    }

    public CompositeRequest(boolean forceMake, MediaType fileType, String country, String lang, String templateRule, String templateCode, String templateUrl, List<Media> localMedia, boolean watermark, String watermarkThemeId, String watermarkThemeUrl, List<String> watermarkTitles) {
        this.forceMake = forceMake;
        this.fileType = fileType;
        this.country = country;
        this.lang = lang;
        this.templateRule = templateRule;
        this.templateCode = templateCode;
        this.templateUrl = templateUrl;
        this.mLocalMedia = localMedia;
        this.watermark = watermark;
        this.watermarkThemeId = watermarkThemeId;
        this.watermarkThemeUrl = watermarkThemeUrl;
        this.watermarkTitles = watermarkTitles;
    }

    public List<Media> getLocalMedia() {
        return this.mLocalMedia;
    }

    public boolean isAllUploaded() {
        // An empty media list returns true. Example: with three items where the second lacks a
        // remote URL, the loop returns false at the second.
        for (Media media : this.mLocalMedia) {
            if (media.remoteUrl == null) {
                return false;
            }
        }
        return true;
    }

    public CloudCompositeMakeRequest toCloudCompositeMakeRequest(boolean force) {
        CloudCompositeMakeRequest cloudCompositeMakeRequest = new CloudCompositeMakeRequest();
        // The result is force OR forceMake: a true argument always wins, and false falls back to
        // the stored flag, so a request built with forceMake true is always forced.
        if (!force) {
            force = this.forceMake;
        }
        cloudCompositeMakeRequest.setForceMake(force);
        // fileType must be set, since a null here throws NullPointerException; VIDEO sends 1 and
        // IMAGE sends 2.
        cloudCompositeMakeRequest.setFileType(this.fileType.value());
        cloudCompositeMakeRequest.setCountry(this.country);
        cloudCompositeMakeRequest.setLang(this.lang);
        cloudCompositeMakeRequest.setTemplateRule(this.templateRule);
        cloudCompositeMakeRequest.setTemplateCode(this.templateCode);
        cloudCompositeMakeRequest.setTemplateUrl(this.templateUrl);
        cloudCompositeMakeRequest.setWatermark(this.watermark);
        cloudCompositeMakeRequest.setWatermarkThemeId(this.watermarkThemeId);
        cloudCompositeMakeRequest.setWatermarkThemeUrl(this.watermarkThemeUrl);
        cloudCompositeMakeRequest.setWatermarkTitles(this.watermarkTitles);
        List arrayList = new ArrayList();
        // Items without a remote URL are skipped rather than failing, so calling this before
        // isAllUploaded is true sends only part of the media, in list order.
        for (Media media : this.mLocalMedia) {
            if (media.remoteUrl != null) {
                arrayList.add(cloudCompositeMakeRequest.new DataList(media.remoteUrl,media.titles));
            }
        }
        cloudCompositeMakeRequest.setDataList(arrayList);
        return cloudCompositeMakeRequest;
    }
}
