/*
 * RxJava flatMap step that binds a puid: apply hands the stored puid and the resolved TutorialApi
 * to SchoolApiClient.fetchLabelList and returns its request as a SingleSource.
 */
package com.selvanex.teldedex.app.school.api;

import com.selvanex.mobile.platform.school.api.model.CommonResponseResult;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

class LabelListFunction implements Function<TutorialApi, SingleSource<CommonResponseResult<String>>> {
    private final Number puid;

    public LabelListFunction(Number puid) {
        this.puid = puid;
    }

    @Override
    public SingleSource<CommonResponseResult<String>> apply(TutorialApi api) {
        return SchoolApiClient.fetchLabelList(puid, api);
    }
}
