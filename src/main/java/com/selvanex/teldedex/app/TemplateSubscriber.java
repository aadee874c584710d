/*
 * Subscription body for the template-install Single: each subscription hands its emitter to
 * TemplateLoader.subscribeTemplates for the owning loader.
 */
package com.selvanex.teldedex.app;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

class TemplateSubscriber implements SingleOnSubscribe {
    private final TemplateLoader owner;

    public TemplateSubscriber(TemplateLoader templateLoader) {
        this.owner = templateLoader;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        TemplateLoader.subscribeTemplates(this.owner, emitter);
    }
}
