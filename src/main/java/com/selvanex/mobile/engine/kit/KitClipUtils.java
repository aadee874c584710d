package com.selvanex.mobile.engine.kit;

import teldedex.engine.clip.QClip;

/** Reads kit attributes from clips. */
public class KitClipUtils {
    public static KitClipAttribute getKitClipAttribute(QClip clip) {
        return KitAttributeCodec.getClipAttribute(clip);
    }
}
