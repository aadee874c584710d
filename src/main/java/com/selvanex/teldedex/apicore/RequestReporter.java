package com.selvanex.teldedex.apicore;

/**
 * Receives one record per api call that ResponseLogInterceptor watched.
 */
public interface RequestReporter {
    void report(RequestRecord record);
}
