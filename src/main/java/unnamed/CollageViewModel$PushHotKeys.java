package unnamed;

import java.util.List;

public final class CollageViewModel$PushHotKeys extends vi.a.e.b.l implements vi.a.e.a.b_2 {
    public final d.d.l.a_2 $hotKeyListVOBehaviorSubject;

    public CollageViewModel$PushHotKeys(d.d.l.a_2 subject) {
        super(1);
        this.$hotKeyListVOBehaviorSubject = subject;
    }

    /**
     * Pushes each mapped hot-key list unchanged into the hot-key subject.
     */
    public final void emit(List<CollageViewModel.HotKeyVO> list) {
        this.$hotKeyListVOBehaviorSubject.onNext(list);
    }

    @Override
    public Object aZ(Object obj) {
        emit((List) obj);
        return vi.a.x.a;
    }
}
