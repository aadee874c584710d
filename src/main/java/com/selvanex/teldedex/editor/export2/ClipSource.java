package com.selvanex.teldedex.editor.export2;

import com.selvanex.mobile.engine.model.clip.DataItemClip;

/**
 * Where a theme's clip texts come from: the clip with its place names, the source's name and an
 * alternative name.
 */
public interface ClipSource {
    DataItemClip getClip();

    String getName();

    String getAltName();
}
