/*
 * Subscriber that publishes each converted hot-key list into a BehaviorSubject for the screen to
 * read.
 */
package unnamed;

import java.util.List;

public final class CollageViewModel$PushHotKeys extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final io.reactivex.subjects.BehaviorSubject $hotKeyListVOBehaviorSubject;

    public CollageViewModel$PushHotKeys(io.reactivex.subjects.BehaviorSubject subject) {
        super(1);
        this.$hotKeyListVOBehaviorSubject = subject;
    }

    public final void emit(List<CollageViewModel.HotKeyVO> list) {
        // Replaces the whole list each time; the lists are not merged.
        this.$hotKeyListVOBehaviorSubject.onNext(list);
    }

    @Override
    public Object invoke(Object obj) {
        emit((List) obj);
        return kotlin.Unit.INSTANCE;
    }
}
