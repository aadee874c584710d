package com.selvanex.teldedex.app.school.api;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Carries the puid captured by getTutorialVideoLabels into the request.
 */
class LabelListFunction implements Function<TutorialApi, SingleSource> {
    private final Number puid;

    public LabelListFunction(Number puid) {
        this.puid = puid;
    }

    @Override
    public SingleSource apply(TutorialApi api) {
        return SchoolApiClient.fetchLabelList(puid, api);
    }
}
