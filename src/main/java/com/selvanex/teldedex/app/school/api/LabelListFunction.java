package com.selvanex.teldedex.app.school.api;

import d.d.c_2;
import d.d.d.g_2;

/**
 * Carries the puid captured by getTutorialVideoLabels into the request.
 */
class LabelListFunction implements g_2<TutorialApi, c_2> {
    private final Number puid;

    public LabelListFunction(Number puid) {
        this.puid = puid;
    }

    @Override
    public c_2 apply(TutorialApi api) {
        return SchoolApiClient.fetchLabelList(puid, api);
    }
}
