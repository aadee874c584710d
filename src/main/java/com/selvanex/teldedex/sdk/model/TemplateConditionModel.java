package com.selvanex.teldedex.sdk.model;

/** What a project asks of the templates offered for it: its layout (aspect) mode and photo MV. */
public class TemplateConditionModel {

    public int mLayoutMode;
    public boolean isPhoto;
}
