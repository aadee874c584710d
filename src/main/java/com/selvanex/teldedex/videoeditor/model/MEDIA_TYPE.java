package com.selvanex.teldedex.videoeditor.model;

/** Where media are read from: the device's media store or the app's own folders. */
public enum MEDIA_TYPE {
    MEDIA_TYPE_FROM_MEDIASTORE,
    MEDIA_TYPE_FROM_XIAOYING
}
