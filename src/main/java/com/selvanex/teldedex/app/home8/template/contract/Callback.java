/*
 * Completion hook that the template screen's refresh uses to stop its spinner.
 */
package com.selvanex.teldedex.app.home8.template.contract;

public interface Callback {
    void onComplete();
}
