package com.pririvex.engine;

import teldedex.utils.QRect;

/** Where a face sticker sits: the face, its rotation and region. */
public class QCamEffectPasterInfo {
    public int faceID;
    public float rotation;
    public QRect region = new QRect();
}
