package com.selvanex.teldedex.template.effect;

/**
 * Hears how a template download goes, by ttid: progress or state (-1 failed, -2 restricted), then
 * one result.
 */
public interface TemplateCallback {
    void onStateChanged(long ttid, int state);

    void onSuccess(Long ttid);

    void onCanceled(Long ttid);

    void onFailed(Long ttid);

    void onRestricted(Long ttid);

    /** The download of ttid has started. */
    default void onStarted(Long ttid) {
    }
}
