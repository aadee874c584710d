package com.selvanex.teldedex.template.data.api.model;

import unnamed.ApiField;

public class TemplateDownloadInfo {

    /**
     * Keys are single letters; renaming a field leaves its key "a" to "e" unchanged.
     */
    @ApiField(value = "a")
    public String templateId;
    @ApiField(value = "b")
    public String downloadUrl;
    @ApiField(value = "c")
    public String fileSize;
    @ApiField(value = "d")
    public String fileName;
    @ApiField(value = "e")
    public String fileFormat;

    @Override
    public String toString() {
        // templateId is labelled index in this output.
        return "TemplateDownloadInfo{" +
                "index='" + templateId + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileFormat='" + fileFormat + '\'' +
                '}';
    }
}
