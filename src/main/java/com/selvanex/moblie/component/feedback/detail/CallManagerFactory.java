/*
 * Supplies the zero-argument function that FbkCallMgr's synchronized lazy holder runs once; invoke
 * delegates to create, which builds the single shared manager through its marker constructor.
 */
package com.selvanex.moblie.component.feedback.detail;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CallManagerFactory extends Lambda implements Function0 {

    public static final CallManagerFactory INSTANCE = new CallManagerFactory();

    public CallManagerFactory() {
        super(0);
    }

    public final FbkCallMgr create() {
        return new FbkCallMgr(null);
    }

    @Override
    public Object invoke() {
        return create();
    }
}
