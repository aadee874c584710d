package com.selvanex.rescue.core;

import java.util.List;

/** Receives the rows a query read (null when it could not run), on the callback thread. */
public interface QueryCallback<T extends DbModel> {
    void onQueryResult(List<T> models);
}
