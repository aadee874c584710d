package unnamed;

public final class CollageViewModel$PushHotKeyFlag extends vi.a.e.b.l implements vi.a.e.a.b_2 {
    public final d.d.l.a_2 $hasHotKeyBehaviorSubject;

    public CollageViewModel$PushHotKeyFlag(d.d.l.a_2 subject) {
        super(1);
        this.$hasHotKeyBehaviorSubject = subject;
    }

    @Override
    public Object aZ(Object obj) {
        emit((Boolean) obj);
        return vi.a.x.a;
    }

    /**
     * Forwards each hot-key flag unchanged to the subject.
     */
    public final void emit(Boolean bool) {
        this.$hasHotKeyBehaviorSubject.onNext(bool);
    }
}
