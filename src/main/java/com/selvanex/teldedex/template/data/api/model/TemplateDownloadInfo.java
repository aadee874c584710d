/*
 * Gson target for the download details of one template, read from a JSON object whose keys are the
 * single letters a to e.
 */
package com.selvanex.teldedex.template.data.api.model;

import com.google.gson.annotations.SerializedName;

public class TemplateDownloadInfo {

    /**
     * Renaming a field is harmless, but changing a letter here changes which JSON key fills it.
     */
    @SerializedName(value = "a")
    public String templateId;
    @SerializedName(value = "b")
    public String downloadUrl;
    @SerializedName(value = "c")
    public String fileSize;
    @SerializedName(value = "d")
    public String fileName;
    @SerializedName(value = "e")
    public String fileFormat;

    @Override
    public String toString() {
        return "TemplateDownloadInfo{" +
                "index='" + templateId + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileFormat='" + fileFormat + '\'' +
                '}';
    }
}
