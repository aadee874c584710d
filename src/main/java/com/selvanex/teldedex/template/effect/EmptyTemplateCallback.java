/*
 * No-op TemplateCallback: every override ignores its arguments, for callers that need a callback
 * but handle no events.
 */
package com.selvanex.teldedex.template.effect;

public class EmptyTemplateCallback implements TemplateCallback {
    @Override
    public void onStateChanged(long l, int i) {

    }

    @Override
    public void onSuccess(Long l) {

    }

    @Override
    public void onCanceled(Long l) {

    }

    @Override
    public void onFailed(Long l) {

    }

    @Override
    public void onRestricted(Long l) {

    }
}
