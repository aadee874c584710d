package com.selvanex.teldedex.apicore;

/**
 * Holds the RequestReporter of the api layer; null while none is registered, and then calls are
 * not measured.
 */
public class ReporterRegistry {
    private static final ReporterRegistry INSTANCE = new ReporterRegistry();

    private volatile RequestReporter reporter;

    public static ReporterRegistry getInstance() {
        return INSTANCE;
    }

    public RequestReporter getReporter() {
        return reporter;
    }
}
