/*
 * Subscriber that pushes false into a Boolean subject whenever the keyword becomes empty.
 */
package unnamed;

public final class CollageViewModel$PushEmptyKeyword extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final io.reactivex.subjects.BehaviorSubject $keywordIsEmptySubject;

    public CollageViewModel$PushEmptyKeyword(io.reactivex.subjects.BehaviorSubject subject) {
        super(1);
        this.$keywordIsEmptySubject = subject;
    }

    @Override
    public Object invoke(Object obj) {
        emit((String) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void emit(String keyword) {
        // Non-empty keywords push nothing, so the subject keeps its last value until the text is
        // cleared.
        if (keyword == null || keyword.length() == 0) {
            this.$keywordIsEmptySubject.onNext(false);
        }
    }
}
