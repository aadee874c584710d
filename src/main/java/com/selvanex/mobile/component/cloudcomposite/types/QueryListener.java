package com.selvanex.mobile.component.cloudcomposite.types;

import java.util.Map;

/**
 * Receives the composite jobs' behaviour events (state changes, query results) for reporting.
 */
public interface QueryListener {
    void report(String key, Map<String, String> params);
}
