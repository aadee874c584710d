/*
 * Subscriber that forwards each search-key flag into a BehaviorSubject, so late observers still
 * see the latest value.
 */
package unnamed;

public final class CollageViewModel$PushSearchKeyFlag extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final io.reactivex.subjects.BehaviorSubject $hasKeyBehaviorSubject;

    public CollageViewModel$PushSearchKeyFlag(io.reactivex.subjects.BehaviorSubject subject) {
        super(1);
        this.$hasKeyBehaviorSubject = subject;
    }

    @Override
    public Object invoke(Object obj) {
        emit((Boolean) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void emit(Boolean hasSearchKey) {
        // Passes the value through unchanged; the emptiness test happens upstream.
        this.$hasKeyBehaviorSubject.onNext(hasSearchKey);
    }
}
