package com.selvanex.teldedex.template.data.api.model;

import unnamed.ApiField;

public class TemplateAudioInfo {

    @ApiField(value = "audioid")
    public String index;
    @ApiField(value = "classid")
    public String categoryIndex;
    @ApiField(value = "coverurl")
    public String coverUrl;
    @ApiField(value = "audiourl")
    public String audioUrl;
    public String name;
    public int duration;
    /**
     * The key stays "auther" while the field reads author; renaming the field leaves the key
     * unchanged.
     */
    @ApiField(value = ("auther"))
    public String author;
    public String album;
    @ApiField(value = ("newflag"))
    public String newFlag;
    @ApiField(value = ("orderno"))
    public int order;

    @Override
    public String toString() {
        // Numbers are quoted too, so duration=5 prints as duration='5'.
        return "TemplateAudioInfo{" +
                "index='" + index + '\'' +
                ", categoryIndex='" + categoryIndex + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", audioUrl='" + audioUrl + '\'' +
                ", name='" + name + '\'' +
                ", duration='" + duration + '\'' +
                ", author='" + author + '\'' +
                ", album='" + album + '\'' +
                ", newFlag='" + newFlag + '\'' +
                ", order='" + order + '\'' +
                '}';
    }
}
