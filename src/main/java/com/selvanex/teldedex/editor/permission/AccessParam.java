package com.selvanex.teldedex.editor.permission;

import com.selvanex.teldedex.sdk.model.editor.DataItemProject;

/**
 * A feature access request: the feature code (for example "C1", export without the watermark)
 * and the project it is asked for.
 */
public class AccessParam {
    public final String featureId;
    public DataItemProject projectData;

    public AccessParam(String featureId) {
        this.featureId = featureId;
    }
}
