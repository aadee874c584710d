package unnamed;

public final class ActivityResultHostActivity$LoginCombiner<T1, T2, R> implements d.d.d.c {
    public static final ActivityResultHostActivity$LoginCombiner INSTANCE = new ActivityResultHostActivity$LoginCombiner<>();

    /**
     * Keeps the first value and discards the login step.
     */
    public final String combine(String str, LoginViewModel.LoginStep loginStep) {
        vi.a.e.b.k.d(str, "t1");
        vi.a.e.b.k.d(loginStep, "<anonymous parameter 1>");
        return str;
    }

    @Override
    public Object apply(Object first, Object second) {
        return combine((String) first, (LoginViewModel.LoginStep) second);
    }
}
