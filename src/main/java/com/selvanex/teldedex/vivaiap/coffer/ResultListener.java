/*
 * Receives each load outcome from both pipeline stores, whether successful, failed or null.
 */
package com.selvanex.teldedex.vivaiap.coffer;

import com.selvanex.teldedex.vivaiap.base.model.ErrorInfo;

import java.util.List;

public interface ResultListener<T extends ErrorInfo, R extends ErrorInfo> {
    void onFirstResults(CofferResult cofferResult, List<T> list);

    void onSecondResults(CofferResult cofferResult, List<R> list);
}
