package com.selvanex.teldedex.videoeditor.model;

/** Which media a scan lists. */
public enum BROWSE_TYPE {
    PHOTO,
    AUDIO
}
