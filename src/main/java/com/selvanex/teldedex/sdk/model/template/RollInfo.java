package com.selvanex.teldedex.sdk.model.template;

/** A roll (animated subtitle) template with its roll data. */
public class RollInfo extends TemplateInfo {

    public TemplateRollModel rollModel;
}
