package com.selvanex.teldedex.editor.export.cloudcomposite;

/**
 * A cloud-composed video after download: the local file, where it was downloaded from, its
 * cover image and the template it was made with.
 */
public class CloudExportResult {
    private final String outputPath;
    private final String downloadUrl;
    private final String coverUrl;
    private final String templateId;

    public CloudExportResult(String outputPath, String downloadUrl, String coverUrl, String templateId) {
        this.outputPath = outputPath;
        this.downloadUrl = downloadUrl;
        this.coverUrl = coverUrl;
        this.templateId = templateId;
    }

    public String getLocalVideoPath() {
        return outputPath;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getTtid() {
        return templateId;
    }
}
