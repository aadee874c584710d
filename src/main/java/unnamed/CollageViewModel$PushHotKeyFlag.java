/*
 * Subscriber that forwards each hot-key flag into a BehaviorSubject, so the latest value is
 * replayed to new observers.
 */
package unnamed;

public final class CollageViewModel$PushHotKeyFlag extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final io.reactivex.subjects.BehaviorSubject $hasHotKeyBehaviorSubject;

    public CollageViewModel$PushHotKeyFlag(io.reactivex.subjects.BehaviorSubject subject) {
        super(1);
        this.$hasHotKeyBehaviorSubject = subject;
    }

    @Override
    public Object invoke(Object obj) {
        emit((Boolean) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void emit(Boolean hasHotKeys) {
        // Passes the value through unchanged, with no filtering or de-duplication.
        this.$hasHotKeyBehaviorSubject.onNext(hasHotKeys);
    }
}
