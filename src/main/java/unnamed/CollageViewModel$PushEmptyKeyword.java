package unnamed;

public final class CollageViewModel$PushEmptyKeyword extends vi.a.e.b.l implements vi.a.e.a.b_2 {
    public final d.d.l.a_2 $keywordIsEmptySubject;

    public CollageViewModel$PushEmptyKeyword(d.d.l.a_2 subject) {
        super(1);
        this.$keywordIsEmptySubject = subject;
    }

    @Override
    public Object aZ(Object obj) {
        emit((String) obj);
        return vi.a.x.a;
    }

    /**
     * Pushes false only for a null or empty keyword. A non-empty keyword pushes nothing and leaves
     * the last value in place.
     */
    public final void emit(String str) {
        if (str == null || str.length() == 0) {
            this.$keywordIsEmptySubject.onNext(false);
        }
    }
}
