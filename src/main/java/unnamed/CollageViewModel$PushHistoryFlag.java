/*
 * Subscriber that forwards each history flag into a BehaviorSubject, so late observers still see
 * the latest value.
 */
package unnamed;

public final class CollageViewModel$PushHistoryFlag extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final io.reactivex.subjects.BehaviorSubject $hasKeyBehaviorSubject;

    public CollageViewModel$PushHistoryFlag(io.reactivex.subjects.BehaviorSubject subject) {
        super(1);
        this.$hasKeyBehaviorSubject = subject;
    }

    @Override
    public Object invoke(Object obj) {
        emit((Boolean) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void emit(Boolean hasHistory) {
        // Passes the value through unchanged; the mapping to Boolean happens upstream.
        this.$hasKeyBehaviorSubject.onNext(hasHistory);
    }
}
