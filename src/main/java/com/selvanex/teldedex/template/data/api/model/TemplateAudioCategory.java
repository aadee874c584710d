package com.selvanex.teldedex.template.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A music category of the catalogue ("classlist" entries); index is its class id.
 */
public class TemplateAudioCategory implements Serializable {

    @SerializedName(value = "classid")
    public String index;
    @SerializedName(value = "classname")
    public String name;
    @SerializedName(value = "coverurl")
    public String coverUrl;
    @SerializedName(value = "orderno")
    public int order;
    @SerializedName(value = "copyrightflag")
    public int copyrightFlag;

    @Override
    public String toString() {
        return "TemplateAudioCategory{index='" + index + "', name='" + name + "', order=" + order
                + ", copyrightFlag=" + copyrightFlag + '}';
    }
}
