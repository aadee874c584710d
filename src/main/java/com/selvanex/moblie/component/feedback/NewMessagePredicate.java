/*
 * RxJava mapping function that turns a new-message API response into true or false.
 */
package com.selvanex.moblie.component.feedback;

import com.selvanex.moblie.component.feedbackapi.model.NewMessageStateResult;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class NewMessagePredicate<T, R> implements Function<T, R> {
    public static final NewMessagePredicate INSTANCE = new NewMessagePredicate();

    public NewMessagePredicate() {
    }

    public final boolean isNewMessage(NewMessageStateResult newMessageStateResult) {
        Intrinsics.checkNotNullParameter(newMessageStateResult, "it");
        // The && stops before getData when success is false, so a failed response never reads its
        // data.
        return newMessageStateResult.success && newMessageStateResult.getData().isNew();
    }

    @Override
    public Object apply(Object o) {
        // The cast throws ClassCastException if the stream carries any other type.
        return isNewMessage((NewMessageStateResult) o);
    }
}
