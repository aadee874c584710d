package com.selvanex.teldedex.editor.effects.category;

import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailModel;

/**
 * The image-loading model of a template thumbnail: the template file and the size to render it at,
 * loaded as a ThumbnailModel (ThumbnailModelLoader; a template with no picture gets a plain titled
 * tile). Two requests for the same template and size are equal, so the loader caches them as one.
 */
public class ThumbnailRequest extends ThumbnailModel {

    public ThumbnailRequest(String path, int width, int height) {
        super(path, width, height);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ThumbnailRequest && getKey().equals(((ThumbnailRequest) o).getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }
}
