package com.selvanex.teldedex.sdk.model.template;

import java.io.Serializable;

/** A roll template's extra data: its icon set, script info and the new flag (1 = new). */
public class TemplateRollModel implements Serializable {

    public RollIconInfo mRollIconInfo;
    public int mNewFlag;
    private RollScriptInfo rollScriptInfo;

    public RollScriptInfo getRollScriptInfo() {
        return rollScriptInfo;
    }

    /** The roll's script texts. */
    public static class RollScriptInfo implements Serializable {
        public String rollSimpleIntro;
    }
}
