package com.selvanex.teldedex.sdk.model.template;

import java.io.Serializable;

/** One style template of a roll, with its icon url. */
public class RollXytInfo implements Serializable {

    public String mXytIconUrl;
}
