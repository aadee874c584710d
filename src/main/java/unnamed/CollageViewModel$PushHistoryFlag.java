package unnamed;

public final class CollageViewModel$PushHistoryFlag extends vi.a.e.b.l implements vi.a.e.a.b_2 {
    public final d.d.l.a_2 $hasKeyBehaviorSubject;

    public CollageViewModel$PushHistoryFlag(d.d.l.a_2 subject) {
        super(1);
        this.$hasKeyBehaviorSubject = subject;
    }

    @Override
    public Object aZ(Object obj) {
        emit((Boolean) obj);
        return vi.a.x.a;
    }

    /**
     * Forwards each history flag unchanged to the subject.
     */
    public final void emit(Boolean bool) {
        this.$hasKeyBehaviorSubject.onNext(bool);
    }
}
