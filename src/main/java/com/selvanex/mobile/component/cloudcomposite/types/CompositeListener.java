/*
 * Callbacks passed with each submitted job: onStateChanged reports moves between State values,
 * onQueryResult delivers server query responses, and onUpdate carries a string, an int, a State
 * and a boolean for the given job.
 */
package com.selvanex.mobile.component.cloudcomposite.types;

import com.selvanex.mobile.platform.cloudcomposite.model.CloudCompositeQueryResponse;

public interface CompositeListener {

    public enum State {
        IDEL,
        COMPRESS,
        UPLOAD,
        COMPOSITE,
        QUERY,
        TIMEOUT,
        SUCCESS,
        FAILURE,
        FAILURE_FORCEMAKE,
        STOP
    }

    void onQueryResult(CompositeJob compositeJob, CloudCompositeQueryResponse cloudCompositeQueryResponse);

    void onStateChanged(CompositeJob compositeJob, State state);

    void onUpdate(CompositeJob compositeJob, String str, int i, State state, boolean z);
}
