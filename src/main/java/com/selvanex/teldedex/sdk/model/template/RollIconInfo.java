package com.selvanex.teldedex.sdk.model.template;

import java.io.Serializable;
import java.util.List;

/** The style templates (xyt files) a roll template bundles, with their icons. */
public class RollIconInfo implements Serializable {

    public List<RollXytInfo> mXytList;
}
