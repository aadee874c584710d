/*
 * Adapts CloudCompositeJob.shouldQuery into an RxJava takeWhile predicate, so each polling tick
 * asks the job whether to continue.
 */
package com.selvanex.mobile.component.cloudcomposite.core;

import io.reactivex.functions.Predicate;

class QueryCountPredicate implements Predicate<Long> {
    private final CloudCompositeJob job;

    public QueryCountPredicate(CloudCompositeJob job) {
        this.job = job;
    }

    @Override
    public boolean test(Long times) throws Exception {
        return job.shouldQuery(times);
    }
}
